/*
 * Drives the login screen: the bound email and password fields build a login request, and the
 * loading flag follows the network call. login() chains that request with the first device mode
 * seen within 30 seconds, and logs the user out if either step fails. It then either sends the
 * user to choose a mode, or enables push notifications for the mode and exits.
 */
package au.com.calrevex.foalapp.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import au.com.calrevex.foalapp.R
import au.com.calrevex.foalapp.SuppressPurchaseRefresh
import au.com.calrevex.foalapp.model.DeviceMode
import au.com.calrevex.foalapp.service.setEnabled
import au.com.calrevex.foalapp.util.DefaultKodeinInjected
import au.com.calrevex.foalapp.util.deviceManager
import au.com.calrevex.foalapp.util.navigation
import au.com.calrevex.foalapp.util.pushNotifications
import au.com.calrevex.foalapp.util.user
import au.com.calrevex.foalapp.util.resource
import au.com.calrevex.foalapp.util.setupNetworkCall
import au.com.calrevex.foalapp.util.subscribeDefaultError
import au.com.calrevex.foalapp.view.HasTitle
import com.github.salomonbrys.kodein.KodeinInjected
import io.reactivex.Completable
import java.util.concurrent.TimeUnit

@SuppressPurchaseRefresh("Do not attempt to redeem purchases when the user is not authenticated")
open class LoginViewModel : KodeinInjected by DefaultKodeinInjected(), HasTitle by resource(R.string.title_login) {
    val email = ObservableField("")
    val password = ObservableField("")
    val loading = ObservableBoolean()

    protected open val defaultErrorTitle = R.string.title_error_login

    protected open val loginRequest: Completable?
        get() = email.get()?.let { emailValue ->
            password.get()?.let { passwordValue -> user.login(emailValue.trimEnd(), passwordValue) }
        }

    fun login() {
        loginRequest?.andThen(deviceManager.mode().firstOrError().timeout(30, TimeUnit.SECONDS))
            ?.setupNetworkCall(loading)
            // A failed login or mode lookup must not leave a half-authenticated session behind
            ?.doOnError { user.logout() }
            ?.subscribeDefaultError(this, defaultErrorTitle) { mode ->
                when (mode) {
                    // An unassigned device goes to mode choice with no notification setup; for any
                    // other mode, navigation.exit(true) runs only after enabling notifications
                    // succeeds.
                    DeviceMode.unassigned -> navigation.navigateForward(ModeChoiceViewModel::class.java)
                    else -> pushNotifications.setEnabled(mode).subscribeDefaultError(this) {
                        navigation.exit(true)
                    }
                }
            }
    }

    fun resetPassword() {
        navigation.navigateForward(ResetPasswordViewModel::class.java, null)
    }
}
