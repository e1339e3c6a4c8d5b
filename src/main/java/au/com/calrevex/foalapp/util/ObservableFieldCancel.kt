/*
 * Cancellable that removes an ObservableFieldCallback from its field, which stops that callback's
 * emissions.
 */
package au.com.calrevex.foalapp.util

import androidx.databinding.Observable
import io.reactivex.functions.Cancellable

class ObservableFieldCancel(private val observableField: Observable,
                            private val callback: ObservableFieldCallback) : Cancellable {
    override fun cancel() = observableField.removeOnPropertyChangedCallback(callback)
}
