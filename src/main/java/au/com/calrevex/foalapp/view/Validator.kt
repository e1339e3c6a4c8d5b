/*
 * Wraps a text predicate together with an optional string resource, and argument, for its error
 * message. Instances come from the companion: email, minimum length without a message, and
 * password length with the length as the message argument.
 */
package au.com.calrevex.foalapp.view

import android.content.Context
import au.com.calrevex.foalapp.R
import au.com.calrevex.foalapp.util.isEmail

class Validator(val errorMessage: Int = 0, private val errorMessageArgument: Any? = null, val map: (CharSequence) -> Boolean) {
    operator fun invoke(text: CharSequence): Boolean = map.invoke(text)

    fun getErrorMessage(context: Context): String =
        if (errorMessage == 0) "" else if (errorMessageArgument == null) context.getString(
            errorMessage
        ) else context.getString(errorMessage, errorMessageArgument)

    companion object {
        val EMAIL = Validator(R.string.error_invalid_email) { it.trimEnd().isEmail() }

        // Trailing spaces do not count, so "ab  " fails length 3.
        fun minLength(length: Int) = Validator { !it.isBlank() && it.trimEnd().length >= length }

        fun password(length: Int) = Validator(R.string.error_short_password, length) { it.length >= length }
    }
}
