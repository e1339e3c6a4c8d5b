/*
 * Captures BindingListService as a type token for Kodein binding and retrieval.
 */
package au.com.calrevex.foalapp.util

import au.com.calrevex.foalapp.service.BindingListService
import com.github.salomonbrys.kodein.TypeReference

class BindingListServiceRef : TypeReference<BindingListService>()
