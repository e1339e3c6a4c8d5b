/*
 * Exposes a read-only property as an ObservableField fed by an Observable that the factory builds
 * on demand. Each read subscribes, on the io scheduler, if no live subscription exists and no
 * error is recorded, then returns the same field.
 */
package au.com.calrevex.foalapp.util

import androidx.databinding.ObservableField
import au.com.calrevex.foalapp.view.ManageSubscriptions
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class ObservableExpr<T>(private val defaultValue: T? = null, private val factory: () -> Observable<T>?) : ReadOnlyProperty<ManageSubscriptions, ObservableField<T>> {

    private var subscription: Disposable? = null
    private val field = ObservableField<T>(defaultValue)

    var error: Throwable? = null


    override fun getValue(thisRef: ManageSubscriptions, property: KProperty<*>): ObservableField<T> {

        synchronized(this) {

            // subscribe (if required)
            val s = subscription
            // Subscribing again after disposal keeps the field live, but a recorded error blocks
            // any later attempt.
            if ((s == null || s.isDisposed) && error == null) {

                val source = try {
                    factory()
                } catch (ex: Exception) {
                    // A throwing factory leaves the subscription null, so the next read calls the
                    // factory again.
                    null
                }

                subscription = source?.subscribeOn(Schedulers.io())?.subscribe({ value ->
                    field.set(value ?: defaultValue)
                }, { e ->
                    error = e
                    // After an error, the field falls back to the default value.
                    field.set(defaultValue)
                })?.apply {
                    thisRef.subscriptions.add(this)
                }
            }
        }

        return field
    }
}
