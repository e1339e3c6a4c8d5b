/*
 * A data-binding callback that, whenever the watched field changes, reads a value through the
 * given function and pushes it into an RxJava emitter.
 */
package au.com.calrevex.foalapp.util

import androidx.databinding.Observable
import io.reactivex.ObservableEmitter

class ToReactiveCallback(
        private val observableField: Observable,
        private val emitter: ObservableEmitter<Any>,
        private val property: (Observable) -> Any?
) : Observable.OnPropertyChangedCallback() {

    override fun onPropertyChanged(dataBindingObservable: Observable?, propertyId: Int) {
        if (dataBindingObservable === observableField) {
            // A null value from the function throws NullPointerException at !! and is not emitted.
            emitter.onNext(property(observableField)!!)
        }
    }
}
