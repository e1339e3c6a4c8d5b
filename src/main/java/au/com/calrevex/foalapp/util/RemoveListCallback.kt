/*
 * Cancellable that removes a ListChangedCallback from its list. ListSubscriber installs it so that
 * disposal ends list emissions.
 */
package au.com.calrevex.foalapp.util

import androidx.databinding.ObservableList
import io.reactivex.functions.Cancellable

internal class RemoveListCallback(
        private val list: ObservableList<Any?>,
        private val callback: ListChangedCallback
) : Cancellable {
    override fun cancel() = list.removeOnListChangedCallback(callback)
}
