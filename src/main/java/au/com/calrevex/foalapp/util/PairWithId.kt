/*
 * Pairs each comparable value with a fixed id, giving an (id, value) pair.
 */
package au.com.calrevex.foalapp.util

internal class PairWithId<T : Any>(private val id: T) : (Comparable<*>) -> Pair<T, Comparable<*>> {
    override fun invoke(input: Comparable<*>): Pair<T, Comparable<*>> = id to input
}
