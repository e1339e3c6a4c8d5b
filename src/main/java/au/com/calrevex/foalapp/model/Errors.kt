/*
 * Maps any throwable onto the FoalAppException hierarchy. App errors pass through unchanged, and
 * Firebase auth errors are wrapped. Network-like failures become NetworkException. HTTP errors
 * whose body decodes with a code become ApiErrorException. Everything else becomes a plain
 * FoalAppException keeping the message and cause.
 */
package au.com.calrevex.foalapp.model

import com.google.firebase.FirebaseException
import com.google.firebase.FirebaseNetworkException
import com.google.firebase.auth.FirebaseAuthException
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException
import retrofit2.HttpException

@Suppress("BlockingMethodInNonBlockingContext")
fun Throwable.parseAppError(moshi: Moshi): FoalAppException {
    return when {
        this is FoalAppException -> this
        this is FirebaseAuthException -> WrappedFirebaseAuthException(this)
        this is FirebaseNetworkException -> NetworkException(this)
        // This runs after the specific Firebase checks and matches case-insensitively, so a
        // message such as "HTTP 503" counts as a network failure.
        this is FirebaseException && (message?.contains("network", true) == true || message?.contains("HTTP", true) == true) -> NetworkException(this)
        this is SocketTimeoutException -> NetworkException(this)
        this is UnknownHostException -> NetworkException(this)
        this is TimeoutException -> NetworkException(this)
        // SocketTimeoutException and UnknownHostException are IOException subclasses, so this
        // branch catches any remaining I/O failure.
        this is IOException -> NetworkException(this)
        this is HttpException -> {
            val apiError: ApiError? = try {
                val jsonAdapter = moshi.adapter(ApiError::class.java)
                jsonAdapter.fromJson(this.response()?.errorBody()!!.source())
            } catch (e: Exception){
                // an unreadable or malformed error body yields no API error
                if(!listOf(IOException::class.java, JsonDataException::class.java).any { it.isInstance(e) }){
                    // Only IOException and JsonDataException are absorbed as no error body; any
                    // other exception propagates out of parseAppError.
                    throw e
                }
                null
            }

            if (apiError?.code != null) {
                ApiErrorException(apiError, this)
            } else {
                FoalAppException(message, this)
            }
        }
        else -> FoalAppException(message, this)
    }
}
