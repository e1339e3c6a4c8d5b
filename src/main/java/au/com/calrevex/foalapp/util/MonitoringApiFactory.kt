/*
 * Builds the Retrofit implementation of MonitoringApi aimed at BuildConfig.API_URL. It resolves
 * the Moshi and OkHttpClient instances from the Kodein provider, so those bindings must be
 * resolvable when this factory runs.
 */
package au.com.calrevex.foalapp.util

import au.com.calrevex.foalapp.BuildConfig
import au.com.calrevex.foalapp.service.MonitoringApi
import com.github.salomonbrys.kodein.Kodein
import com.github.salomonbrys.kodein.instance
import com.squareup.moshi.Moshi
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

internal object MonitoringApiFactory : (Kodein) -> MonitoringApi {
    override fun invoke(provider: Kodein): MonitoringApi {
        // createAsync makes the RxJava2 calls run on OkHttp's own dispatcher instead of blocking
        // the subscribing thread; Moshi converts bodies.
        return Retrofit.Builder()
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createAsync())
                .addConverterFactory(MoshiConverterFactory.create(provider.instance<Moshi>()))
                .baseUrl(BuildConfig.API_URL)
                .client(provider.instance<OkHttpClient>())
                .build()
                .create(MonitoringApi::class.java)
    }
}
