/*
 * Creates a PreferencesDataStore from the application held at construction; nothing is taken from
 * the Kodein provider.
 */
package au.com.calrevex.foalapp.util

import android.app.Application
import au.com.calrevex.foalapp.service.PreferencesDataStore
import com.github.salomonbrys.kodein.Kodein

internal class PreferencesDataStoreFactory(private val application: Application) : (Kodein) -> PreferencesDataStore {
    override fun invoke(provider: Kodein): PreferencesDataStore = PreferencesDataStore(application)
}
