/*
 * Returns true only if every element, cast to Boolean, is true; an empty array gives true.
 */
package au.com.calrevex.foalapp.util

internal object AllTrue : (Array<Any>) -> Boolean {
    override fun invoke(input: Array<Any>): Boolean = input.all { it as Boolean }
}
