/*
 * Type token for MonitoringApi, captured by subclassing Kodein's TypeReference.
 */
package au.com.calrevex.foalapp.util

import au.com.calrevex.foalapp.service.MonitoringApi
import com.github.salomonbrys.kodein.TypeReference

class MonitoringApiRef : TypeReference<MonitoringApi>()
