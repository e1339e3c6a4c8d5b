/*
 * Wraps a Kotlin lambda as an RxJava Function that returns whatever the lambda returns.
 */
package au.com.calrevex.foalapp.util

import io.reactivex.functions.Function

class FunctionAdapter(private val function: (Any) -> Any) : Function<Any, Any> {

    override fun apply(t: Any) = function.invoke(t)
}
