/*
 * Assembles the OkHttpClient used for API calls: it takes the Cache bound in Kodein, attaches a
 * FirebaseAuthInterceptor built from the provider's kodein, and adds HTTP logging at
 * BuildConfig.LOG_API's level when that level is not NONE.
 */
package au.com.calrevex.foalapp.util

import au.com.calrevex.foalapp.BuildConfig
import au.com.calrevex.foalapp.service.FirebaseAuthInterceptor
import com.github.salomonbrys.kodein.Kodein
import com.github.salomonbrys.kodein.instance
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import timber.log.Timber

internal object OkHttpClientFactory : (Kodein) -> OkHttpClient {
    override fun invoke(provider: Kodein): OkHttpClient {
        // Interceptors run in the order added, so the logger, when present, sees each request
        // after FirebaseAuthInterceptor.
        val builder = OkHttpClient.Builder()
                .cache(provider.instance<Cache>())
                .addInterceptor(FirebaseAuthInterceptor(provider.kodein))

        // Only log events if logging flag is set
        if (BuildConfig.LOG_API !== HttpLoggingInterceptor.Level.NONE) {
            // Each log line reaches Timber only if at least one tree is planted; otherwise it is
            // dropped.
            builder.addInterceptor(HttpLoggingInterceptor { s ->
                if (Timber.treeCount() > 0) {
                    Timber.i(s)
                }
            }.setLevel(BuildConfig.LOG_API))
        }

        return builder.build()
    }
}
