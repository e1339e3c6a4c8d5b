/*
 * Type token for UserService, captured by subclassing Kodein's TypeReference.
 */
package au.com.calrevex.foalapp.util

import au.com.calrevex.foalapp.service.UserService
import com.github.salomonbrys.kodein.TypeReference

class UserServiceRef : TypeReference<UserService>()
