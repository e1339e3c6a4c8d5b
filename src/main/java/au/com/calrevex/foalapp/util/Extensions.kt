/*
 * Extension helpers that turn Android data-binding fields and lists, fragment managers and menus
 * into RxJava streams, plus small parsing, null-coercion and error-routing utilities. Each
 * data-binding wrapper is built with Observable.create: on subscribe it emits the current value,
 * registers a change callback that re-emits, and removes that callback on dispose. The flowable
 * variants convert these with LATEST backpressure. The subscribeDefaultError overloads send every
 * error to presentError, which dismisses the receiver's dialog first when it is a
 * BindingDialogFragmentDisplayable. The Flowable operators cover sorting by per-item key streams,
 * first-match hooks, error swallowing and timeouts.
 */
package au.com.calrevex.foalapp.util

import android.app.Activity
import android.content.Context
import android.util.Patterns
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.databinding.Observable.OnPropertyChangedCallback
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableFloat
import androidx.databinding.ObservableList
import androidx.databinding.ObservableLong
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import au.com.calrevex.foalapp.model.FoalAppException
import au.com.calrevex.foalapp.model.parseAppError
import au.com.calrevex.foalapp.rxHelpers.rxfirebase.RxFirebaseDatabase
import au.com.calrevex.foalapp.view.BindingDialogFragmentDisplayable
import com.github.salomonbrys.kodein.KodeinInjected
import com.google.firebase.database.DataSnapshot
import com.squareup.moshi.Moshi
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import java.util.regex.Pattern
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.ISODateTimeFormat
import org.reactivestreams.Publisher

/**
 * Splits on '_' and joins the transformed parts with an empty separator, so "a_b" becomes the two
 * transformed pieces written back to back.
 */
fun String.underscoreToCamel() = split('_').joinToString("", transform = UnderscoreToCamelFunction)

/**
 * Uses the decor view's window token, so no particular focused view is needed; if the service is
 * not an InputMethodManager, the safe call does nothing.
 */
fun Activity.hideKeyboard() {
    (getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
            ?.hideSoftInputFromWindow(window.decorView.windowToken, 0)
}

/**
 * Work subscribes on the io scheduler and results arrive on the main thread; with a loading field,
 * doFinally clears the flag on success, error or dispose, so it cannot stay set after the call
 * ends.
 */
fun <T> Single<T>.setupNetworkCall(loadingField: ObservableBoolean? = null) =
        if (loadingField == null) {
            subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        } else {
            subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe { loadingField.set(true) }
                    .doFinally { loadingField.set(false) }
        }

/**
 * Completable counterpart of the Single version above, with the same scheduler and loading-flag
 * rules.
 */
fun Completable.setupNetworkCall(loadingField: ObservableBoolean? = null) =
        if (loadingField == null) {
            subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        } else {
            subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe { loadingField.set(true) }
                    .doFinally { loadingField.set(false) }
        }

private val ONE_CHAR_TLD = Pattern.compile(".*\\..$")

// Also rejects addresses with a one-character top-level domain, which Patterns.EMAIL_ADDRESS accepts
fun CharSequence.isEmail(): Boolean =
        Patterns.EMAIL_ADDRESS.matcher(this).matches() &&
                !ONE_CHAR_TLD.matcher(this).matches()

/**
 * Checks ancestors only, never the receiver itself; the walk stops with null at the first parent
 * that is not a View, such as the view root.
 */
inline fun <reified T> View.findParent(): T? {
    var parent = this.parent
    while (true) {
        if (parent is View) {
            if (parent is T) {
                return parent
            }
            parent = parent.parent
        } else {
            return null
        }
    }
}

/**
 * combineLatest emits only after every source has produced a value, then true only while all
 * latest values are true; an empty list completes without emitting.
 */
fun List<Observable<Boolean>>.all() = Observable.combineLatest(this) { it.all { it as Boolean } }

// TODO: Should these even both exist? Which is more natural?
private fun <Cls : androidx.databinding.Observable, T : Any> Cls.toReactive(property: (Cls) -> T?): Observable<T> =
        Observable.create<T> { emitter ->
            // TODO: Is the onNext() in preference to or dependent on subscribeOn()?
            emitter.onNext(property(this)!!)
            // Re-reads through the property lambda on every notification, whatever the propertyId,
            // and requires a non-null value just as the first emission does.
            val callback = object : OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: androidx.databinding.Observable?, propertyId: Int) {
                    emitter.onNext(property(this@toReactive)!!)
                }
            }
            // Registered after the initial emission; setCancellable below unregisters it on
            // dispose, so the binding observable stops holding this emitter.
            addOnPropertyChangedCallback(callback)
            emitter.setCancellable { removeOnPropertyChangedCallback(callback) }
        }

// TODO: Replace with toReactive()
private fun <Cls : androidx.databinding.Observable, T : Any> Cls.toReactiveSkipNulls(property: (Cls) -> T?): Observable<T> =
        Observable.create<T> { emitter ->
            property(this)?.let { emitter.onNext(it) }
            // Null reads are dropped here instead of emitted, both on change and at subscribe time
            // above.
            val callback = object : OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: androidx.databinding.Observable?, propertyId: Int) {
                    property(this@toReactiveSkipNulls)?.let { emitter.onNext(it) }
                }
            }
            addOnPropertyChangedCallback(callback)
            emitter.setCancellable { removeOnPropertyChangedCallback(callback) }
        }

/**
 * Each subscriber gets its own callback; it first receives the current value, which must be
 * non-null, then one value per change notification.
 */
val <T : Any> ObservableField<T>.reactive: Observable<T>
    get() = Observable.create<T> { emitter ->
        // TODO: Is the onNext() in preference to or dependent on subscribeOn()?
        emitter.onNext(get()!!)
        val callback = object : OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: androidx.databinding.Observable?, propertyId: Int) {
                emitter.onNext(this@reactive.get()!!)
            }
        }
        addOnPropertyChangedCallback(callback)
        emitter.setCancellable { removeOnPropertyChangedCallback(callback) }
    }

/**
 * A primitive-backed field cannot hold null, so no null handling is needed; the Float and Long
 * versions below follow the same pattern.
 */
val ObservableBoolean.reactive: Observable<Boolean>
    get() = Observable.create { emitter ->
        // TODO: Is the onNext() in preference to or dependent on subscribeOn()?
        emitter.onNext(get())
        val callback = object : OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: androidx.databinding.Observable?, propertyId: Int) {
                emitter.onNext(this@reactive.get())
            }
        }
        addOnPropertyChangedCallback(callback)
        emitter.setCancellable { removeOnPropertyChangedCallback(callback) }
    }

val ObservableFloat.reactive: Observable<Float>
    get() = Observable.create { emitter ->
        // TODO: Is the onNext() in preference to or dependent on subscribeOn()?
        emitter.onNext(get())
        val callback = object : OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: androidx.databinding.Observable?, propertyId: Int) {
                emitter.onNext(this@reactive.get())
            }
        }
        addOnPropertyChangedCallback(callback)
        emitter.setCancellable { removeOnPropertyChangedCallback(callback) }
    }

val ObservableLong.reactive: Observable<Long>
    get() = Observable.create { emitter ->
        // TODO: Is the onNext() in preference to or dependent on subscribeOn()?
        emitter.onNext(get())
        val callback = object : OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: androidx.databinding.Observable?, propertyId: Int) {
                emitter.onNext(this@reactive.get())
            }
        }
        addOnPropertyChangedCallback(callback)
        emitter.setCancellable { removeOnPropertyChangedCallback(callback) }
    }

/**
 * LATEST keeps only the newest value when downstream is slow, which loses nothing because every
 * emission is a full snapshot of the field.
 */
val <T : Any> ObservableField<T>.flowable: Flowable<T>
    get() = reactive.toFlowable(BackpressureStrategy.LATEST)

val ObservableBoolean.flowable: Flowable<Boolean>
    get() = reactive.toFlowable(BackpressureStrategy.LATEST)

val ObservableFloat.flowable: Flowable<Float>
    get() = reactive.toFlowable(BackpressureStrategy.LATEST)

val ObservableLong.flowable: Flowable<Long>
    get() = reactive.toFlowable(BackpressureStrategy.LATEST)

/**
 * A field that starts null emits nothing until it is set, and later resets to null are skipped
 * instead of ending the stream.
 */
val <T> ObservableField<T>.reactiveSkipNulls: Observable<T>
    get() = Observable.create { emitter ->
        // TODO: Is the onNext() in preference to or dependent on subscribeOn()?
        get()?.let(emitter::onNext)
        val callback = object : OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: androidx.databinding.Observable?, propertyId: Int) {
                this@reactiveSkipNulls.get()?.let(emitter::onNext)
            }
        }
        addOnPropertyChangedCallback(callback)
        emitter.setCancellable { removeOnPropertyChangedCallback(callback) }
    }

val <T> ObservableField<T>.flowableSkipNulls: Flowable<T>
    get() = reactiveSkipNulls.toFlowable(BackpressureStrategy.LATEST)

/**
 * Every change emits a fresh toList copy, so downstream holds a snapshot that later mutation of
 * the list cannot alter.
 */
val <Cls : ObservableList<T>, T> Cls.reactive: Observable<List<T>>
    inline get() = Observable.create<List<T>> { emitter ->
        emitter.onNext(toList())
        // All five change kinds lead to the same full-list emission; positions and counts are
        // ignored.
        val callback = object : ObservableList.OnListChangedCallback<Cls>() {
            override fun onChanged(sender: Cls) {
                emitter.onNext(sender.toList())
            }

            override fun onItemRangeChanged(sender: Cls, positionStart: Int, itemCount: Int) {
                emitter.onNext(sender.toList())
            }

            override fun onItemRangeInserted(sender: Cls, positionStart: Int, itemCount: Int) {
                emitter.onNext(sender.toList())
            }

            override fun onItemRangeMoved(sender: Cls, fromPosition: Int, toPosition: Int, itemCount: Int) {
                emitter.onNext(sender.toList())
            }

            override fun onItemRangeRemoved(sender: Cls, positionStart: Int, itemCount: Int) {
                emitter.onNext(sender.toList())
            }
        }
        addOnListChangedCallback(callback)
        emitter.setCancellable { removeOnListChangedCallback(callback) }
    }
val <Cls : ObservableList<T>, T> Cls.flowable: Flowable<List<T>>
    inline get() = reactive.toFlowable(BackpressureStrategy.LATEST)

/**
 * The reified type lets callers write typedValue<Foo>() instead of passing a Class.
 */
inline fun <reified T : Any> DataSnapshot.typedValue(): T? = getValue(T::class.java)

// TODO: Shouldn't we verify that some errors are what we expect and otherwise throw?
fun <T> nullOnError(vararg errorTypes: Class<out Exception>, block: () -> T?): T? {
    // Only Exception is caught; other Throwables such as Errors always propagate.
    return try {
        block()
    } catch (e: Exception) {
        // With no types given, every Exception becomes null; with IllegalStateException listed, an
        // IllegalStateException yields null while an IllegalArgumentException is rethrown.
        if (errorTypes.isNotEmpty() && errorTypes.none { it.isInstance(e) })
            throw e

        null
    }
}

/**
 * A null input returns null without parsing; only IllegalArgumentException, which Joda's parser
 * throws on malformed text, maps to null, and anything else propagates.
 */
inline fun safeParseDateTime(str: String?): DateTime? {
    return try {
        str?.let(ISODateTimeFormat.dateTimeParser()::parseDateTime)
    } catch (e: Exception) {
        when (e) {
            // TODO: Others?
            // TODO: Take familiar format?
            is IllegalArgumentException -> null

            else -> throw e
        }
    }
}

/**
 * The initial delay of 0 emits the current time at once and then every interval; the tick counter
 * itself is discarded.
 */
fun clock(interval: Long, unit: TimeUnit): Flowable<DateTime> =
        Flowable.interval(0L, interval, unit).map { DateTime.now() }

// Lets an ObservableField back a delegated property
operator fun <T> ObservableField<T>.getValue(thisRef: Any, property: KProperty<*>) = get()
/**
 * With getValue, this lets a var delegated to an ObservableField write through set, so binding
 * observers are notified.
 */
operator fun <T> ObservableField<T>.setValue(thisRef: Any, property: KProperty<*>, value: T) = set(value)

// TODO: True default values, since they won't reset to the default if set to null
fun <R, T : Any> ReadWriteProperty<R, T?>.withDefault(default: () -> T): ReadWriteProperty<R, T> =
        DefaultedProperty(this, default)

/**
 * A null throwable is replaced with a placeholder Exception, so messager.presentError always
 * receives a non-null value.
 */
private fun KodeinInjected.presentError(throwable: Throwable?, defaultTitle: Int? = null,
                                        unknownErrorFactory: (() -> FoalAppException)? = null) {
    if (this is BindingDialogFragmentDisplayable) {
        messager.dismissDialog(this)
    }
    messager.presentError(throwable ?: Exception("Error in error handling"), defaultTitle, unknownErrorFactory)
}

/**
 * Success goes to onComplete and any error to presentError with the given title and factory; the
 * caller owns the returned Disposable.
 */
fun Completable.subscribeDefaultError(viewModel: KodeinInjected,
                                      defaultTitle: Int? = null,
                                      unknownErrorFactory: (() -> FoalAppException)? = null,
                                      onComplete: () -> Unit): Disposable =
        subscribe(onComplete) { viewModel.presentError(it, defaultTitle, unknownErrorFactory) }

/**
 * onComplete here receives the success value; an empty Maybe completes without calling it and
 * without showing an error.
 */
fun <T> Maybe<T>.subscribeDefaultError(viewModel: KodeinInjected,
                                       defaultTitle: Int? = null,
                                       unknownErrorFactory: (() -> FoalAppException)? = null,
                                       onComplete: (T) -> Unit): Disposable =
        subscribe(onComplete) { viewModel.presentError(it, defaultTitle, unknownErrorFactory) }

/**
 * Single version: exactly one of onComplete or presentError runs.
 */
fun <T> Single<T>.subscribeDefaultError(viewModel: KodeinInjected,
                                        defaultTitle: Int? = null,
                                        unknownErrorFactory: (() -> FoalAppException)? = null,
                                        onComplete: (T) -> Unit): Disposable =
        subscribe(onComplete) { viewModel.presentError(it, defaultTitle, unknownErrorFactory) }

/**
 * A null result from function becomes an empty Maybe; upstream errors pass through unchanged.
 */
fun <T, R> Single<T>.mapMaybe(function: (T) -> R?): Maybe<R> =
        flatMapMaybe { function(it)?.let { Maybe.just(it) } ?: Maybe.empty() }

/**
 * Formats the current UTC time with the full ISO pattern including milliseconds, text that
 * safeParseDateTime can read back.
 */
fun currentISODateTime(): String = DateTime.now(DateTimeZone.UTC).toString(ISODateTimeFormat.dateTime())

/**
 * The size is read when the property is accessed; an empty menu gives a stream that completes at
 * once.
 */
val Menu.items: Observable<MenuItem>
    get() = Observable.range(0, size()).map { getItem(it) }

/**
 * The reified type lets callers write moshi.adapter<Foo>() instead of passing a Class.
 */
inline fun <reified T : Any> Moshi.adapter() = adapter(T::class.java)

fun String.nullIfEmpty() = if (isEmpty()) null else this

fun CharSequence.nullIfEmpty() = if (isEmpty()) null else this

/**
 * Compares as a double, so 0, 0L and 0.0f all return null.
 */
fun <T : Number> T.nullIfZero() = if (toDouble() == 0.0) null else this

fun notBlank(str: String) = !str.isBlank()

fun Disposable.doOnDispose(block: () -> Unit): Disposable = ActionDisposable(this, block)

/**
 * Any error becomes a normal completion, and the error itself is dropped.
 */
fun <T> Flowable<T>.onErrorComplete() = onErrorResumeNext { _: Throwable -> Flowable.empty<T>() }

/**
 * On error, terminalValue is emitted and the stream completes.
 */
fun <T : Any> Flowable<T>.onErrorComplete(terminalValue: T) =
        onErrorResumeNext { _: Throwable -> Flowable.just(terminalValue) }

fun <T, SortType> Flowable<List<T>>.sortedBy(function: (T) -> Flowable<SortType>) where SortType : Comparable<SortType> =
        flatMap { models ->
            if (models.isEmpty()) {
                // Passed through directly because combineLatest over zero sources would never
                // emit.
                Flowable.just(models)
            } else {
                // Each item is paired with its own key stream; a key stream that errors completes
                // instead, and one that completes before emitting ends combineLatest with no
                // output for that list. Example: items a, b, c with keys 3, 1, 2 emit [b, c, a],
                // and a later key change re-sorts the list. Sorting is stable, so equal keys keep
                // list order.
                models.map { id -> function(id).map { id to it }.onErrorComplete() }.let { flowables ->
                    Flowable.combineLatest(flowables) { values ->
                        values.map { it as Pair<T, SortType> }
                                .sortedBy { it.second }
                                .map { it.first }
                    }
                }
            }
        }

fun <T> Flowable<T>.onFirstMatchingNext(predicate: Function1<T, Boolean>, block: () -> Unit): Flowable<T> {
    // The flag is created once per call and shared by every subscription of the returned Flowable,
    // so block runs at most once in total.
    var activated = false

    return doOnNext {
        if (!activated && predicate(it)) {
            activated = true

            block()
        }
    }
}

/**
 * Matching uses ==, so the first element equal to value triggers block.
 */
fun <T> Flowable<T>.onFirstNext(value: T, block: () -> Unit) =
        onFirstMatchingNext({ it == value }, block)

// TODO: Is delay duration correct or do I care?
fun <T> Flowable<T>.timeoutFirst(delay: Long, unit: TimeUnit) =
        timeout<Long, T>(Flowable.timer(delay, unit)) { Flowable.never<T>() }

/**
 * Each upstream error is replaced by the mapper's result.
 */
fun <T> Single<T>.mapErrors(mapper: (Throwable) -> Throwable) =
        onErrorResumeNext { Single.error(mapper(it)) }

fun <T> Single<T>.mapAppErrors(viewModel: KodeinInjected,
                               mapper: (FoalAppException) -> FoalAppException) =
        onErrorResumeNext {
            // The raw error is first converted with parseAppError using viewModel.moshi, and the
            // mapper's result becomes the new error.
            Single.error(mapper(it.parseAppError(viewModel.moshi)))
        }

// TODO: Swallow *all* or no errors?
inline fun <reified T : Throwable> Completable.swallowErrors() = onErrorResumeNext {
    // Errors of type T, including subclasses, become completion; any other error is re-emitted
    // unchanged.
    when (it) {
        is T -> Completable.complete()
        else -> Completable.error(it)
    }
}

// TODO: A couple of naming options here
// TODO: Build a version over (T) -> Observable (for emulating the .value property of Firebase, etc.)
fun <T, R> Flowable<T>.onChangeSwitchMap(mapper: (T, T) -> Publisher<R>): Flowable<R> =
        distinctUntilChanged()
                .map(object : Function<T, Pair<T, T>> {
                    // The first value is paired with itself
                    private var previous: T? = null

                    // With distinct inputs 1, 2, 3 the pairs are (1,1), (1,2), (2,3); previous
                    // lives in this object, which is created once per call, and switchMap disposes
                    // the previous inner publisher on each new pair.
                    override fun apply(value: T & Any): Pair<T, T> {
                        val pair = Pair(previous ?: value, value)
                        previous = value
                        return pair
                    }
                })
                .switchMap { (oldValue, newValue) -> mapper(oldValue, newValue) }

/**
 * Once upstream completes, the timer waits delay and runs block, then the stream stays open
 * without completing; an upstream error ends it before the timer starts.
 */
fun <T> Flowable<T>.concatSoftTimeout(delay: Long, unit: TimeUnit, block: () -> Unit) =
        concatWith(Flowable.timer(delay, unit).doOnNext { block() }.flatMap { Flowable.never<T>() })

/**
 * Emits the fragments attached to this manager, then an updated list whenever a fragment
 * is attached or detached.
 */
val FragmentManager.attachedFragments
    get() = Observable.create<List<Fragment>> { emitter ->
        val fragments = this.fragments?.toList() ?: emptyList()
        // The callback keeps its own copy of the list; attach appends and detach removes the first
        // equal entry, and each change emits the whole updated list.
        val callback = object : FragmentManager.FragmentLifecycleCallbacks() {
            private var attached = fragments

            override fun onFragmentAttached(fm: FragmentManager, f: Fragment, context: Context) {
                attached = attached + f
                emitter.onNext(attached)
            }

            override fun onFragmentDetached(fm: FragmentManager, f: Fragment) {
                attached = attached - f
                emitter.onNext(attached)
            }
        }

        // The first list is emitted before registration; false limits the callbacks to this
        // manager, not child fragment managers.
        emitter.onNext(fragments)
        registerFragmentLifecycleCallbacks(callback, false)
        // Unregistering on dispose stops the manager from holding this emitter.
        emitter.setCancellable { unregisterFragmentLifecycleCallbacks(callback) }
    }

// TODO: Building the error handling into this should negate the rogue parsing and throwing on timeouts
fun RxFirebaseDatabase.setValue(value: Any, timeout: Long, unit: TimeUnit) =
        setValue(value).timeout(timeout, unit).swallowErrors<TimeoutException>()
