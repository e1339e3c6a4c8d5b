/*
 * Type token for FirebaseMessaging, used when binding or retrieving it through Kodein.
 */
package au.com.calrevex.foalapp.util

import com.github.salomonbrys.kodein.TypeReference
import com.google.firebase.messaging.FirebaseMessaging

class FirebaseMessagingBindRef : TypeReference<FirebaseMessaging>()
