/*
 * Ignores the given Long and returns a Flowable that never emits, completes or fails.
 */
package au.com.calrevex.foalapp.util

import io.reactivex.Flowable
import org.reactivestreams.Publisher

internal object NeverPublisher : (Long) -> Publisher<Any> {
    override fun invoke(input: Long): Publisher<Any> = Flowable.never<Any>()
}
