/*
 * Collects a mare name in a text dialog, creates the mare and then switches the device into mare
 * mode. Once both steps succeed, it closes the dialog and swaps the content for the pouch prompt.
 */
package au.com.calrevex.foalapp.viewmodel

import android.text.InputType
import au.com.calrevex.foalapp.R
import au.com.calrevex.foalapp.model.DeviceMode
import au.com.calrevex.foalapp.util.deviceManager
import au.com.calrevex.foalapp.util.mareManager
import au.com.calrevex.foalapp.util.messager
import au.com.calrevex.foalapp.util.navigation
import au.com.calrevex.foalapp.util.setupNetworkCall
import au.com.calrevex.foalapp.util.subscribeDefaultError
import au.com.calrevex.foalapp.view.InputDialogViewModel

class CreateMareViewModel : InputDialogViewModel(
        R.string.title_mare_name,
        null,
        R.string.hint_mare_name,
        InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PERSON_NAME or InputType.TYPE_TEXT_FLAG_CAP_WORDS
) {
    override fun confirm(enteredText: String) {
        // trimEnd strips only trailing whitespace, so " Bella " is sent as " Bella". andThen
        // starts setMode only after create completes, so a failed create never changes the device
        // mode.
        mareManager.create(enteredText.trimEnd())
                .andThen(deviceManager.setMode(DeviceMode.mare))
                .setupNetworkCall(loading)
                .subscribeDefaultError(this) {
                    onMareCreated()
                }
    }

    private fun onMareCreated() {
        // The dialog is dismissed first, then the main content is replaced, so the prompt does not
        // open underneath a dialog that is still showing.
        messager.dismissDialog(this)
        navigation.replaceContent(
                PouchPromptViewModel::class.java,
                PouchPromptViewModel.arguments(false, true)
        )
    }
}
