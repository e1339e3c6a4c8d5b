/*
 * Sets up process-wide state when the app starts: the dependency container from configureKodein,
 * optional file logging, Firebase offline persistence, activity-scope lifecycle tracking and
 * billing registration. It then reads stored state to restart the mare position detector and
 * reapply the push notification setting. Each of those two reactive jobs takes only the first
 * emitted value and turns any error into completion, so a failed lookup does not stop startup.
 */
package au.com.calrevex.foalapp

import androidx.appcompat.app.AppCompatDelegate
import androidx.multidex.MultiDexApplication
import au.com.calrevex.foalapp.service.DeviceManager
import au.com.calrevex.foalapp.service.MareManager
import au.com.calrevex.foalapp.service.MarePositionDetector
import au.com.calrevex.foalapp.service.NavigationService
import au.com.calrevex.foalapp.service.PushNotificationService
import au.com.calrevex.foalapp.service.setEnabled
import au.com.calrevex.foalapp.util.FileLogTree
import au.com.calrevex.foalapp.util.configureKodein
import au.com.calrevex.foalapp.util.optionalActivityScope
import com.github.salomonbrys.kodein.KodeinAware
import com.github.salomonbrys.kodein.android.androidActivityScope
import com.github.salomonbrys.kodein.instance
import com.google.firebase.database.FirebaseDatabase
import com.miguelbcr.io.rx_billing_service.RxBillingService
import io.reactivex.Completable
import timber.log.Timber

class Application : MultiDexApplication(), KodeinAware {
    override val kodein by configureKodein(this)

    override fun onCreate() {
        super.onCreate()

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        // A null FILE_LOG_LEVEL means no file tree is planted and logging goes only to trees
        // planted elsewhere.
        BuildConfig.FILE_LOG_LEVEL?.also {
            // Log to the external cache dir, falling back to the internal one
            val logFileDir = externalCacheDir ?: cacheDir
            val tree = FileLogTree(logFileDir, it)
            // The message is logged before the file tree is planted, so it reaches only trees that
            // already exist; with none planted it is skipped.
            if (Timber.treeCount() > 0) {
                Timber.d("Logging to ${tree.logFile}")
            }
            Timber.plant(tree)
        }


        /** Enable Firebase Persistence **/
        FirebaseDatabase.getInstance().setPersistenceEnabled(true)


        // Setup life cycle callbacks to handle scoped objects
        registerActivityLifecycleCallbacks(androidActivityScope.lifecycleManager)
        // Registered in the application's onCreate so both scopes receive lifecycle events for
        // every activity that follows.
        registerActivityLifecycleCallbacks(optionalActivityScope.lifecycleManager)

        // Call onApplicationCreated hook
        instance<NavigationService>().onApplicationCreated(this)

        // Setup Billing
        RxBillingService.register(this)

        // If the mare's monitoring state is enabled
        instance<MareManager>().mare().firstOrError()
                .flatMapCompletable {
                    // The detector starts only when the stored monitoring state is on; otherwise
                    // the chain completes at once. If mare() completes without a value,
                    // firstOrError fails and onErrorComplete drops that error.
                    if (it.monitoringState) {
                        // Start the detector process
                        instance<MarePositionDetector>()
                            .start()
                    } else Completable.complete()
                }
                .onErrorComplete()
                .subscribe()

        // Load enable state for push notifications
        instance<DeviceManager>().mode().firstOrError()
                .flatMapCompletable {
                    // The first device mode value is passed straight to setEnabled, so push
                    // notifications follow whatever mode was stored.
                    instance<PushNotificationService>()
                            .setEnabled(it)
                }
                .onErrorComplete()
                .subscribe()
    }


}
