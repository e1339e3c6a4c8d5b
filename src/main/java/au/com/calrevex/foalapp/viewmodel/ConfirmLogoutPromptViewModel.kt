/*
 * Confirms logout by disabling push notifications through a network call. Only after that succeeds
 * does it reset the device to unassigned mode, log the user out and exit navigation.
 */
package au.com.calrevex.foalapp.viewmodel

import au.com.calrevex.foalapp.R
import au.com.calrevex.foalapp.model.DeviceMode
import au.com.calrevex.foalapp.util.deviceManager
import au.com.calrevex.foalapp.util.navigation
import au.com.calrevex.foalapp.util.pushNotifications
import au.com.calrevex.foalapp.util.setupNetworkCall
import au.com.calrevex.foalapp.util.subscribeDefaultError
import au.com.calrevex.foalapp.util.user
import au.com.calrevex.foalapp.view.PromptDialogViewModel

import io.reactivex.functions.Cancellable

class ConfirmLogoutPromptViewModel : PromptDialogViewModel(R.string.title_confirm_logout, R.string.confirm_logout), Cancellable {

    override fun confirm() {
        pushNotifications.setEnabled(false).setupNetworkCall(loading).subscribeDefaultError(this) {
            // These steps run only on success, so if disabling notifications fails the user stays
            // logged in and the device mode is unchanged.
            deviceManager.startupMode = DeviceMode.unassigned
            user.logout()
            navigation.exit(true)
        }
    }
}
