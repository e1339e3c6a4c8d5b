/*
 * Wraps a Kotlin lambda as an RxJava Consumer and passes each accepted value to it.
 */
package au.com.calrevex.foalapp.util

import io.reactivex.functions.Consumer

class ConsumerAdapter(private val function: (Any) -> Unit) : Consumer<Any> {

    override fun accept(t: Any) = function.invoke(t)
}
