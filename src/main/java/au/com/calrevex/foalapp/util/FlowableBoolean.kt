/*
 * A read-only property delegate that exposes a data-binding ObservableBoolean fed by a Flowable
 * built on demand. A read with no live subscription calls the factory, subscribes on the io
 * scheduler and adds the Disposable to the owner's subscriptions so the owner can dispose it.
 * After a stream error has been recorded, no later read subscribes again, and the value stays at
 * the default.
 */
package au.com.calrevex.foalapp.util

import androidx.databinding.ObservableBoolean
import au.com.calrevex.foalapp.view.ManageSubscriptions
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

// Delegates base on a single subscription Flowable
class FlowableBoolean(
        private val defaultValue: Boolean = false,
        private val factory: () -> Flowable<Boolean>
) : ReadOnlyProperty<ManageSubscriptions, ObservableBoolean> {

    private val observable = ObservableBoolean(defaultValue)

    private var subscription: Disposable? = null

    /**
     * Set only by a stream error; while it is non-null, getValue never resubscribes.
     */
    var error: Throwable? = null

    /**
     * Synchronized so that two concurrent reads cannot both subscribe. If the factory throws,
     * subscription becomes null, and the next read calls the factory again.
     */
    override fun getValue(thisRef: ManageSubscriptions, property: KProperty<*>): ObservableBoolean = synchronized(this) {
        when {
            (subscription?.isDisposed ?: true)
                    // A failing factory leaves the field at its default
                    && error == null -> subscription = (try { factory() } catch (e: Exception) { null })
                    ?.subscribeOn(Schedulers.io())
                    ?.subscribe(
                            observable::set,
                            ::error
                    )
                    ?.also { thisRef.subscriptions.add(it) }
            else -> null
        }
        observable
    }

    /**
     * Error callback of the subscription: it records the failure and resets the field to the
     * default value.
     */
    private fun error(throwable: Throwable) {
        error = throwable
        observable.set(defaultValue)
    }
}
