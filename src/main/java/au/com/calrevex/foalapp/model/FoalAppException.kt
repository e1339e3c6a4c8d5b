/*
 * Base app error whose defaults describe an unknown failure: a generic localized message, no
 * title, and isUnknown true.
 */
package au.com.calrevex.foalapp.model

import android.content.Context
import au.com.calrevex.foalapp.R

open class FoalAppException(message: String? = null, cause: Throwable? = null) : Exception(message, cause) {
    open fun message(context: Context): String = context.getString(R.string.error_unknown)
    open fun isUnknown() = true
    open fun title(context: Context): String? = null
}
