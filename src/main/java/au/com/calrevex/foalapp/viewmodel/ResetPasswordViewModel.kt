/*
 * Drives the reset-password screen. The bound email field supplies the address, and loading is
 * handed to the network call. When the request finishes, a long message is shown and the app
 * navigates back; errors go to messager.presentError.
 */
package au.com.calrevex.foalapp.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

import au.com.calrevex.foalapp.R
import au.com.calrevex.foalapp.SuppressPurchaseRefresh
import au.com.calrevex.foalapp.service.MessageLength
import au.com.calrevex.foalapp.util.default
import au.com.calrevex.foalapp.util.messager
import au.com.calrevex.foalapp.util.navigation
import au.com.calrevex.foalapp.util.user
import au.com.calrevex.foalapp.util.resource
import au.com.calrevex.foalapp.util.setupNetworkCall
import au.com.calrevex.foalapp.view.HasTitle

import com.github.salomonbrys.kodein.KodeinInjected
import com.github.vmironov.jetpack.arguments.ArgumentsAware

import com.google.firebase.auth.FirebaseAuthInvalidUserException

import io.reactivex.Completable

@SuppressPurchaseRefresh(rationale = "Do not attempt to redeem purchases when the user is not authenticated")
class ResetPasswordViewModel :
    KodeinInjected by default(),
    ArgumentsAware by default(),
    HasTitle by resource(
        R.string.title_reset_password
    ) {
    /**
     * Starts empty and is two-way bound to the email input. resetPassword reads it only when the
     * user triggers the reset.
     */
    val email = ObservableField("")
    val loading = ObservableBoolean(false)

    /**
     * If email holds null, nothing is sent and no message appears.
     */
    fun resetPassword() {
        email.get()?.also {
            // Trailing whitespace, such as a space added by keyboard autocomplete, is removed
            // before sending. Leading spaces are kept.
            user.resetPassword(it.trimEnd())
                .onErrorResumeNext { err ->
                    if (err is FirebaseAuthInvalidUserException)
                        // An address with no matching account is treated as success. It shows the
                        // same message and navigates back just as a real account would.
                        Completable.complete()
                    else
                        Completable.error(err)
                }
                .setupNetworkCall(loading)
                .subscribe({
                    messager.showMessage(R.string.reset_requested, MessageLength.Long)
                    navigation.back()
                }) { e -> messager.presentError(e) }

        }
    }
}
