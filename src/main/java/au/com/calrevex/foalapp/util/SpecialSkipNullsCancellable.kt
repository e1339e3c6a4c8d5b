/*
 * An RxJava Cancellable that, when cancel is called, removes the given callback from its
 * data-binding field and so stops values being forwarded.
 */
package au.com.calrevex.foalapp.util

import androidx.databinding.Observable
import io.reactivex.functions.Cancellable

class SpecialSkipNullsCancellable(
        private val observableField: Observable,
        private val callback: SpecialSkipNullsCallback
) : Cancellable {

    override fun cancel() {
        observableField.removeOnPropertyChangedCallback(callback)
    }
}
