/*
 * Describes what a dialog shows and how it reacts. Each default means no title, message or
 * buttons, input turned off with plain text type, and button callbacks that do nothing, so
 * implementers override only what they use.
 */
package au.com.calrevex.foalapp.view

import android.content.Context
import android.text.InputType

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

interface DialogViewModel : BindingDialogFragmentDisplayable {
    val loading: ObservableBoolean
        get() = ObservableBoolean(false)

    fun title(context: Context): String? = null
    fun message(context: Context): String? = null

    val positiveButton: Int?
        get() = null

    val negativeButton: Int?
        get() = null

    val neutralButton: Int?
        get() = null

    /**
     * When false, input, inputType and inputHint are presumably ignored by whatever shows the
     * dialog.
     */
    val inputEnabled
        get() = false

    val inputType: Int
        get() = InputType.TYPE_CLASS_TEXT

    val input: ObservableField<String>?
        get() = null

    val inputHint: Int?
        get() = null

    @Suppress("EmptyFunctionBlock")
    fun negative() {}
    @Suppress("EmptyFunctionBlock")
    fun neutral() {}
    @Suppress("EmptyFunctionBlock")
    fun positive() {}
}
