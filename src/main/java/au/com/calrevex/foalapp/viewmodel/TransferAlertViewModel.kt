/*
 * Prompt alerting the user about a mare transfer; confirming calls navigation.exit with true.
 */
package au.com.calrevex.foalapp.viewmodel

import au.com.calrevex.foalapp.R
import au.com.calrevex.foalapp.util.navigation
import au.com.calrevex.foalapp.view.PromptDialogViewModel

class TransferAlertViewModel : PromptDialogViewModel(R.string.title_mare_transfer_alert, R.string.mare_transfer_alert) {
    override fun confirm() {
        navigation.exit(true)
    }
}
