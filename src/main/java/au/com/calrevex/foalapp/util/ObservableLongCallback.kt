/*
 * Forwards each change of a data-binding ObservableLong to an Rx emitter as a plain Long.
 */
package au.com.calrevex.foalapp.util

import androidx.databinding.Observable
import androidx.databinding.ObservableLong
import io.reactivex.ObservableEmitter

internal class ObservableLongCallback(private val observableField: Observable,
                                      private val emitter: ObservableEmitter<Long>)
    : Observable.OnPropertyChangedCallback() {
    override fun onPropertyChanged(dataBindingObservable: Observable?, propertyId: Int) {
        // The identity check skips notifications from other observables. The cast throws if the
        // field is not an ObservableLong.
        if (dataBindingObservable === observableField) emitter.onNext((observableField as ObservableLong).get())
    }
}
