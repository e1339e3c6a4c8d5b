/*
 * Casts elements to (id, value) pairs, sorts them by value and returns the ids. For example,
 * (a,3),(b,1) gives [b,a].
 */
package au.com.calrevex.foalapp.util

internal object SortedPairsToList : (Array<Any>) -> List<Any> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Array<Any>): List<Any> {
        return input.map { it as Pair<Any, Comparable<*>> }.sortedWith(SecondComparator()).map { it.first }
    }
}
