/*
 * Names NetworkConnectivityService as a Kodein type token, visible only inside this module.
 */
package au.com.calrevex.foalapp.util

import au.com.calrevex.foalapp.service.NetworkConnectivityService

import com.github.salomonbrys.kodein.TypeReference

internal class NetworkConnectivityServiceTypeRef : TypeReference<NetworkConnectivityService>()
