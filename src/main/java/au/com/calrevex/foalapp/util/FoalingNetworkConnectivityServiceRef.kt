/*
 * Type token for FoalingNetworkConnectivityService, captured through Kodein's TypeReference for
 * binding or lookup.
 */
package au.com.calrevex.foalapp.util

import au.com.calrevex.foalapp.service.FoalingNetworkConnectivityService
import com.github.salomonbrys.kodein.TypeReference

class FoalingNetworkConnectivityServiceRef : TypeReference<FoalingNetworkConnectivityService>()
