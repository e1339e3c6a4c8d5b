/*
 * Deletes the signed-in Firebase account after the user re-enters their password. It builds an
 * email credential, re-authenticates, deletes the user and exits navigation, then turns push
 * notifications off. After that it dismisses the dialog, resets the startup mode and logs out.
 * Each step runs only if the one before it succeeded. Firebase failures appear as plain text
 * messages.
 */
package au.com.calrevex.foalapp.viewmodel

import android.text.InputType
import au.com.calrevex.foalapp.R
import au.com.calrevex.foalapp.model.DeviceMode
import au.com.calrevex.foalapp.util.deviceManager
import au.com.calrevex.foalapp.util.messager
import au.com.calrevex.foalapp.util.navigation
import au.com.calrevex.foalapp.util.pushNotifications
import au.com.calrevex.foalapp.util.setupNetworkCall
import au.com.calrevex.foalapp.util.subscribeDefaultError
import au.com.calrevex.foalapp.util.user
import au.com.calrevex.foalapp.view.InputDialogViewModel
import com.google.firebase.auth.EmailAuthProvider
import com.google.firebase.auth.FirebaseAuth

class DeleteAccountViewModel : InputDialogViewModel(R.string.title_confirm_delete_account,
        R.string.confirm_delete_account, R.string.hint_password,
        InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD) {
    override fun confirm(enteredText: String) {
        // If there is no current user or the user has no email, the credential is null. In that
        // case confirm does nothing and shows no message.
        val credential = FirebaseAuth.getInstance().currentUser?.email
                ?.let {
                    EmailAuthProvider.getCredential(it, enteredText)
                }

        if (credential != null) {
            // Re-authenticate before deleting the account
            FirebaseAuth.getInstance().currentUser
                    ?.reauthenticate(credential)
                    ?.addOnCompleteListener { task ->
                        if (task.isSuccessful) {
                            // currentUser is read again here rather than captured, so a null user
                            // at this point skips deletion silently.
                            FirebaseAuth.getInstance().currentUser
                                    ?.delete()
                                    ?.addOnSuccessListener {
                                        // Navigation exits as soon as deletion succeeds, before
                                        // the push-notification call has finished.
                                        navigation.exit(true)
                                        // Disable push notifications
                                        pushNotifications.setEnabled(false)
                                                .setupNetworkCall(loading)
                                                .subscribeDefaultError(this) {
                                                    // These three steps run only if disabling push
                                                    // notifications succeeds. If that call fails, the
                                                    // device mode is not reset and logout is skipped.
                                                    messager.dismissDialog(this)
                                                    deviceManager.startupMode = DeviceMode.unassigned
                                                    user.logout()
                                                }
                                    }
                                    ?.addOnFailureListener {
                                        // A failure that carries no message shows nothing to the
                                        // user.
                                        it.message?.let(messager::showMessage)
                                    }
                        } else {
                            task.exception?.message?.let(messager::showMessage)
                        }
                    }
        }
    }
}
