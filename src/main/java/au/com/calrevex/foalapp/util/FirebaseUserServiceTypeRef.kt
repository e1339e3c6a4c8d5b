/*
 * Names FirebaseUserService as a Kodein type token, so code can bind or look up this concrete user
 * service by type.
 */
package au.com.calrevex.foalapp.util

import au.com.calrevex.foalapp.service.FirebaseUserService

import com.github.salomonbrys.kodein.TypeReference

class FirebaseUserServiceTypeRef : TypeReference<FirebaseUserService>()
