/*
 * Emits a data-binding list's contents as soon as the source is subscribed, then a new copy after
 * each change.
 */
package au.com.calrevex.foalapp.util

import androidx.databinding.ObservableList
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

class ListSubscriber(private val list: ObservableList<Any?>) : ObservableOnSubscribe<List<Any?>> {
    override fun subscribe(emitter: ObservableEmitter<List<Any?>>) {
        emitter.onNext(list.toList())
        val callback = ListChangedCallback(emitter, list)
        list.addOnListChangedCallback(callback)
        // On disposal the callback is removed, so the list stops pushing into this emitter.
        emitter.setCancellable(RemoveListCallback(list, callback))
    }
}
