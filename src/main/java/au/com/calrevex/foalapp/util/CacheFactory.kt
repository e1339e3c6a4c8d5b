/*
 * Supplies an OkHttp response cache stored in the application's cache directory.
 */
package au.com.calrevex.foalapp.util

import android.app.Application
import com.github.salomonbrys.kodein.Kodein
import okhttp3.Cache

internal class CacheFactory(private val application: Application) : (Kodein) -> Cache {
    override fun invoke(provider: Kodein): Cache {
        // 10 * 1024 * 1024 = 10,485,760 bytes, computed as an Int and widened because Cache takes
        // a Long.
        val cacheSize = (10 * 1024 * 1024).toLong() // 10 MB
        return Cache(application.cacheDir, cacheSize)
    }
}
