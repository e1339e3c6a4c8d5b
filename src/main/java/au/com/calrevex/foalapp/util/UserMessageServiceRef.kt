/*
 * Type token for UserMessageService, used for Kodein binding or lookup.
 */
package au.com.calrevex.foalapp.util

import au.com.calrevex.foalapp.service.UserMessageService
import com.github.salomonbrys.kodein.TypeReference

class UserMessageServiceRef : TypeReference<UserMessageService>()
