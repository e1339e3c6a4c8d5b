/*
 * Cancellable that removes an ObservableFloatCallback from its field, which stops the forwarding
 * of changes.
 */
package au.com.calrevex.foalapp.util

import androidx.databinding.Observable
import io.reactivex.functions.Cancellable

internal class ObservableFloatCancel(private val observableField: Observable,
                                     private val callback: ObservableFloatCallback) : Cancellable {
    override fun cancel() = observableField.removeOnPropertyChangedCallback(callback)
}
