/*
 * Names DeviceManager as a Kodein type token, so code can bind or look up the device manager by
 * type.
 */
package au.com.calrevex.foalapp.util

import au.com.calrevex.foalapp.service.DeviceManager

import com.github.salomonbrys.kodein.TypeReference

class DeviceManagerTypeRef : TypeReference<DeviceManager>()
