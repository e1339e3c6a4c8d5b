package au.com.calrevex.foalapp.model

import android.content.Context
import androidx.annotation.StringRes

/**
 * Exception that indicates that an error has occurred and that the use case is known.
 */
abstract class ExpectedCaseException(
    @StringRes val messageResource: Int,
    @StringRes val titleResource: Int = 0,
    cause: Throwable? = null
) : FoalAppException(cause?.message, cause) {
    /**
     * The cause's message only feeds Exception.message. The text shown to users always comes from
     * messageResource.
     */
    override fun message(context: Context): String = context.getString(messageResource)
    /**
     * Zero is the "no title" sentinel, since 0 is never a valid resource id.
     */
    override fun title(context: Context): String? = titleResource.takeIf { it != 0 }?.let { context.getString(it) }
    override fun isUnknown() = false
}
