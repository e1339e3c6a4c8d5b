/*
 * Names MonitoringApi as a Kodein type token, so code can bind or look up this API by type.
 */
package au.com.calrevex.foalapp.util

import au.com.calrevex.foalapp.service.MonitoringApi

import com.github.salomonbrys.kodein.TypeReference

class MonitoringApiTypeRef : TypeReference<MonitoringApi>()
