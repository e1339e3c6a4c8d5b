package au.com.calrevex.foalapp.util

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.res.Resources
import au.com.calrevex.foalapp.rxHelpers.rxpermissions2.RxPermissions
import au.com.calrevex.foalapp.service.DataStore
import au.com.calrevex.foalapp.service.DeviceManager
import au.com.calrevex.foalapp.service.MareManager
import au.com.calrevex.foalapp.service.MarePositionDetector
import au.com.calrevex.foalapp.service.MonitoringApi
import au.com.calrevex.foalapp.service.NavigationService
import au.com.calrevex.foalapp.service.PurchaseService
import au.com.calrevex.foalapp.service.PushNotificationService
import au.com.calrevex.foalapp.service.UserMessageService
import au.com.calrevex.foalapp.service.UserService
import au.com.calrevex.foalapp.service.VideoService
import com.github.salomonbrys.kodein.CAutoScopedSingleton
import com.github.salomonbrys.kodein.Factory
import com.github.salomonbrys.kodein.Kodein
import com.github.salomonbrys.kodein.KodeinInjected
import com.github.salomonbrys.kodein.LazyKodein
import com.github.salomonbrys.kodein.ScopeRegistry
import com.github.salomonbrys.kodein.TypeReference
import com.github.salomonbrys.kodein.android.autoActivitySingleton
import com.github.salomonbrys.kodein.bind
import com.github.salomonbrys.kodein.factory
import com.github.salomonbrys.kodein.instance
import com.github.salomonbrys.kodein.kodein
import com.github.salomonbrys.kodein.lazy
import com.github.salomonbrys.kodein.provider
import com.github.salomonbrys.kodein.singleton
import com.squareup.moshi.Moshi
import java.util.WeakHashMap
import okhttp3.Cache
import okhttp3.OkHttpClient

private val defaultViewModel = defaultViewModelLambda


/** Returns a new lazy kodein instance configured here [Application] context is required
 * to configure specific services to be application aware
 */
fun configureKodein(application: Application): LazyKodein = Kodein.lazy {

    // All bindings resolve lazily, on first use of the returned LazyKodein.
    bind() from singleton(configureLambda1)
    bind() from singleton(configureLambda2)

    //Binding to provider results in a new instance being created each time
    bind() from provider(configureLambda3)

    // Factory bindings take an argument and create a new instance on every call.
    bind() from factory(configureLambda4)
    bind<DataStore>() with singleton(configureLambda5)


    bind() from provider(configureLambda6)

    bind<Repository>() with provider(configureLambda7)


    // These creators capture the application so their singletons can reach app-level context.
    bind() from singleton(configureLambda8(application))
    bind() from singleton(configureLambda9(application))
    bind() from singleton(configureLambda10(application))
    bind() from singleton(configureLambda11(application))
    bind() from singleton(configureLambda12)
    bind() from singleton(configureLambda13)
    // One instance per activity, with the creator receiving that Activity.
    bind() from autoOptionalActivitySingleton(configureLambda14(application))

    bind() from singleton(configureLambda15(application))

    bind() from autoActivitySingleton(configureLambda16)

    bind() from factory(configureLambda17)
    bind<RequestLocationWork>() with singleton(configureLambda18)

    bind() from autoOptionalActivitySingleton(configureLambda19(application))

    bind() from autoOptionalActivitySingleton(configureLambda20(application))

    // Tagged "default", so only lookups that pass this tag resolve it.
    bind("default") from provider(defaultViewModel)

    bind() from singleton(configureLambda21)

    bind<Cache>() with singleton {

        console(" Creating image cache")
        // 10 * 1024 * 1024 = 10,485,760 bytes (10 MiB) in the app cache directory; as a singleton,
        // one Cache is built on first request and shared.
        Cache((application.cacheDir), 10 * 1024 * 1024)
    }

    // Provider binding, so each lookup of OkHttpClient builds a fresh client.
    bind<OkHttpClient>() with provider(configureLambda23)

    bind() from singleton(configureLambda24)


}





/**
 * Each read does a fresh lookup and stores nothing, so whether the same instance comes back
 * depends on the type's binding scope.
 */
val KodeinInjected.user: UserService get() = kodein().value.instance()

val KodeinInjected.navigation: NavigationService get() = kodein().value.instance()

val KodeinInjected.messager: UserMessageService get() = kodein().value.instance()

val KodeinInjected.marePosition: MarePositionDetector get() = kodein().value.instance()

val KodeinInjected.mareManager: MareManager get() = kodein().value.instance()

val KodeinInjected.deviceManager: DeviceManager get() = kodein().value.instance()

val KodeinInjected.permissions: RxPermissions get() = kodein().value.instance()

val KodeinInjected.resources: Resources get() = kodein().value.instance()

val KodeinInjected.videoService: VideoService get() = kodein().value.instance()

val KodeinInjected.monitoringApi: MonitoringApi get() = kodein().value.instance()

val KodeinInjected.purchases: PurchaseService get() = kodein().value.instance()

val KodeinInjected.dataStore: DataStore get() = kodein().value.instance()

val KodeinInjected.pushNotifications: PushNotificationService get() = kodein().value.instance()

val KodeinInjected.moshi: Moshi get() = kodein().value.instance()

/** Singleton created once per activity through [optionalActivityScope]. */
inline fun <reified T : Any> Kodein.Builder.autoOptionalActivitySingleton(noinline creator: Kodein.(Activity) -> T): Factory<Unit, T> = CAutoScopedSingleton(object : TypeReference<T>() {}.type, optionalActivityScope, creator)
/**
 * Weak keys drop a context's scope registry once that context is garbage collected, so holding
 * registries here does not keep activities alive.
 */
internal val _contextScopes = WeakHashMap<Context, ScopeRegistry>()
