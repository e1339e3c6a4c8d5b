/*
 * Cancellable that removes an ObservableLongCallback from its field, which stops the forwarding of
 * changes.
 */
package au.com.calrevex.foalapp.util

import androidx.databinding.Observable
import io.reactivex.functions.Cancellable

internal class ObservableLongCancel(private val observableField: Observable,
                                    private val callback: ObservableLongCallback) : Cancellable {
    override fun cancel() = observableField.removeOnPropertyChangedCallback(callback)
}
