/*
 * Shows the removed-mare error prompt, and confirming calls navigation.exit(true) rather than
 * going back.
 */
package au.com.calrevex.foalapp.viewmodel

import au.com.calrevex.foalapp.R
import au.com.calrevex.foalapp.util.navigation
import au.com.calrevex.foalapp.view.PromptDialogViewModel

class RemovedMareViewModel : PromptDialogViewModel(R.string.title_error_removed, R.string.error_removed) {

    override fun confirm() {
        navigation.exit(true)
    }

}
