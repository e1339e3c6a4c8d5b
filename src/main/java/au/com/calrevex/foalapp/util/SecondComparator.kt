/*
 * Orders pairs by their second component alone. Values of types that cannot be compared with each
 * other can throw.
 */
package au.com.calrevex.foalapp.util

import kotlin.comparisons.compareValues

internal class SecondComparator<T : Any> : Comparator<Pair<T, Comparable<*>>> {
    override fun compare(lhs: Pair<T, Comparable<*>>,
                         rhs: Pair<T, Comparable<*>>): Int = compareValues(lhs.second, rhs.second)
}
