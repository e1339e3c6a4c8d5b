/*
 * Maps any error to an empty Flowable and ignores the error itself.
 */
package au.com.calrevex.foalapp.util

import io.reactivex.Flowable
import org.reactivestreams.Publisher

internal object EmptyPublisher : (Throwable) -> Publisher<Any> {
    override fun invoke(input: Throwable): Publisher<Any> = Flowable.empty()
}
