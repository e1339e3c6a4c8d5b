/*
 * Shows the battery warning as a prompt dialog, and confirming only dismisses it with no further
 * action.
 */
package au.com.calrevex.foalapp.viewmodel

import au.com.calrevex.foalapp.R
import au.com.calrevex.foalapp.util.messager
import au.com.calrevex.foalapp.view.PromptDialogViewModel

class BatteryNoticeViewModel : PromptDialogViewModel(
  R.string.label_battery_warning,
  R.string.notice_battery_warning
) {
  override fun confirm() {
    messager.dismissDialog(this)
  }
}
