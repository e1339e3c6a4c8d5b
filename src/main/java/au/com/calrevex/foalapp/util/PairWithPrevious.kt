package au.com.calrevex.foalapp.util

import io.reactivex.functions.Function

// Pairs each value with the value seen before it (null for the first one).
internal class PairWithPrevious : Function<Any, Pair<Any?, Any>> {
    /**
     * State is per instance, so each stream needs its own instance.
     */
    private var previous: Any? = null

    override fun apply(input: Any): Pair<Any?, Any> {
        // `previous` is read before `also` overwrites it, so inputs a, b give (null, a), then (a,
        // b).
        return previous to input.also { previous = input }
    }
}
