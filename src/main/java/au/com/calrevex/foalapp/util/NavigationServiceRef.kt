/*
 * Type token for NavigationService, used for Kodein binding or lookup.
 */
package au.com.calrevex.foalapp.util

import au.com.calrevex.foalapp.service.NavigationService
import com.github.salomonbrys.kodein.TypeReference

class NavigationServiceRef : TypeReference<NavigationService>()
