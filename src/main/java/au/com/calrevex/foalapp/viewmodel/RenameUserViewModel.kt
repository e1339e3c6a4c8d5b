/*
 * Renames the signed-in user from an input dialog. It uses the same title-less prompt and
 * name-style input flags as the mare rename, but sends the text to user.setName.
 */
package au.com.calrevex.foalapp.viewmodel

import android.text.InputType

import au.com.calrevex.foalapp.R
import au.com.calrevex.foalapp.util.messager
import au.com.calrevex.foalapp.util.user
import au.com.calrevex.foalapp.util.setupNetworkCall
import au.com.calrevex.foalapp.util.subscribeDefaultError
import au.com.calrevex.foalapp.view.InputDialogViewModel

class RenameUserViewModel : InputDialogViewModel(
    R.string.title_prompt_user_name,
    null,
    R.string.hint_name,
    InputType.TYPE_CLASS_TEXT or
            InputType.TYPE_TEXT_VARIATION_PERSON_NAME or
            InputType.TYPE_TEXT_FLAG_CAP_WORDS
) {
    /**
     * The dialog is dismissed only from the completion block, so a failed rename leaves it on
     * screen with its text intact.
     */
    override fun confirm(enteredText: String) {
        user.setName(enteredText)
            .setupNetworkCall(loading)
            .subscribeDefaultError(this) {
                messager.dismissDialog(this)
            }
    }
}
