/*
 * A Material text field checks its own text and shows the result. On construction it picks a
 * Validator from the minLength attribute and the input type. It then listens to text changes and
 * passes a (valid, empty) pair to accept on the main thread. accept sets the tint, error message
 * and end icon on the enclosing TextInputLayout if there is one, or on the field itself.
 */
package au.com.calrevex.foalapp.view

import android.content.Context
import android.content.res.ColorStateList
import android.text.InputType
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.widget.TextViewCompat
import au.com.calrevex.foalapp.R
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.jakewharton.rxbinding2.widget.RxTextView
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit

class ValidatedEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : TextInputEditText(context, attrs), Consumer<Pair<Boolean, Boolean>> {
    /**
     * Emits the validity of each text change, and text counts as valid when no validator is set.
     * The lambda reads validator at emission time, so it sees the one chosen later in init.
     */
    val valid: Observable<Boolean>
    private var validator: Validator? = null;
    private val tintValid: ColorStateList? = ContextCompat.getColorStateList(context, R.color.accent)
    private val tintNone: ColorStateList? =
        ContextCompat.getColorStateList(context, R.color.text_grey_disabled)
    private val tintInvalid: ColorStateList? =
        ContextCompat.getColorStateList(context, R.color.red)

    init {
        valid = RxTextView.textChanges(this).map { validator?.invoke(it) ?: true }

        val array = context.obtainStyledAttributes(attrs, R.styleable.ValidatedEditText, 0, 0)
        // recycle runs even if reading throws.
        val length = try {
            array.getInteger(R.styleable.ValidatedEditText_minLength, 0)
        } finally {
            array.recycle()
        }
        // A positive minLength wins over the email check below. Password fields get a validator
        // with an error message, and other fields get one without.
        if (length > 0) {
            validator = when {
                isPasswordField() -> Validator.password(length)
                else -> Validator.minLength(length)
            }
        }
        if (validator == null && isEmailField()) {
            validator = Validator.EMAIL
        }
        // Invalid, non-empty input is reported with a delay; other states are shown at once.
        RxTextView.textChanges(this)
            .map { Pair(validator?.invoke(it) ?: true, it.isEmpty()) }
            .debounce { if (it.first || it.second) Observable.empty() else Observable.timer(500, TimeUnit.MILLISECONDS) }
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this)
    }

    private fun isEmailField(): Boolean = (inputType and TYPE_FLAGS_EMAIL) == InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS

    private fun isPasswordField(): Boolean = (inputType and TYPE_FLAGS_PASSWORD) == InputType.TYPE_TEXT_VARIATION_PASSWORD


    /**
     * Walks up the parents until it finds a TextInputLayout, returning null once a parent is no
     * longer a View.
     */
    private fun getInputLayout(): TextInputLayout? {
        var parent = parent
        while (parent is View) {
            if (parent is TextInputLayout) {
                return parent
            }
            parent = parent.parent
        }
        return null
    }

    /**
     * Receives the debounced pair. With minLength 3, typing "ab" gives (false, false), which is
     * held for 500 ms. Typing "abc" within that time emits (true, false) at once and replaces it,
     * so no error flashes. distinctUntilChanged keeps a repeated pair from arriving here.
     */
    override fun accept(pair: Pair<Boolean, Boolean>) {
        val (valid, empty) = pair
        val view = getInputLayout()
        // Error text is set only for invalid, non-empty input, and it comes from the validator's
        // message resource.
        val errorMessage = if (valid || empty) null else validator?.getErrorMessage(context)
        val tint = when {
            valid -> tintValid
            empty -> null
            else -> tintInvalid
        }
        val resId = when {
            valid -> R.drawable.ic_check
            empty -> 0
            else -> R.drawable.ic_error
        }
        if (view != null) {
            // Empty input has no tint, so the password toggle falls back to the grey tint.
            if (view.isPasswordVisibilityToggleEnabled) {
                view.setPasswordVisibilityToggleTintList(tint ?: tintNone)
            }
            view.error = errorMessage
            // Error display is switched off only when there is no message, so a message that is
            // set stays visible.
            if (errorMessage == null) {
                view.isErrorEnabled = false
            }
            ViewCompat.setBackgroundTintList(view, tint)
        } else {
            error = errorMessage
            supportBackgroundTintList = tint
        }
        // The icon goes in the end slot, and a resId of 0 leaves that slot empty.
        TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(this, 0, 0, resId, 0)
    }

    /**
     * These masks are applied to inputType before it is compared with the variation constants.
     */
    companion object {
        private const val TYPE_FLAGS_EMAIL = 240
        private const val TYPE_FLAGS_PASSWORD = 240
    }
}
