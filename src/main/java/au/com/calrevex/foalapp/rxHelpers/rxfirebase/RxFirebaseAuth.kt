package au.com.calrevex.foalapp.rxHelpers.rxfirebase

import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

/**
 * Rx API over [FirebaseAuth]. Each call starts its request when subscribed.
 */
class RxFirebaseAuth private constructor(private val auth: FirebaseAuth) {

    companion object {
        @JvmStatic
        fun getInstance() = RxFirebaseAuth(FirebaseAuth.getInstance())
    }

    /**
     * The signed-in user, read on each subscription; empty when no one is signed in.
     */
    val currentUser: Maybe<FirebaseUser>
        get() = Maybe.fromCallable<FirebaseUser> { auth.currentUser }

    fun signInWithEmailAndPassword(email: String, password: String): Single<AuthResult> =
            Single.defer { auth.signInWithEmailAndPassword(email, password).toSingle() }

    fun createUserWithEmailAndPassword(email: String, password: String): Single<AuthResult> =
            Single.defer { auth.createUserWithEmailAndPassword(email, password).toSingle() }

    fun sendPasswordResetEmail(email: String): Completable =
            Completable.defer { auth.sendPasswordResetEmail(email).toCompletable() }

    fun signOut() = auth.signOut()
}
