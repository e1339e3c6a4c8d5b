/*
 * Confirming the switch prompt sets this device to receiver mode. Once that completes, the
 * receiver screen replaces the main content and the prompt is dismissed. Failures go to
 * subscribeDefaultError, and the dismiss call here runs only on success.
 */
package au.com.calrevex.foalapp.viewmodel

import au.com.calrevex.foalapp.model.DeviceMode
import au.com.calrevex.foalapp.util.deviceManager
import au.com.calrevex.foalapp.util.messager
import au.com.calrevex.foalapp.util.navigation
import au.com.calrevex.foalapp.util.setupNetworkCall
import au.com.calrevex.foalapp.util.subscribeDefaultError

class SwitchToReceiverViewModel : SwitchModeViewModel() {
    override fun confirm() {
        deviceManager.setMode(DeviceMode.receiver)
                .setupNetworkCall(loading)
                .subscribeDefaultError(this) {
                    navigation.replaceContent(ReceiverViewModel::class.java, null)
                    messager.dismissDialog(this)
                }
    }
}
