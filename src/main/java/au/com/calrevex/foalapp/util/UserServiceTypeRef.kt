/*
 * Names UserService as a Kodein type token, so code can bind or look up the user service by type.
 */
package au.com.calrevex.foalapp.util

import au.com.calrevex.foalapp.service.UserService

import com.github.salomonbrys.kodein.TypeReference

class UserServiceTypeRef : TypeReference<UserService>()
