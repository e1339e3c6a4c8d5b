/*
 * Type token for DeviceManager, captured by subclassing Kodein's TypeReference.
 */
package au.com.calrevex.foalapp.util

import au.com.calrevex.foalapp.service.DeviceManager
import com.github.salomonbrys.kodein.TypeReference

class DeviceManagerRef : TypeReference<DeviceManager>()
