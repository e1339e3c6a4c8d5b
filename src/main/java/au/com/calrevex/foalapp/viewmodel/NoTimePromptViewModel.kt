/*
 * Prompt shown when no time is left; confirming dismisses it and starts the store task.
 */
package au.com.calrevex.foalapp.viewmodel

import au.com.calrevex.foalapp.R
import au.com.calrevex.foalapp.util.messager
import au.com.calrevex.foalapp.util.navigation
import au.com.calrevex.foalapp.view.PromptDialogViewModel

import io.reactivex.functions.Cancellable

class NoTimePromptViewModel : PromptDialogViewModel(R.string.title_error_no_time, R.string.error_no_time), Cancellable {

  override fun confirm() {
    // Dismisses first so this prompt is not left showing over the store.
    messager.dismissDialog(this)
    navigation.startTask(StoreViewModel::class.java, false, null)
  }
}
