/*
 * Confirming the switch prompt first reads this device's mare id and takes its first emission. If
 * an id arrives, the device is set to mare mode. When that succeeds, the prompt is dismissed and
 * mare mode replaces the main content.
 */
package au.com.calrevex.foalapp.viewmodel

import au.com.calrevex.foalapp.model.DeviceMode
import au.com.calrevex.foalapp.util.deviceManager
import au.com.calrevex.foalapp.util.mareManager
import au.com.calrevex.foalapp.util.messager
import au.com.calrevex.foalapp.util.navigation
import au.com.calrevex.foalapp.util.setupNetworkCall
import au.com.calrevex.foalapp.util.subscribeDefaultError

class SwitchToMareViewModel : SwitchModeViewModel() {
    override fun confirm() {
        mareManager.deviceMareId().firstOrError()
                .setupNetworkCall(loading)
                .subscribe({
                    deviceManager.setMode(DeviceMode.mare)
                            .setupNetworkCall(loading)
                            .subscribeDefaultError(this) {
                                messager.dismissDialog(this)
                                navigation.replaceContent(MareModeViewModel::class.java, null)
                            }
                }, {
                    // No mare on this device yet: let the user choose where it comes from
                    messager.dismissDialog(this)
                    // This branch runs on any lookup error, including the id stream completing
                    // empty, because firstOrError fails in that case.
                    navigation.startTask(MareSourceChoiceViewModel::class.java, false, null)
                })
    }

}
