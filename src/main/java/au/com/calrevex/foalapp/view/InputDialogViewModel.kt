/*
 * Base view model for a dialog that asks for a line of text. It turns string resource ids into the
 * title and message, keeps the entered text in an observable field, and on the positive button
 * hands the trimmed text to the subclass's confirm. The negative button and cancel dismiss the
 * dialog through messager.
 */
package au.com.calrevex.foalapp.view

import android.content.Context
import android.text.InputType
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import au.com.calrevex.foalapp.util.DefaultKodeinInjected
import au.com.calrevex.foalapp.util.messager
import com.github.salomonbrys.kodein.KodeinInjected
import io.reactivex.functions.Cancellable

abstract class InputDialogViewModel(val title: Int,
                                    val message: Int?,
                                    override val inputHint: Int,
                                    override val inputType: Int) :
        KodeinInjected by DefaultKodeinInjected(),
        DialogViewModel,
        Cancellable {

    override val positiveButton: Int = android.R.string.ok
    override val negativeButton: Int = android.R.string.cancel
    override val inputEnabled: Boolean = true
    override val input = ObservableField<String>("")
    override val loading = ObservableBoolean(false)

    override fun positive() {
        // A null field confirms nothing, while an empty field still confirms "". Input "  Ann "
        // reaches confirm as "Ann".
        input.get()?.let {
            confirm(it.trim())
        }
    }

    override fun negative() = cancel()

    override fun cancel() {
        messager.dismissDialog(this)
    }

    override fun title(context: Context): String = context.getString(title)

    override fun message(context: Context): String? = message?.let { context.getString(it) }

    abstract fun confirm(enteredText: String)

    companion object {
        // Plain text input using the person-name variation, with each word capitalised.
        const val NAME_INPUT_TYPE = InputType.TYPE_TEXT_FLAG_CAP_WORDS or InputType.TYPE_TEXT_VARIATION_PERSON_NAME or InputType.TYPE_CLASS_TEXT
    }
}
