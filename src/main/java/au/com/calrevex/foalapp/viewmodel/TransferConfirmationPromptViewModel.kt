/*
 * Prompt asking the user to confirm moving a mare to this device, with the mare id supplied
 * through a Bundle. Confirming runs one chain: it requests the transfer for that id and this
 * device's id, then waits until the device's mare id stream emits the same id, then sets the
 * device to mare mode. Every step shares one loading flag through setupNetworkCall. Errors go to
 * subscribeDefaultError with the transfer error title. On success the prompt is dismissed and the
 * pouch prompt replaces the content.
 */
package au.com.calrevex.foalapp.viewmodel

import android.os.Bundle
import au.com.calrevex.foalapp.R
import au.com.calrevex.foalapp.model.DeviceMode
import au.com.calrevex.foalapp.service.transferMare
import au.com.calrevex.foalapp.util.DefaultArgumentsAware
import au.com.calrevex.foalapp.util.deviceManager
import au.com.calrevex.foalapp.util.mareManager
import au.com.calrevex.foalapp.util.messager
import au.com.calrevex.foalapp.util.monitoringApi
import au.com.calrevex.foalapp.util.navigation
import au.com.calrevex.foalapp.util.setupNetworkCall
import au.com.calrevex.foalapp.util.subscribeDefaultError
import au.com.calrevex.foalapp.view.PromptDialogViewModel
import com.github.vmironov.jetpack.arguments.ArgumentsAware
import com.github.vmironov.jetpack.arguments.ArgumentsVar
import io.reactivex.functions.Cancellable

class TransferConfirmationPromptViewModel : PromptDialogViewModel(R.string.title_transfer_confirm, R.string.transfer_confirm), Cancellable, ArgumentsAware by DefaultArgumentsAware() {
    companion object {
        /**
         * Key shared by arguments() and the id delegate, so both must use it.
         */
        private const val ID = "id"

        fun arguments(mareId: String): Bundle {
            val bundle = Bundle()
            bundle.putString(ID, mareId)
            return bundle
        }
    }

    /**
     * Read from the arguments Bundle under ID, so the prompt must be opened with the Bundle from
     * arguments(mareId).
     */
    val id: String by ArgumentsVar(String::class.java, null, this, ID, null)

    override fun confirm() {
        monitoringApi.transferMare(id, deviceManager.deviceId)
                .flatMap {
                    // Wait until the transferred mare is the one assigned to this device
                    mareManager.deviceMareId().filter { it == id }.firstOrError()
                }
                .flatMapCompletable {
                    // Runs only once the device reports the transferred id. An id stream that
                    // completes without that id fails the chain through firstOrError.
                    deviceManager.setMode(DeviceMode.mare)
                }
                .setupNetworkCall(loading)
                .subscribeDefaultError(this, R.string.title_error_transfer) {
                    messager.dismissDialog(this)
                    navigation.replaceContent(PouchPromptViewModel::class.java, PouchPromptViewModel.arguments(false, true))
                }
    }
}
