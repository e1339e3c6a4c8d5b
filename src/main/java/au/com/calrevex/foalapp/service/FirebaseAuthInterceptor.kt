/*
 * Attaches the signed-in Firebase user's ID token to requests bound for the configured API host.
 * Requests to other hosts, or with no user or no token, proceed unchanged.
 */
package au.com.calrevex.foalapp.service

import android.net.Uri

import au.com.calrevex.foalapp.BuildConfig
import au.com.calrevex.foalapp.rxHelpers.rxfirebase.RxFirebaseAuth

import com.github.salomonbrys.kodein.Kodein
import com.github.salomonbrys.kodein.instance
import com.google.android.gms.tasks.Tasks

import java.util.concurrent.ExecutionException

import okhttp3.Interceptor
import okhttp3.Response

/**
 * A networking interceptor that adds Firebase User Auth headers to an http request
 */
class FirebaseAuthInterceptor(kodein: Kodein) : Interceptor {

    companion object {
        private const val HEADER = "Authorization"
    }

    private val firebase: RxFirebaseAuth = kodein.instance()
    /**
     * Parsed once; matching is by host name only, so scheme, port and path do not matter.
     */
    private val host = Uri.parse(BuildConfig.API_URL).host

    override fun intercept(chain: Interceptor.Chain): Response {
        if (chain.request().url().host() != host) {
            return chain.proceed(chain.request())
        }

        // Blocks the OkHttp thread until the current user resolves; with no user the request goes
        // out without a header.
        val currentUser = firebase.currentUser.blockingGet() ?: return chain.proceed(chain.request())

        // Blocks on the token task without forcing a refresh. A task failure (ExecutionException)
        // yields null and an unauthenticated request, while any other exception propagates.
        val idToken = try {
            Tasks.await(currentUser.getIdToken(false)).token
        } catch (error: Exception) {
            if (error !is ExecutionException) {
                throw error
            }
            null
        } ?: return chain.proceed(chain.request())

        // addHeader appends rather than replaces, and the raw token is sent with no scheme prefix.
        val newRequest = chain.request().newBuilder()
                .addHeader(HEADER, idToken)
                .build()

        return chain.proceed(newRequest)
    }
}
