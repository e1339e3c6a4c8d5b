/*
 * An RxJava Cancellable that, when cancel is called, detaches the given callback from its
 * data-binding field, so changes stop reaching the emitter.
 */
package au.com.calrevex.foalapp.util

import androidx.databinding.Observable
import io.reactivex.functions.Cancellable

class ToReactiveCancellable(
        private val observableField: Observable,
        private val callback: ToReactiveCallback
) : Cancellable {

    override fun cancel() {
        observableField.removeOnPropertyChangedCallback(callback)
    }
}
