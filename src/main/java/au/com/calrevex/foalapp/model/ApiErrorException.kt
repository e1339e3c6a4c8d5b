/*
 * Wraps an HTTP failure with its parsed ApiError, resolves the numeric code to an ApiError.Code,
 * and picks user-facing message and title text from it.
 */
package au.com.calrevex.foalapp.model

import android.content.Context
import retrofit2.HttpException

class ApiErrorException(val error: ApiError, cause: HttpException) : FoalAppException(error.message, cause) {
    companion object {
        /**
         * Built once from every Code; a missing or unlisted value falls to UNKNOWN below.
         */
        val CODE_LOOKUP = ApiError.Code.values().associateBy { it.value }
    }

    /** Unknown or null error.code **/
    private val unknown by lazy { code == ApiError.Code.UNKNOWN }

    val code: ApiError.Code = CODE_LOOKUP[error.code] ?: ApiError.Code.UNKNOWN

    /** This error is not a known api error **/
    override fun isUnknown() = unknown

    /** Prefer message resource > error message > default message **/
    override fun message(context: Context) = if (isUnknown() || code.messageResource == 0 && error.message == null)
        /**
         * For example, code 10211 shows the error_no_credit resource, while an unlisted code uses
         * the superclass message.
         */
        super.message(context)
    else if (code.messageResource == 0) error.message ?: ""
    else context.getString(code.messageResource)

    override fun title(context: Context) = if (code.titleResource == 0) super.title(context)
    else context.getString(code.titleResource)
}
