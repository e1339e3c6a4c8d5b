/*
 * Asks for camera, microphone and fine location permissions when the prompt is confirmed, then
 * either starts position monitoring or routes to the follow-up message or dialog for the denied
 * permission. The three requests are gathered into one list, so a single callback sees every
 * result at once. The when block then takes at most one branch, checking camera before audio
 * before location. Every outcome except starting monitoring dismisses this dialog at once, while
 * the monitoring path dismisses it only after the start call succeeds.
 */
package au.com.calrevex.foalapp.viewmodel

import android.Manifest

import au.com.calrevex.foalapp.R
import au.com.calrevex.foalapp.util.marePosition
import au.com.calrevex.foalapp.util.messager
import au.com.calrevex.foalapp.util.permissions
import au.com.calrevex.foalapp.util.setupNetworkCall
import au.com.calrevex.foalapp.util.subscribeDefaultError
import au.com.calrevex.foalapp.view.PromptDialogViewModel

import io.reactivex.functions.Cancellable

import timber.log.Timber

class CameraPermissionAlertViewModel : PromptDialogViewModel(R.string.title_error_camera_permission, R.string.error_camera_permission), Cancellable {

    override fun confirm() {
        // toList collects the per-permission results into one list emitted once, so the callback
        // receives either that list or an error, never both.
        permissions.requestEach(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.ACCESS_FINE_LOCATION).toList().subscribe { results, error ->
            if (results != null) {
                when {
                    results.all { it.granted }                                      -> {
                        // The start call runs with the dialog's loading flag and passes through
                        // handleNoCredit from the no-credit prompt before reaching the default
                        // error handler titled with the monitoring error.
                        marePosition.start().setupNetworkCall(loading).compose(NoAssignedCreditPromptViewModel.handleNoCredit(this))
                                .subscribeDefaultError(this, R.string.title_error_monitoring) {
                                    if (Timber.treeCount() > 0) Timber.d("Monitoring started")
                                    messager.dismissDialog(this)
                                }

                    }
                    // Branches are checked in order, so if camera and audio are both denied only
                    // the camera message appears; this case shows a plain message rather than
                    // another dialog.
                    results.any { it.name == Manifest.permission.CAMERA && !it.granted }            -> {
                        messager.dismissDialog(this)
                        messager.showMessage(R.string.error_camera_permission)
                    }
                    results.any { it.name == Manifest.permission.RECORD_AUDIO && !it.granted }      -> {
                        messager.dismissDialog(this)
                        messager.showDialog(AudioPermissionAlertViewModel::class.java, null, null)
                    }
                    results.any { it.name == Manifest.permission.ACCESS_FINE_LOCATION && !it.granted } -> {
                        messager.dismissDialog(this)
                        messager.showDialog(LocationPermissionAlertViewModel::class.java, null, null)
                    }
                }
            } else if (error != null) {
                messager.dismissDialog(this)
                messager.presentError(error)
            }
        }
    }
}
