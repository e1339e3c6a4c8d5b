/*
 * Error mapper that turns a TimeoutException into normal completion and passes every other error
 * on as a failing Completable.
 */
package au.com.calrevex.foalapp.util

import io.reactivex.Completable
import io.reactivex.CompletableSource
import java.util.concurrent.TimeoutException

object SwallowTimeout : (Throwable) -> CompletableSource {
    override fun invoke(input: Throwable): CompletableSource {
        return if (input is TimeoutException) Completable.complete() else Completable.error(input)
    }
}
