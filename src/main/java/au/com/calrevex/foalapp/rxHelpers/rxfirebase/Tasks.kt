package au.com.calrevex.foalapp.rxHelpers.rxfirebase

import com.google.android.gms.tasks.Task
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Emits the task's result, or its exception. A task that is already complete answers at once;
 * otherwise the answer comes when the task completes (on the main thread).
 */
internal fun <T : Any> Task<T>.toSingle(): Single<T> = Single.create { emitter ->
    val complete = { task: Task<T> ->
        if (task.isSuccessful) emitter.onSuccess(task.result!!) else emitter.onError(task.exception!!)
    }
    if (isComplete) complete(this) else addOnCompleteListener { complete(it) }
}

/**
 * Completes when the task succeeds, or fails with its exception.
 */
internal fun Task<*>.toCompletable(): Completable = Completable.create { emitter ->
    val complete = { task: Task<*> ->
        if (task.isSuccessful) emitter.onComplete() else emitter.onError(task.exception!!)
    }
    if (isComplete) complete(this) else addOnCompleteListener { complete(it) }
}
