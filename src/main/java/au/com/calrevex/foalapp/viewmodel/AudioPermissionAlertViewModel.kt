/*
 * Explains the missing microphone permission and, on confirm, asks for RECORD_AUDIO. If the
 * permission is granted, it starts mare position monitoring, routing the no-credit case through
 * NoAssignedCreditPromptViewModel.handleNoCredit, and closes the dialog from the final callback.
 * Otherwise it closes the dialog and shows the permission error as a message.
 */
package au.com.calrevex.foalapp.viewmodel

import android.Manifest
import au.com.calrevex.foalapp.R
import au.com.calrevex.foalapp.util.messager
import au.com.calrevex.foalapp.util.marePosition
import au.com.calrevex.foalapp.util.permissions
import au.com.calrevex.foalapp.util.setupNetworkCall
import au.com.calrevex.foalapp.util.subscribeDefaultError
import au.com.calrevex.foalapp.view.PromptDialogViewModel
import io.reactivex.functions.Cancellable
import timber.log.Timber

class AudioPermissionAlertViewModel : PromptDialogViewModel(
  R.string.title_error_mic_permission,
  R.string.error_mic_permission
), Cancellable {
  override fun confirm() {
    permissions.request(Manifest.permission.RECORD_AUDIO)
      .subscribe { audioGranted ->
        if (audioGranted) {
          marePosition
            .start()
            .setupNetworkCall(loading)
            .compose(NoAssignedCreditPromptViewModel.handleNoCredit(this))
            .subscribeDefaultError(
              this,
              R.string.title_error_monitoring) {
                // Logs only when at least one Timber tree is planted.
                if (Timber.treeCount() > 0) Timber.d("Monitoring started")
                messager.dismissDialog(this@AudioPermissionAlertViewModel)
              }
        } else {
          messager.dismissDialog(this)
          messager.showMessage(R.string.error_mic_permission)
        }
      }
  }
}
