/*
 * Untitled prompt that reports a missing session; confirming ends the current navigation task.
 */
package au.com.calrevex.foalapp.viewmodel

import au.com.calrevex.foalapp.R
import au.com.calrevex.foalapp.util.navigation
import au.com.calrevex.foalapp.view.PromptDialogViewModel

class NoSessionDialogViewModel : PromptDialogViewModel(null, R.string.error_no_session) {

  override fun confirm() {
    navigation.endTask()
  }
}
