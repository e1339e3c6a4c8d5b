package au.com.calrevex.foalapp.util

import androidx.databinding.Observable
import androidx.databinding.ObservableField
import io.reactivex.ObservableEmitter

class ObservableFieldCallback(private val observableField: Observable,
                              private val emitter: ObservableEmitter<Any>)
    : Observable.OnPropertyChangedCallback() {
    /**
     * The identity check skips callbacks for other observables; every property change on this
     * field re-emits its non-null value.
     */
    override fun onPropertyChanged(dataBindingObservable: Observable?, propertyId: Int) {
        // A null field value is skipped rather than emitted.
        if (dataBindingObservable === observableField) (observableField as ObservableField<Any>).get()?.let(emitter::onNext)
    }
}
