/*
 * Turns the login flow into registration. It reuses LoginViewModel's email and password fields,
 * adds a name field, and overrides the titles and loginRequest so that submitting calls
 * user.register.
 */
package au.com.calrevex.foalapp.viewmodel

import androidx.databinding.ObservableField

import au.com.calrevex.foalapp.R
import au.com.calrevex.foalapp.SuppressPurchaseRefresh
import au.com.calrevex.foalapp.util.navigation
import au.com.calrevex.foalapp.util.user

import io.reactivex.Completable

@SuppressPurchaseRefresh(rationale = "Do not attempt to redeem purchases when the user is not authenticated")
class RegisterViewModel : LoginViewModel() {

    override val titleResource: Int
        get() = R.string.title_register

    override val defaultErrorTitle: Int
        get() = R.string.title_error_register

    val name = ObservableField("")

    override val loginRequest: Completable? get() {
        // If any field is null, this returns null without calling register. The name and email
        // lose trailing whitespace, so "Ann  " becomes "Ann", while the password is passed
        // unchanged.
        val nameValue = name.get()?.trimEnd() ?: return null
        val emailValue = email.get()?.trimEnd() ?: return null
        val passwordValue = password.get() ?: return null
        return user.register(nameValue, emailValue, passwordValue)
    }

    fun viewTerms() {
        navigation.openUrl("http://www.vendor.example/terms")
    }

}
