/*
 * Runs the mare-mode screen for a device that is linked to a mare. It resolves the device's mare
 * id, streams that mare and its position, and enables the menu only while nothing is loading and
 * the mare is not monitoring. Toggling either asks to disable monitoring or requests camera, audio
 * and fine location permissions. Once all are granted, it starts position tracking and then
 * subscribes to health push notifications. If the mare id stream completes while the user is
 * authenticated, the device is set unassigned once and a transfer alert appears.
 */
package au.com.calrevex.foalapp.viewmodel

import android.Manifest
import android.os.Build
import androidx.databinding.ObservableBoolean
import au.com.calrevex.foalapp.NavigationRoot
import au.com.calrevex.foalapp.R
import au.com.calrevex.foalapp.model.DeviceMode
import au.com.calrevex.foalapp.model.MarePosition
import au.com.calrevex.foalapp.rxHelpers.rxpermissions2.Permission
import au.com.calrevex.foalapp.service.PushNotificationService
import au.com.calrevex.foalapp.util.FlowableBoolean
import au.com.calrevex.foalapp.util.ObservableExpr
import au.com.calrevex.foalapp.util.flowable
import au.com.calrevex.foalapp.util.deviceManager
import au.com.calrevex.foalapp.util.mareManager
import au.com.calrevex.foalapp.util.marePosition
import au.com.calrevex.foalapp.util.messager
import au.com.calrevex.foalapp.util.navigation
import au.com.calrevex.foalapp.util.permissions
import au.com.calrevex.foalapp.util.user
import au.com.calrevex.foalapp.util.resource
import au.com.calrevex.foalapp.util.setupNetworkCall
import au.com.calrevex.foalapp.util.subscribeDefaultError
import au.com.calrevex.foalapp.view.HasMenu
import au.com.calrevex.foalapp.view.HasTitle
import com.github.salomonbrys.kodein.instance
import io.reactivex.Flowable
import timber.log.Timber

@NavigationRoot(R.id.action_mare, R.menu.navigation)
class MareModeViewModel : BaseMareViewModel(),
        HasTitle by resource(R.string.title_mare),
        HasMenu {

    /** Emits the Mare Id associated with this device. */
    private val mareId by lazy {
        // The lambda captures this flag, so the unassign-and-alert step runs at most once per view
        // model, however often the stream completes; the synchronized block makes the check and
        // the set one step.
        var activated = false
        // Completion of this stream is treated as the device's mare having been transferred or
        // deleted, as the log line states.
        mareManager.deviceMareId()
                .doOnComplete {
                    synchronized(this) {
                        val isAuthenticated = user.isAuthenticated
                        if (isAuthenticated && !activated) {
                            if (Timber.treeCount() > 0) {
                                Timber.d("Device Mare has been transferred/deleted")
                            }
                            //un-assign the mare
                            deviceManager.setMode(DeviceMode.unassigned)
                                    .subscribe {
                                        messager.showDialog(TransferAlertViewModel::class.java)
                                    }
                            activated = true
                        }
                    }
                }
    }

    /** Emits the Mare associated with this device. */
    override val mare by lazy {
        // Each emitted id is mapped to that mare's stream, and flatMap merges these streams rather
        // than replacing the earlier one.
        mareId.flatMap { mareManager.mare(it) }
    }

    /**
     * The map only widens the element type to the nullable MarePosition? that the delegate
     * expects.
     */
    override val position by ObservableExpr<MarePosition?> { marePosition.position.map<MarePosition?> { it } }

    override val menuResource: Int = R.menu.mare_mode
    override val menuEnabled: ObservableBoolean by FlowableBoolean {
        // combineLatest waits until both sources have emitted. For example, loading false with
        // monitoringState false gives true, and either one being true gives false.
        Flowable.combineLatest(mare, loading.flowable, { mare, loading ->
            !loading && !mare.monitoringState
        })
    }

    /**
     * Both credit actions share the menu's enabled state.
     */
    override val buyCreditEnabled: ObservableBoolean get() = menuEnabled
    override val allocateCreditEnabled: ObservableBoolean get() = menuEnabled

    val loading = ObservableBoolean()
    /**
     * M is API 23 and N is 24, so this is true only on API 23.
     */
    val unoptimizedBattery = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.N

    private val messaging: PushNotificationService by instance()

    fun toggle() {
        if (isMonitoring.get()) {
            messager.showDialog(DisableMonitoringPromptViewModel::class.java)
        } else {
            // requestEach emits one Permission per name, and toList gathers them so the three
            // results are judged together.
            permissions.requestEach(
                            Manifest.permission.CAMERA,
                            Manifest.permission.RECORD_AUDIO,
                            Manifest.permission.ACCESS_FINE_LOCATION
                    ).toList().subscribe { results: List<Permission>?, error ->
                        if (results != null) {
                            val permitted = results.all { it.granted }
                            if (permitted) {
                                // The health push subscription happens only after start succeeds
                                // and after the no-credit prompt transformer has run.
                                marePosition.start()
                                        .setupNetworkCall(loading)
                                        //prompt the user if no credit is assigned
                                        .compose(NoAssignedCreditPromptViewModel.handleNoCredit(this))
                                        .subscribeDefaultError(this, R.string.title_error_monitoring) {
                                            messaging.subscribeToHealthPushNotification()
                                        }
                            } else {
                                // The checks run in the fixed order camera, audio, location, so
                                // only the first denied permission gets a dialog.
                                if (results.any { it.name == Manifest.permission.CAMERA && !it.granted }) {
                                    messager.showDialog(CameraPermissionAlertViewModel::class.java)
                                } else if (results.any { it.name == Manifest.permission.RECORD_AUDIO && !it.granted }) {
                                    messager.showDialog(AudioPermissionAlertViewModel::class.java)
                                } else if (results.any { it.name == Manifest.permission.ACCESS_FINE_LOCATION && !it.granted }) {
                                    messager.showDialog(LocationPermissionAlertViewModel::class.java)
                                }
                            }
                        } else {
                            // The callback receives either a results list or an error, and the
                            // error is shown only when the list is null.
                            if (error != null) {
                                messager.presentError(error)
                            }
                        }
                    }
        }
    }

    fun showBatteryNotice() {
        messager.showDialog(BatteryNoticeViewModel::class.java)
    }

    override fun onMenuItemSelected(itemId: Int) {
        when (itemId) {
            R.id.action_mare_settings -> {
                navigation.startTask(MareSettingsViewModel::class.java, false, null)
            }
            R.id.action_view_log -> {
                //jump directly to log of current mare
                mareManager.deviceMareId().firstOrError()
                        .subscribeDefaultError(this) { mareId ->
                            navigation.startTask(LogViewModel::class.java
                                    , false, LogViewModel.arguments(mareId))
                        }
            }
        }
    }

    override fun allocateMareCredit(maxWeeks: Int) {
        // maxWeeks is passed through unchanged as the dialog's arguments.
        messager.showDialog(AllocateCreditViewModel::class.java,
                AllocateCreditViewModel.arguments(maxWeeks))
    }
}
