/*
 * Prompts about the location permission: confirming requests fine location, and if granted starts
 * mare position monitoring with loading tracking and the no-credit handling applied, closing the
 * dialog once it starts; if refused, it closes the dialog and shows the permission error as a
 * message.
 */
package au.com.calrevex.foalapp.viewmodel

import android.Manifest

import au.com.calrevex.foalapp.R
import au.com.calrevex.foalapp.util.setupNetworkCall
import au.com.calrevex.foalapp.util.subscribeDefaultError
import au.com.calrevex.foalapp.util.marePosition
import au.com.calrevex.foalapp.util.messager
import au.com.calrevex.foalapp.util.permissions
import au.com.calrevex.foalapp.view.PromptDialogViewModel

import io.reactivex.functions.Cancellable

import timber.log.Timber

class LocationPermissionAlertViewModel : PromptDialogViewModel(
        R.string.title_error_location_permission,
        R.string.error_location_permission), Cancellable {

    override fun confirm() {
        permissions.request(Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe { locationGranted ->
                    if (locationGranted) {
                        marePosition.start()
                                .setupNetworkCall(loading)
                                .compose(NoAssignedCreditPromptViewModel.handleNoCredit(this))
                                .subscribeDefaultError(this, R.string.title_error_monitoring) {
                                    // Only logs when a Timber tree is planted.
                                    if (Timber.treeCount() > 0) {
                                        Timber.d("Monitoring started")
                                    }
                                    messager.dismissDialog(this)
                                }
                    } else {
                        // Refusal closes the dialog without starting monitoring.
                        messager.dismissDialog(this)
                        messager.showMessage(R.string.error_location_permission)
                    }
                }
    }
}
