/*
 * Base view model for a prompt dialog with no input. Resource ids become the title and message
 * text, the positive button calls the subclass's confirm, and the negative button and default
 * cancel dismiss the dialog through messager. A subclass shows a cancel button only by also
 * implementing Cancellable.
 */
package au.com.calrevex.foalapp.view

import android.content.Context
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import au.com.calrevex.foalapp.util.DefaultKodeinInjected
import au.com.calrevex.foalapp.util.messager
import com.github.salomonbrys.kodein.KodeinInjected
import io.reactivex.functions.Cancellable

abstract class PromptDialogViewModel(val title: Int?,
                                     val message: Int) :
        KodeinInjected by DefaultKodeinInjected(),
        DialogViewModel {

    override val positiveButton: Int = android.R.string.ok
    // only subclasses that can be cancelled get a negative button
    override val negativeButton: Int? by lazy {
        if (this is Cancellable) android.R.string.cancel else null
    }
    override val input: ObservableField<String> = ObservableField("")
    override val loading: ObservableBoolean = ObservableBoolean(false)

    override fun positive() {
        confirm()
    }

    override fun negative() = cancel()

    open fun cancel() {
        messager.dismissDialog(this)
    }

    /**
     * A null title resource gives no title text at all, rather than an empty string.
     */
    override fun title(context: Context): String? = title?.let(context::getString)

    override fun message(context: Context): String = context.getString(message)

    abstract fun confirm()
}
