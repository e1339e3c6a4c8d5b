/*
 * Turns data-binding list change events into Rx emissions. Every kind of change, whether moved,
 * removed, changed, inserted or whole-list, leads to the same result: a fresh copy of the entire
 * list is emitted.
 */
package au.com.calrevex.foalapp.util

import androidx.databinding.ObservableList
import io.reactivex.ObservableEmitter

/**
 * The list held here, not the sender argument, is the one copied. ListSubscriber passes in the
 * same list it registers this callback on.
 */
internal class ListChangedCallback(
        private val emitter: ObservableEmitter<List<Any?>>,
        private val list: ObservableList<Any?>
) : ObservableList.OnListChangedCallback<ObservableList<Any?>>() {
    /**
     * Positions and counts are ignored. toList copies the list, so later edits cannot alter values
     * already emitted.
     */
    override fun onItemRangeMoved(sender: ObservableList<Any?>, fromPosition: Int, toPosition: Int, itemCount: Int) =
            emitter.onNext(list.toList())

    override fun onItemRangeRemoved(sender: ObservableList<Any?>, positionStart: Int, itemCount: Int) =
            emitter.onNext(list.toList())

    override fun onItemRangeChanged(sender: ObservableList<Any?>, positionStart: Int, itemCount: Int) =
            emitter.onNext(list.toList())

    override fun onItemRangeInserted(sender: ObservableList<Any?>, positionStart: Int, itemCount: Int) =
            emitter.onNext(list.toList())

    override fun onChanged(sender: ObservableList<Any?>) =
            emitter.onNext(list.toList())
}
