/*
 * Type token for DataStore, so Kodein can key a binding by its type.
 */
package au.com.calrevex.foalapp.util

import au.com.calrevex.foalapp.service.DataStore
import com.github.salomonbrys.kodein.TypeReference

class DataStoreRef : TypeReference<DataStore>()
