/*
 * Lets the user pick the role this device plays, then acts on it. confirmChoice reads the mode set
 * through setMode. A mare device goes forward to the mare source choice. A receiver device stores
 * the mode through deviceManager and then exits navigation. The unassigned mode throws.
 */
package au.com.calrevex.foalapp.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

import au.com.calrevex.foalapp.HandleBack
import au.com.calrevex.foalapp.R
import au.com.calrevex.foalapp.model.DeviceMode
import au.com.calrevex.foalapp.util.default
import au.com.calrevex.foalapp.util.deviceManager
import au.com.calrevex.foalapp.util.messager
import au.com.calrevex.foalapp.util.navigation
import au.com.calrevex.foalapp.util.resource
import au.com.calrevex.foalapp.util.setupNetworkCall
import au.com.calrevex.foalapp.util.subscribeDefaultError
import au.com.calrevex.foalapp.view.HasTitle

import com.github.salomonbrys.kodein.KodeinInjected

class ModeChoiceViewModel : KodeinInjected by default(), HandleBack,
    HasTitle by resource(R.string.title_mode_choice) {

    val loading = ObservableBoolean(false)
    val mode = ObservableField(DeviceMode.unassigned)

    fun setMode(mode: DeviceMode) {
        this.mode.set(mode)
    }

    fun confirmChoice() {
        when (mode.get()) {
            DeviceMode.mare -> {
                navigation.navigateForward(MareSourceChoiceViewModel::class.java, null)
            }
            DeviceMode.receiver -> {
                // loading stays set while the call runs, navigation exits only after the call
                // succeeds, and failures go to the default error handling.
                deviceManager.setMode(DeviceMode.receiver)
                    .setupNetworkCall(loading)
                    .subscribeDefaultError(this) {
                        navigation.exit(true)
                    }
            }
            else -> throw IllegalStateException("Cannot set to unknown mode")
        }
    }

    /**
     * Back asks for logout confirmation through a dialog.
     */
    override fun onBackPressed() {
        messager.showDialog(ConfirmLogoutPromptViewModel::class.java, null, null)
    }
}
