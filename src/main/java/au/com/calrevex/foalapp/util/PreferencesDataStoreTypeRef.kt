/*
 * Names PreferencesDataStore as a Kodein type token, so code can bind or look up this concrete
 * store by type.
 */
package au.com.calrevex.foalapp.util

import au.com.calrevex.foalapp.service.PreferencesDataStore

import com.github.salomonbrys.kodein.TypeReference

class PreferencesDataStoreTypeRef : TypeReference<PreferencesDataStore>()
