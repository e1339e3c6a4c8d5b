/*
 * Builds the app's Kodein container, mapping each service type to a factory object and to a
 * lifetime: one shared instance, a new one per request, one per argument, or one per activity. The
 * container is lazy, so no binding block runs until something first reads from it. The
 * KodeinInjected extension properties let injected classes pull the common services straight from
 * that container. The custom optionalActivityScope keeps per-activity objects in registries keyed
 * by activity, and its lifecycleManager callbacks must be registered with the Application for the
 * current activity to be tracked and cleaned up.
 */
package au.com.calrevex.foalapp.util

import android.app.Activity
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import au.com.calrevex.foalapp.rxHelpers.rxfirebase.RxFirebaseAuth
import au.com.calrevex.foalapp.rxHelpers.rxfirebase.RxFirebaseDatabase
import au.com.calrevex.foalapp.rxHelpers.rxpermissions2.RxPermissions
import au.com.calrevex.foalapp.service.BindingListService
import au.com.calrevex.foalapp.service.DataStore
import au.com.calrevex.foalapp.service.DeviceManager
import au.com.calrevex.foalapp.service.FoalingNetworkConnectivityService
import au.com.calrevex.foalapp.service.MareManager
import au.com.calrevex.foalapp.service.MarePositionDetector
import au.com.calrevex.foalapp.service.MonitoringApi
import au.com.calrevex.foalapp.service.NavigationService
import au.com.calrevex.foalapp.service.PurchaseService
import au.com.calrevex.foalapp.service.PushNotificationService
import au.com.calrevex.foalapp.service.UserMessageService
import au.com.calrevex.foalapp.service.UserService
import au.com.calrevex.foalapp.service.VideoService
import com.github.salomonbrys.kodein.AutoScope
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
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.messaging.FirebaseMessaging
import com.miguelbcr.io.rx_billing_service.RxBillingService
import com.squareup.moshi.Moshi
import java.lang.ref.WeakReference
import java.util.WeakHashMap
import okhttp3.Cache
import okhttp3.OkHttpClient

/** Returns a new lazy kodein instance configured here [Application] context is required
 * to configure specific services to be application aware
 */
fun configureKodein(application: Application): LazyKodein = Kodein.lazy {

    // Singleton bindings build their object on first request and return that same object for the
    // life of the container.
    bind<UserService>() with singleton(FirebaseUserServiceProvider)
    bind<NavigationService>() with singleton(FragmentActivityNavigationServiceFactory)

    //Binding to provider results in a new instance being created each time
    bind<PurchaseService>() with provider(AndroidInAppPurchaseServiceFactory)

    // A factory binding is retrieved with an argument, and each retrieval calls the factory again
    // instead of caching.
    bind<RxFirebaseDatabase>() with factory(RxFirebaseDatabaseProvider)
    // Factories built with the application get the Application object, not an activity, for the
    // singletons they create.
    bind<DataStore>() with singleton(PreferencesDataStoreFactory(application))


    bind<BindingListService>() with provider(LayoutReflectionBindingListFactory)

    bind<FirebaseDatabase>() with provider(FirebaseDatabaseProvider)


    bind<MareManager>() with singleton(MareManagerFactory(application))
    bind<FoalingNetworkConnectivityService>() with singleton(NetworkConnectivityServiceProvider(application))
    bind<VideoService>() with singleton(PushRequestVideoServiceFactory(application))
    bind<MarePositionDetector>() with singleton(ServiceMarePositionDetectorProvider(application))
    bind<DeviceManager>() with singleton(FirebaseDeviceManagerFactory)
    bind<MonitoringApi>() with singleton(MonitoringApiFactory)
    // Resolves to one instance per current activity, or to one shared instance when no activity is
    // tracked, through optionalActivityScope.
    bind<UserMessageService>() with autoOptionalActivitySingleton(AndroidMessageServiceFactory(application))

    bind<Cache>() with singleton(CacheFactory(application))

    // Uses the library's own activity scope rather than optionalActivityScope, so the no-activity
    // fallback registry does not apply here.
    bind<RxPermissions>() with autoActivitySingleton(RxPermissionsFactory)

    bind<RxBillingService>() with factory(RxBillingServiceFactory)
    bind<PushNotificationService>() with singleton(FirebasePushNotificationServiceFactory)

    bind<Resources>() with autoOptionalActivitySingleton(ResourcesFactory(application))

    bind<NotificationManager>() with autoOptionalActivitySingleton(NotificationManagerFactory(application))

    // Tagged "default", so it is only found when requested with that tag; an untagged Class<*>
    // request has no binding.
    bind<Class<*>>("default") with provider(DefaultViewModelClassSelector)

    bind<Moshi>() with singleton(MoshiFactory)

    bind<FirebaseMessaging>() with singleton(FirebaseMessagingProvider)

    // Unlike the singleton Cache, each OkHttpClient request calls the factory again.
    bind<OkHttpClient>() with provider(OkHttpClientFactory)

    bind<RxFirebaseAuth>() with singleton(RxFirebaseAuthFactory)


}





/**
 * Each property looks up the container on every read, so its result follows the binding's
 * lifetime: the same object for singletons, but messager and resources depend on whichever
 * activity is current at the moment of the read.
 */
val KodeinInjected.user: UserService get() = injector.kodein().value.instance()

val KodeinInjected.navigation: NavigationService get() = injector.kodein().value.instance()

val KodeinInjected.messager: UserMessageService get() = injector.kodein().value.instance()

val KodeinInjected.marePosition: MarePositionDetector get() = injector.kodein().value.instance()

val KodeinInjected.mareManager: MareManager get() = injector.kodein().value.instance()

val KodeinInjected.deviceManager: DeviceManager get() = injector.kodein().value.instance()

val KodeinInjected.permissions: RxPermissions get() = injector.kodein().value.instance()

val KodeinInjected.resources: Resources get() = injector.kodein().value.instance()

val KodeinInjected.videoService: VideoService get() = injector.kodein().value.instance()

val KodeinInjected.monitoringApi: MonitoringApi get() = injector.kodein().value.instance()

/**
 * PurchaseService is bound with provider, so every read of this property yields a new instance.
 */
val KodeinInjected.purchases: PurchaseService get() = injector.kodein().value.instance()

val KodeinInjected.dataStore: DataStore get() = injector.kodein().value.instance()

val KodeinInjected.pushNotifications: PushNotificationService get() = injector.kodein().value.instance()

val KodeinInjected.moshi: Moshi get() = injector.kodein().value.instance()

/** Singleton created once per activity through [optionalActivityScope]. */
inline fun <reified T : Any> Kodein.Builder.autoOptionalActivitySingleton(noinline creator: Kodein.(Activity?) -> T): Factory<Unit, T> = CAutoScopedSingleton(object : TypeReference<T>() {}.type, optionalActivityScope, creator)
/**
 * Keys are held weakly, so an activity that is collected without a destroy callback still drops
 * out; both readers and the destroy callback lock on the map itself.
 */
internal val _contextScopes = WeakHashMap<Context, ScopeRegistry>()

/**
 * The activity scope of [autoOptionalActivitySingleton]: the current activity, or null when there is none,
 * whose objects then live in one registry of their own.
 */
object optionalActivityScope : AutoScope<Activity?> {
    // Held weakly so tracking never keeps an activity alive; null means no activity has been seen
    // or the last one was destroyed.
    private var _currentActivity: WeakReference<Activity>? = null
    // Shared by every object resolved while no activity is current; nothing in this scope clears
    // it.
    private val _noActivityRegistry = ScopeRegistry()

    // Returns null once the activity has been collected or cleared, which routes resolution to the
    // no-activity registry.
    override fun getContext(): Activity? = _currentActivity?.get()

    // The first lookup for an activity creates its registry, and later lookups reuse it, giving
    // one instance per binding per activity.
    override fun getRegistry(context: Activity?): ScopeRegistry =
            if (context == null) _noActivityRegistry else synchronized(_contextScopes) { _contextScopes.getOrPut(context) { ScopeRegistry() } }

    /** Registered with the Application: follows the current activity and drops a destroyed activity's objects. */
    val lifecycleManager = object : Application.ActivityLifecycleCallbacks {
        // Created, started and resumed all mark the activity current, so the latest to report any
        // of these wins; pause and stop do not clear it.
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) { _currentActivity = WeakReference(activity) }
        override fun onActivityStarted(activity: Activity) { _currentActivity = WeakReference(activity) }
        override fun onActivityResumed(activity: Activity) { _currentActivity = WeakReference(activity) }
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        // Removing the registry drops that activity's scoped objects, so a later lookup for a new
        // activity builds fresh ones.
        override fun onActivityDestroyed(activity: Activity) {
            synchronized(_contextScopes) { _contextScopes.remove(activity) }
            // Compared by identity so destroying a background activity leaves a different
            // foreground activity current.
            if (_currentActivity?.get() === activity) _currentActivity = null
        }
    }
}
