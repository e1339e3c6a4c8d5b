/*
 * Names DataStore as a Kodein type token, so code can bind or look up the key-value store by type.
 */
package au.com.calrevex.foalapp.util

import au.com.calrevex.foalapp.service.DataStore

import com.github.salomonbrys.kodein.TypeReference

class DataStoreTypeRef : TypeReference<DataStore>()
