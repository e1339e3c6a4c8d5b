/*
 * Names FirebaseDeviceManager as a Kodein type token, so code can bind or look up this concrete
 * manager by type.
 */
package au.com.calrevex.foalapp.util

import au.com.calrevex.foalapp.service.FirebaseDeviceManager

import com.github.salomonbrys.kodein.TypeReference

class FirebaseDeviceManagerTypeRef : TypeReference<FirebaseDeviceManager>()
