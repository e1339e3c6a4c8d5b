/*
 * Type token for PushNotificationService, used for Kodein binding or lookup.
 */
package au.com.calrevex.foalapp.util

import au.com.calrevex.foalapp.service.PushNotificationService
import com.github.salomonbrys.kodein.TypeReference

class PushNotificationServiceRef: TypeReference<PushNotificationService>()
