/*
 * A data-binding callback that pushes the current value of one watched ObservableField into an
 * RxJava emitter, dropping null values.
 */
package au.com.calrevex.foalapp.util

import androidx.databinding.Observable
import androidx.databinding.ObservableField
import io.reactivex.ObservableEmitter

class SpecialSkipNullsCallback(
        private val observableField: Observable,
        private val emitter: ObservableEmitter<Any>
) : Observable.OnPropertyChangedCallback() {

    override fun onPropertyChanged(dataBindingObservable: Observable?, propertyId: Int) {
        // Changes from any other observable are ignored. The cast assumes the watched field is an
        // ObservableField and throws otherwise.
        if (dataBindingObservable === observableField) {
            (observableField as ObservableField<*>).get()?.run(emitter::onNext)
        }
    }
}
