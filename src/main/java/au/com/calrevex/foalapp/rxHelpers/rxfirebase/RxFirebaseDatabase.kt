package au.com.calrevex.foalapp.rxHelpers.rxfirebase

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ValueEventListener
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

/**
 * Rx API over one [DatabaseReference]. Reads and writes start when subscribed.
 */
class RxFirebaseDatabase private constructor(private val ref: DatabaseReference) {

    companion object {
        @JvmStatic
        fun getInstance(ref: DatabaseReference) = RxFirebaseDatabase(ref)
    }

    /**
     * The node's value now and after each change at or below it. The listener is removed when the
     * subscription is cancelled.
     */
    fun onValueEvent(): Flowable<DataSnapshot> = Flowable.create({ emitter ->
        val listener = object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) = emitter.onNext(snapshot)
            override fun onCancelled(error: DatabaseError) = emitter.onError(error.toException())
        }
        ref.addValueEventListener(listener)
        emitter.setCancellable { ref.removeEventListener(listener) }
    }, BackpressureStrategy.BUFFER)

    /**
     * The node's value once.
     */
    fun onSingleValueEvent(): Single<DataSnapshot> = Single.create { emitter ->
        val listener = object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) = emitter.onSuccess(snapshot)
            override fun onCancelled(error: DatabaseError) = emitter.onError(error.toException())
        }
        ref.addListenerForSingleValueEvent(listener)
        emitter.setCancellable { ref.removeEventListener(listener) }
    }

    fun setValue(value: Any): Completable = Completable.defer { ref.setValue(value).toCompletable() }

    /**
     * Writes every path of the map (relative to this node) at once.
     */
    fun updateChildren(update: Map<out String?, Any?>): Completable = Completable.defer {
        @Suppress("UNCHECKED_CAST")
        ref.updateChildren(update as Map<String, Any?>).toCompletable()
    }
}
