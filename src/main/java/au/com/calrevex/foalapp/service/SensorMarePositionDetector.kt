/*
 * Tracks a mare's position from the device accelerometer and, while a monitoring session is
 * active, reports that position and the battery status through the mare manager. start() first
 * subscribes to the manager's monitoring state and then starts or joins a session through the
 * monitoring API. Each true state from that stream runs startMonitoring(), which registers the
 * sensor listener and battery receiver, wires the reporting subscriptions and enables video
 * recording. Disposing the handle it returns undoes all of this. stop() either ends the remote
 * session, whose false state then triggers the teardown, or just stops watching the state.
 * localMonitoringState and restartingMonitoring are shared between the setup and teardown paths.
 */
package au.com.calrevex.foalapp.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Build
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import au.com.calrevex.foalapp.R
import au.com.calrevex.foalapp.model.BatteryStatus
import au.com.calrevex.foalapp.model.MarePosition
import au.com.calrevex.foalapp.util.doOnDispose
import au.com.calrevex.foalapp.util.reactive
import com.github.salomonbrys.kodein.Kodein
import com.github.salomonbrys.kodein.instance
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import timber.log.Timber

/**
 * Callbacks, when set, hear of each local start and stop of monitoring. They may be replaced at
 * any time.
 */
class SensorMarePositionDetector(val context: Context, kodein: Kodein, var callbacks: PositionDetectorCallbacks? = null) :
    MarePositionDetector {

    /**
     * Handle from startMonitoring(). Disposing it runs the teardown that unregisters everything
     * and turns recording off.
     */
    private var monitoringActionSubscription: Disposable? = null
    /**
     * The observeMonitoringState getter reports whether this subscription is present and still
     * live.
     */
    private var monitoringStateSubscription: Disposable? = null
    /**
     * True while a repeated true state tears down the running action, so its teardown keeps
     * watching the state for the restarted one.
     */
    private var restartingMonitoring = false
    /**
     * Any assignment disposes the previous composite first, so assigning null at teardown cancels
     * both reporting streams, and a new composite never runs alongside an old one.
     */
    private var reportingSubscriptions: CompositeDisposable? = null
        set(value) {
            field?.dispose()
            field = value
        }

    private val videoService: VideoService = kodein.instance()

    internal val mareManager: MareManager = kodein.instance()

    private val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    private val sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)

    /**
     * Stays true from the end of setup to the start of teardown. It is also the lock both paths
     * take, so setup and teardown never interleave and neither registers or unregisters twice.
     */
    private val localMonitoringState = ObservableBoolean(false)
    /**
     * Holds unknown until the first sensor event, and is reset to unknown on teardown.
     */
    private val obsPosition = ObservableField<MarePosition>(MarePosition.unknown)
    internal val monitoringApi: MonitoringApi = kodein.instance()
    private val batteryStatus = ObservableField<BatteryStatus>(BatteryStatus.unknown)

    /**
     * Raw sensor positions pass through only after they have been steady for
     * debounce_position_millis. Reporting adds a second debounce of the mare's laying sensitivity
     * on top of this one.
     */
    override val position: Observable<MarePosition> =
        obsPosition.reactive
            .debounce(
                context.resources.getInteger(R.integer.debounce_position_millis).toLong(),
                TimeUnit.MILLISECONDS
            )

    private val sensorListener = object : SensorEventListener {

        override fun onSensorChanged(event: SensorEvent) {
            // Converts every accelerometer event, so this field changes at the sensor's delivery
            // rate.
            obsPosition.set(MarePosition.fromSensorEvent(event))
        }

        override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
        }
    }

    private val batteryReceiver = object : BroadcastReceiver() {
        private var lastReport: Int = -1

        // Battery-changed broadcasts are sticky, so the current status arrives as soon as the
        // receiver is registered, not only on the next change.
        override fun onReceive(context: Context, batteryIntent: Intent) =
            batteryStatus.set(BatteryStatus.from(batteryIntent))
    }

    /**
     * Assigning either value first disposes any existing subscription. True resubscribes from
     * scratch and false only unsubscribes.
     */
    private var observeMonitoringState: Boolean
        get() = !(monitoringStateSubscription?.isDisposed ?: true)
        set(value) {
            monitoringStateSubscription?.dispose()
            if (value) {
                // An error in the state stream counts as a false state, so any running monitoring
                // is torn down, and the stream then ends.
                monitoringStateSubscription =
                        mareManager.monitoringState()
                            .onErrorReturnItem(false)
                            .subscribe { monitoring: Boolean ->
                        synchronized(this) {  // enforce only one monitoring bit of code at once.
                            restartingMonitoring = monitoring
                            monitoringActionSubscription?.dispose()
                            restartingMonitoring = false
                            // A false emission only disposes; its teardown sees
                            // restartingMonitoring as false and stops observing the state.
                            if (monitoring) monitoringActionSubscription = startMonitoring()
                        }
                    }
            }
        }

    //region MarePositionDetector implementation

    override fun start(): Completable =
        Completable.fromAction { observeMonitoringState = true }
            .andThen(mareManager.reportOnlineState(true))
            .andThen(mareManager.deviceMareId())
            .flatMap { mareId ->
                mareManager.mare(mareId)
                    .map { mare -> Pair(mareId, mare) }
            }
            .firstOrError()
            .flatMapCompletable { (mareId, mare) ->
                monitoringApi.startOrJoin(mareId, mare).toCompletable()
            }

    /**
     * Waits for the first record of the device's mare that carries a non-empty sessionId. It then
     * sets up monitoring once, turns recording on and reports the online state as false. Errors
     * are logged and swallowed, so the handle it returns completes instead of failing.
     */
    private fun startMonitoring(): Disposable {
        return mareManager.deviceMareId()
            .flatMap { mareId ->
                mareManager.mare(mareId)
                    .filter { mare -> !mare.sessionId.isNullOrEmpty() }  // Ignore without monitoring sessionId
            }
            .firstOrError()
            // Start all monitoring actions
            .flatMapCompletable { mare ->
                Completable.fromAction {
                    // Locking here pairs with the lock in the teardown, so a restart never sees
                    // half-released listeners.
                    synchronized(localMonitoringState) {
                        if (!localMonitoringState.get()) {  // Ensure it isn't already monitoring
                            // Logs only when a Timber tree is planted.
                            if (Timber.treeCount() > 0) Timber.i("Starting monitoring")
                            // Measured in seconds. With a value of 30, a position has to hold for
                            // 30 seconds after the millisecond debounce before setPosition is
                            // called, and a repeat of the last reported position is skipped.
                            val layingSensitivitySeconds = mare.layingSensitivity

                            // Register sensor listener
                            sensorManager.registerListener(
                                sensorListener, sensor,
                                SensorManager.SENSOR_DELAY_NORMAL
                            )

                            // Register battery receiver
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                // API 33 and above take an explicit export flag; older versions
                                // use the two-argument overload.
                                context.registerReceiver(
                                    batteryReceiver,
                                    IntentFilter(Intent.ACTION_BATTERY_CHANGED),
                                    Context.RECEIVER_EXPORTED
                                )
                            } else {
                                with(context) {
                                    registerReceiver(
                                        batteryReceiver,
                                        IntentFilter(Intent.ACTION_BATTERY_CHANGED)
                                    )
                                }
                            }

                            // Register position reporting
                            reportingSubscriptions = CompositeDisposable(
                                position
                                    .debounce(layingSensitivitySeconds.toLong(), TimeUnit.SECONDS)
                                    .distinctUntilChanged()
                                    .subscribe { position ->
                                        mareManager.setPosition(position).subscribe()
                                    },
                                batteryStatus.reactive.subscribe { status ->
                                    status?.let { mareManager.setBatteryStatus(status).subscribe() }
                                }
                            )

                            // Set only after every registration is done, so a second run of this
                            // block, while this one is still active, skips the setup.
                            localMonitoringState.set(true)
                            // Notified inside the lock, after the local state is already true.
                            callbacks?.onMonitoringStarted()
                        }
                    }
                }
                    // Start recording video
                    .andThen(videoService.setEnabledRecording(true))
                    .andThen(mareManager.reportOnlineState(false))
            }
            .doOnError { e -> if (Timber.treeCount() > 0) Timber.e(e, "Error in position monitoring") }
            .onErrorComplete()
            .subscribe()
            // On dispose, fire the complement action to clean up all the stuff we created.
            .doOnDispose {
                // Recording is switched off before the listeners are released, which are released
                // even when that fails.
                videoService.setEnabledRecording(false)
                    .doOnError { e -> if (Timber.treeCount() > 0) Timber.e(e, "Error in position monitoring termination") }
                    .onErrorComplete()
                    .andThen(Completable.fromAction {
                        // Teardown runs only if setup finished, so a second dispose, or a dispose
                        // before the first mare record arrived, releases nothing.
                        synchronized(localMonitoringState) {
                            if (localMonitoringState.get()) {
                                if (Timber.treeCount() > 0) Timber.i("Stopping monitoring")
                                // Unregister listeners, etc
                                sensorManager.unregisterListener(
                                    sensorListener
                                )

                                // Unregister battery receiver
                                try {
                                    context.unregisterReceiver(batteryReceiver)
                                } catch (e: IllegalArgumentException) {
                                    // Catch the error where it is already unregistered
                                }

                                // Reset observables
                                obsPosition.set(MarePosition.unknown)
                                // Disposes the reporting streams through the setter, so the
                                // unknown value just set is not reported by them. The explicit
                                // resets below send unknown instead.
                                reportingSubscriptions = null
                                // Both resets are fire-and-forget, and their errors are dropped.
                                mareManager.setPosition(MarePosition.unknown)
                                    .onErrorComplete()
                                    .subscribe()
                                mareManager.setBatteryStatus(BatteryStatus.unknown)
                                    .onErrorComplete()
                                    .subscribe()
                                // Cleared before the callback and before observation ends, so a
                                // restart that follows can register again.
                                localMonitoringState.set(false)
                                callbacks?.onMonitoringStopped()

                                // Unless monitoring restarts, stops watching the state, so
                                // monitoring will not restart until start() is called again.
                                if (!restartingMonitoring) observeMonitoringState = false
                            }
                        }
                    })
                    .doOnError { e -> if (Timber.treeCount() > 0) Timber.e(e, "Error in position monitoring termination") }
                    .onErrorComplete()
                    .subscribe()
            }
    }

    /**
     * When the manager reports monitoring, only the remote session is stopped here. The local
     * teardown then follows from the state stream's false emission.
     */
    override fun stop(): Completable =
        mareManager.monitoringState().firstOrError()
            .flatMapCompletable { monitoring: Boolean ->
                if (monitoring) {
                    // Resolves the device's mare id once, then asks the API to stop that mare's
                    // session, discarding its result.
                    mareManager.deviceMareId().firstOrError()
                        .flatMap { mareId -> monitoringApi.stop(mareId) }
                        .toCompletable()
                } else {
                    // No session is running, so the only thing left is to stop watching the state.
                    observeMonitoringState = false
                    Completable.complete()
                }
            }

    //endregion

}
