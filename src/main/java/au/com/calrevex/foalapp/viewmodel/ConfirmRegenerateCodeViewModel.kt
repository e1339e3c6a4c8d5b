/*
 * Asks the user to confirm code regeneration, then reads the device's mare id once and asks the
 * monitoring API to generate a new code for it. The dialog closes only after that call succeeds.
 */
package au.com.calrevex.foalapp.viewmodel

import au.com.calrevex.foalapp.R
import au.com.calrevex.foalapp.util.mareManager
import au.com.calrevex.foalapp.util.messager
import au.com.calrevex.foalapp.util.monitoringApi
import au.com.calrevex.foalapp.util.setupNetworkCall
import au.com.calrevex.foalapp.util.subscribeDefaultError
import au.com.calrevex.foalapp.view.PromptDialogViewModel
import io.reactivex.functions.Cancellable

class ConfirmRegenerateCodeViewModel : PromptDialogViewModel(
        R.string.title_confirm_regen,
        R.string.confirm_regen
), Cancellable {
    override fun confirm() {
        // firstOrError takes only the first id the stream emits. If the stream completes without
        // one, it errors and generateCode is never called.
        mareManager.deviceMareId().firstOrError()
                .flatMap {
                    monitoringApi.generateCode(it)
                }
                .setupNetworkCall(loading)
                .subscribeDefaultError(this) {
                    messager.dismissDialog(this)
                }
    }
}
