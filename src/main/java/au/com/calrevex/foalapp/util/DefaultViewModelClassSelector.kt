/*
 * Picks the view-model class the app opens with, reading services from the Kodein container it is
 * given. Signed-in users go to the view model for the device's startup mode. Other users see the
 * first-launch view model until the FIRST_LAUNCH key exists in the data store, and the welcome
 * view model after that.
 */
package au.com.calrevex.foalapp.util

import au.com.calrevex.foalapp.model.DeviceMode
import au.com.calrevex.foalapp.service.DataStore
import au.com.calrevex.foalapp.service.DataStoreKey
import au.com.calrevex.foalapp.service.DeviceManager
import au.com.calrevex.foalapp.service.UserService
import au.com.calrevex.foalapp.viewmodel.FirstLaunchViewModel
import au.com.calrevex.foalapp.viewmodel.MareModeViewModel
import au.com.calrevex.foalapp.viewmodel.ModeChoiceViewModel
import au.com.calrevex.foalapp.viewmodel.ReceiverViewModel
import au.com.calrevex.foalapp.viewmodel.WelcomeViewModel

import com.github.salomonbrys.kodein.Kodein
import com.github.salomonbrys.kodein.KodeinInjected
import com.github.salomonbrys.kodein.instance

internal object DefaultViewModelClassSelector : (Kodein) -> Class<out KodeinInjected> {
    override fun invoke(kodein: Kodein): Class<out KodeinInjected> {
        // DeviceManager is resolved only on this branch, so its startup mode is read only for an
        // authenticated user.
        return if (kodein.instance<UserService>().isAuthenticated) {
            // This when is an expression with no else, so it must cover every DeviceMode case; if
            // a mode is added, it needs a view model here or the code stops compiling.
            when (kodein.instance<DeviceManager>().startupMode) {
                DeviceMode.mare -> MareModeViewModel::class.java
                DeviceMode.receiver -> ReceiverViewModel::class.java
                DeviceMode.unassigned -> ModeChoiceViewModel::class.java
            }
        } else {
            // Only the key's presence decides the result, and its stored value is not read, so
            // writing any value under FIRST_LAUNCH switches later starts to the welcome view
            // model.
            if (!kodein.instance<DataStore>().containsKey(DataStoreKey.FIRST_LAUNCH)) FirstLaunchViewModel::class.java
            else WelcomeViewModel::class.java
        }
    }
}
