/*
 * Confirms switching monitoring off. It stops mare position tracking, and only after that succeeds
 * does it log, close the dialog and unsubscribe from health push notifications.
 */
package au.com.calrevex.foalapp.viewmodel

import au.com.calrevex.foalapp.R
import au.com.calrevex.foalapp.service.PushNotificationService
import au.com.calrevex.foalapp.util.marePosition
import au.com.calrevex.foalapp.util.messager
import au.com.calrevex.foalapp.util.setupNetworkCall
import au.com.calrevex.foalapp.util.subscribeDefaultError
import au.com.calrevex.foalapp.view.PromptDialogViewModel
import com.github.salomonbrys.kodein.instance
import io.reactivex.functions.Cancellable
import timber.log.Timber

class DisableMonitoringPromptViewModel : PromptDialogViewModel(
        R.string.title_monitoring_off,
        R.string.monitoring_off
), Cancellable {
    /**
     * The push service is resolved through Kodein's instance() delegate rather than a shared
     * helper.
     */
    private val messaging:PushNotificationService by instance()

    override fun confirm() {
        marePosition.stop()
                .setupNetworkCall(loading)
                .subscribeDefaultError(this) {
                    // The debug line is written only when at least one Timber tree is planted.
                    if (Timber.treeCount() > 0) {
                        Timber.d("Monitoring stopped")
                    }
                    messager.dismissDialog(this)
                    // Unsubscribing happens after the dialog closes and only on success, so a
                    // failed stop leaves the subscription in place.
                    messaging.unsubscribeFromHealthPushNotification()
                }
    }
}
