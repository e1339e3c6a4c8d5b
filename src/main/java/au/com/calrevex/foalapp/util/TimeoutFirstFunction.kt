/*
 * Maps any input to a Flowable that never emits, errors or completes.
 */
package au.com.calrevex.foalapp.util

import io.reactivex.Flowable
import org.reactivestreams.Publisher

internal object TimeoutFirstFunction : (Any?) -> Publisher<*> {

    // Never emits
    override fun invoke(input: Any?): Publisher<*> = Flowable.never<Any>()
}
