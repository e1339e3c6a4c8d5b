/*
 * Type token for PurchaseService, captured by subclassing Kodein's TypeReference.
 */
package au.com.calrevex.foalapp.util

import au.com.calrevex.foalapp.service.PurchaseService
import com.github.salomonbrys.kodein.TypeReference

class PurchaseServiceRef: TypeReference<PurchaseService>()
