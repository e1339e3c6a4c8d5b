/*
 * Base class for Firebase-backed services. It gives subclasses the database, a factory that wraps
 * a reference in an RxFirebaseDatabase, and the root reference.
 */
package au.com.calrevex.foalapp.service

import au.com.calrevex.foalapp.rxHelpers.rxfirebase.RxFirebaseDatabase
import com.github.salomonbrys.kodein.Kodein
import com.github.salomonbrys.kodein.factory
import com.github.salomonbrys.kodein.instance
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase

abstract class FirebaseService(kodein: Kodein) {
    protected val firebase: FirebaseDatabase = kodein.instance()
    protected val database: (DatabaseReference) -> RxFirebaseDatabase = kodein.factory()
    /**
     * The getter reads firebase.reference on every access.
     */
    protected val ref: DatabaseReference
        get() = firebase.reference

    companion object {
        /**
         * In seconds, as FirebaseDeviceManager passes it with TimeUnit.SECONDS.
         */
        const val TIMEOUT_SET: Long = 10
    }
}
