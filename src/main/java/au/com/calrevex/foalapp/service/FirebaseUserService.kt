/*
 * Connects the app's user features to Firebase Authentication and the realtime database. Login,
 * registration, password reset and logout go through the injected RxFirebaseAuth. Name and credit
 * values are read and written at database paths built from a user id. Most methods first get that
 * id from the signed-in user, so they fail when nobody is signed in. Writes are limited by
 * TIMEOUT_SET seconds.
 */
package au.com.calrevex.foalapp.service

import au.com.calrevex.foalapp.rxHelpers.rxfirebase.RxFirebaseAuth
import au.com.calrevex.foalapp.util.onErrorComplete
import au.com.calrevex.foalapp.util.setValue
import au.com.calrevex.foalapp.util.urlhelper.userCreditsPath
import au.com.calrevex.foalapp.util.urlhelper.userNamePath

import com.github.salomonbrys.kodein.Kodein
import com.github.salomonbrys.kodein.instance

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

import java.util.concurrent.TimeUnit

class FirebaseUserService(kodein: Kodein) : FirebaseService(kodein), UserService {

  private val firebaseAuth: RxFirebaseAuth = kodein.instance()

  /**
   * Returns the id of the current logged in user of the app
   */
  override fun userId(): Single<String> {

    // The current user is read only on subscription. An empty Maybe makes toSingle fail with
    // NoSuchElementException, so signed-out callers get an error, not null.
    return Single.fromCallable {
      return@fromCallable firebaseAuth.currentUser
    }
        .flatMapMaybe { it }
        .map { return@map it.uid }
        .toSingle()

  }

  /**
   * Returns immediately the user's id, if they are logged in, otherwise returns null
   */
  override val userId: String? get() {
    // This blocks the calling thread, and an empty Maybe yields null.
    return firebaseAuth.currentUser.blockingGet()?.uid
  }

  override fun login(email: String, password: String): Completable {
    return firebaseAuth
        .signInWithEmailAndPassword(email, password)
        .toCompletable()
  }

  /**
   * The name is saved under the new account's uid, so completion waits for both sign-up and the
   * database write.
   */
  override fun register(name: String, email: String, password: String): Completable {
    return firebaseAuth
        .createUserWithEmailAndPassword(email, password)
        .map { it.user }
        .flatMapCompletable {
          val path = userNamePath(it.uid)
          database(ref.child(path))
              .setValue(name, TIMEOUT_SET, TimeUnit.SECONDS)
        }
  }

  override fun resetPassword(email: String): Completable {
    return firebaseAuth.sendPasswordResetEmail(email)
  }

  override fun logout() {
    firebaseAuth.signOut()
  }

  override fun name(userId: String?): Flowable<String> {

    // A null argument means the signed-in user.
    val userIdSingle = if (userId == null) userId() else Single.just(userId)

    return userIdSingle.flatMapPublisher {
      val path = userNamePath(it)
      database(ref.child(path))
          .onValueEvent()
          .map {
            // A missing name is emitted as an empty string.
            return@map it.getValue(String::class.java).orEmpty()
          }
          .onErrorComplete(it)
    }
  }

  override fun setName(name: String): Completable {
    return userId().flatMapCompletable { userId ->
      val path = userNamePath(userId)
      database(ref.child(path))
          .setValue(name, TIMEOUT_SET, TimeUnit.SECONDS)
    }
  }

  override fun credits(): Flowable<Int> {
    return userId().flatMapPublisher {
      val path = userCreditsPath(it)
      database(ref.child(path))
          .onValueEvent()
          .map {
            // javaObjectType lets an absent value come back as null, which is then reported as 0
            // credits.
            return@map it.getValue(Int::class.javaObjectType) ?: 0
          }
    }
  }
}
