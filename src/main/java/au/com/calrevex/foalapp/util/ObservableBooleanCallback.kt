/*
 * Forwards each change of a data-binding ObservableBoolean to an Rx emitter as a plain Boolean.
 */
package au.com.calrevex.foalapp.util

import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import io.reactivex.ObservableEmitter

internal class ObservableBooleanCallback(private val observableField: Observable,
                                         private val emitter: ObservableEmitter<Boolean>)
    : Observable.OnPropertyChangedCallback() {
    override fun onPropertyChanged(dataBindingObservable: Observable?, propertyId: Int) {
        // The identity check skips notifications from other observables. The cast throws if the
        // field is not an ObservableBoolean.
        if (dataBindingObservable === observableField) emitter.onNext((observableField as ObservableBoolean).get())
    }
}
