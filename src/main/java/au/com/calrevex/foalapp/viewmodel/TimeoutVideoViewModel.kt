/*
 * Prompt shown when no video is available; confirming ends the current navigation task.
 */
package au.com.calrevex.foalapp.viewmodel

import au.com.calrevex.foalapp.R
import au.com.calrevex.foalapp.util.navigation
import au.com.calrevex.foalapp.view.PromptDialogViewModel

class TimeoutVideoViewModel : PromptDialogViewModel(R.string.title_error_no_video, R.string.error_no_video) {
    override fun confirm() {
        navigation.endTask()
    }
}
