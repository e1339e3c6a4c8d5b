/*
 * Every Throwable matches the first branch, so each error is turned into a Completable that
 * completes normally and the error is dropped.
 */
package au.com.calrevex.foalapp.util

import io.reactivex.Completable
import io.reactivex.CompletableSource

object SwallowErrorsFunction : (Throwable) -> CompletableSource {

    // Complete on eror
    override fun invoke(error: Throwable): CompletableSource = when (error) {
        is Throwable -> Completable.complete()
        else -> Completable.error(error)
    }
}
