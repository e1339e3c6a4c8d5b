/*
 * Lets the user rename the current mare through an input dialog. The dialog asks for a capitalised
 * person-style name and passes the entered text to mareManager.setName. The dialog closes once
 * that call completes.
 */
package au.com.calrevex.foalapp.viewmodel

import android.text.InputType

import au.com.calrevex.foalapp.R
import au.com.calrevex.foalapp.util.mareManager
import au.com.calrevex.foalapp.util.messager
import au.com.calrevex.foalapp.util.setupNetworkCall
import au.com.calrevex.foalapp.util.subscribeDefaultError
import au.com.calrevex.foalapp.view.InputDialogViewModel

class RenameMareViewModel : InputDialogViewModel(
    R.string.title_prompt_mare_name,
    null,
    R.string.hint_name,
    InputType.TYPE_CLASS_TEXT or
            InputType.TYPE_TEXT_VARIATION_PERSON_NAME or
            InputType.TYPE_TEXT_FLAG_CAP_WORDS
) {

    /**
     * The call runs with the dialog's loading flag attached. Only the completion block dismisses
     * the dialog, so failures go to the default error handling instead.
     */
    override fun confirm(enteredText: String) {
        mareManager.setName(enteredText)
            .setupNetworkCall(loading)
            .subscribeDefaultError(this) {
                messager.dismissDialog(this)
            }
    }
}
