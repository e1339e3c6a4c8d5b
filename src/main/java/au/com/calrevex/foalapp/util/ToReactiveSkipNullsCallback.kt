/*
 * A data-binding callback that, on each change of the watched field, reads a value through the
 * given function and emits it if it is not null.
 */
package au.com.calrevex.foalapp.util

import androidx.databinding.Observable
import io.reactivex.ObservableEmitter

class ToReactiveSkipNullsCallback(
        private val observableField: Observable,
        private val property: (Observable) -> Any?,
        private val emitter: ObservableEmitter<Any>
) : Observable.OnPropertyChangedCallback() {

    override fun onPropertyChanged(dataBindingObservable: Observable?, propertyId: Int) {
        if (dataBindingObservable === observableField) {
            // A null result is skipped, so the emitter only ever receives non-null values.
            property(observableField)
                    ?.run(emitter::onNext)
        }
    }
}
