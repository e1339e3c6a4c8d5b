package au.com.calrevex.foalapp.service

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

/**
 * The current user id is exposed two ways: the userId property is null when logged out, while
 * userId() fails instead.
 */
interface UserService {
    /**
     * Credits for the current user.
     */
    fun credits(): Flowable<Int>

    /**
     * ID of the current user. Null if not logged in.
     */
    val userId: String?

    /**
     * Name of current user.
     */
    fun name(userId: String? = null): Flowable<String>

    /**
     * Set the display name of the currently logged in user.
     */
    fun setName(name: String): Completable

    /**
     * ID of the current authenticated user. Throws exception if not logged in.
     */
    fun userId(): Single<String>

    /**
     * True if user is logged in.
     */
    val isAuthenticated: Boolean get() = userId != null

    /**
     * Authenticate the user.
     */
    fun login(
        email: String,
        password: String
    ): Completable

    /**
     * Register a new user and then authenticate them.
     */
    fun register(
            name: String,
            email: String,
            password: String
    ): Completable

    /**
     * Clear any stored credentials and unsubscribe user from any notification receivers.
     */
    fun logout()

    /**
     * Send a link to the given email address that allows the user to reset their password.
     */
    fun resetPassword(email: String): Completable
}
