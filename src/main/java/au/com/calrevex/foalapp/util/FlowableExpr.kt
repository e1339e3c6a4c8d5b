/*
 * A read-only property delegate that exposes a data-binding ObservableField fed by a Flowable from
 * the factory. It resubscribes on a read only while there is no live subscription and no recorded
 * error. It subscribes on the io scheduler and hands the Disposable to the owner's subscriptions.
 */
package au.com.calrevex.foalapp.util

import androidx.databinding.ObservableField
import au.com.calrevex.foalapp.view.ManageSubscriptions
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

// Delegates base on a single subscription Flowable
class FlowableExpr<T>(
        private val defaultValue: T? = null,
        private val factory: () -> Flowable<T>
) : ReadOnlyProperty<ManageSubscriptions, ObservableField<T>> {

    private val observable = ObservableField<T>(defaultValue)

    private var subscription: Disposable? = null

    /**
     * Set by the error callback; once it is non-null, the field keeps the default and is never
     * resubscribed.
     */
    var error: Throwable? = null

    /**
     * Synchronized against double subscription. A null item is replaced by the default, and a
     * stream error records the cause and restores the default. A throwing factory leaves
     * subscription null, so the next read retries.
     */
    override fun getValue(thisRef: ManageSubscriptions, property: KProperty<*>): ObservableField<T> = synchronized(this) {
        when {
            (subscription?.isDisposed ?: true)
                    // A failing factory leaves the field at its default
                    && error == null -> subscription = (try { factory() } catch (e: Exception) { null })
                    ?.subscribeOn(Schedulers.io())
                    ?.subscribe(
                            { observable.set(it ?: defaultValue) },
                            { error = it ; observable.set(defaultValue) }
                    )
                    ?.also { thisRef.subscriptions.add(it) }
            else -> null
        }
        observable
    }
}
