package au.com.calrevex.foalapp.util

import androidx.databinding.Observable
import androidx.databinding.ObservableField
import io.reactivex.ObservableEmitter

class ObservableFieldCallback(private val observableField: Observable,
                              private val emitter: ObservableEmitter<Any>)
    : Observable.OnPropertyChangedCallback() {
    /**
     * The identity check skips callbacks for other observables; every property change on this
     * field re-emits its value.
     */
    override fun onPropertyChanged(dataBindingObservable: Observable?, propertyId: Int) {
        // A null field value throws NullPointerException here.
        if (dataBindingObservable === observableField) emitter.onNext((observableField as ObservableField<Any>).get()!!)
    }
}
