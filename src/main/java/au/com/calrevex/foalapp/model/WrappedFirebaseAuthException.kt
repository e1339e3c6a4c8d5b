/*
 * Wraps a Firebase auth error as an app exception, keeping its error code.
 */
package au.com.calrevex.foalapp.model

import android.content.Context
import com.google.firebase.auth.FirebaseAuthException

class WrappedFirebaseAuthException(cause: FirebaseAuthException)
    : FoalAppException("${cause.errorCode}: ${cause.message}", cause) {

    val errorCode: String = cause.errorCode

    /**
     * Returns the cause's message without the code prefix, or the superclass text when either is
     * null.
     */
    override fun message(context: Context): String =
            cause?.message ?: super.message(context)
}
