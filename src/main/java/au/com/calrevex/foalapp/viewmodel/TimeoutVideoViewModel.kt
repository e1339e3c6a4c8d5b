package au.com.calrevex.foalapp.viewmodel

import au.com.calrevex.foalapp.R
import au.com.calrevex.foalapp.util.navigation
import au.com.calrevex.foalapp.view.PromptDialogViewModel

class TimeoutVideoViewModel : PromptDialogViewModel(titleText = R.string.title_error_no_video, bodyText = R.string.error_no_video) {
    /**
     * Confirming ends the whole task, not just this dialog.
     */
    override fun confirm() {
        navigation.endTask()
    }
}
