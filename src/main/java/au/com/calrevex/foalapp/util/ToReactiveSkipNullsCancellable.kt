/*
 * An RxJava Cancellable that, when cancel is called, removes the given callback from its
 * data-binding field so no further values are emitted.
 */
package au.com.calrevex.foalapp.util

import androidx.databinding.Observable
import io.reactivex.functions.Cancellable

class ToReactiveSkipNullsCancellable(
        private val observableField: Observable,
        private val callback: ToReactiveSkipNullsCallback
) : Cancellable {

    override fun cancel() {
        observableField.removeOnPropertyChangedCallback(callback)
    }
}
