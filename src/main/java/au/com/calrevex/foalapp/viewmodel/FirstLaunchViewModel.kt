/*
 * Drives the first-launch screen. The user can play the intro video; moving on records that first
 * launch is finished and navigates forward to the welcome screen.
 */
package au.com.calrevex.foalapp.viewmodel

import au.com.calrevex.foalapp.SuppressPurchaseRefresh
import au.com.calrevex.foalapp.service.DataStoreKey
import au.com.calrevex.foalapp.util.DefaultKodeinInjected
import au.com.calrevex.foalapp.util.dataStore
import au.com.calrevex.foalapp.util.navigation
import com.github.salomonbrys.kodein.KodeinInjected

@SuppressPurchaseRefresh(rationale = "Do not attempt to redeem purchases when the user is not authenticated")
class FirstLaunchViewModel : KodeinInjected by DefaultKodeinInjected() {
    fun playIntro() {
        navigation.playVideo()
    }

    fun progress() {
        // The flag is stored as the string "false" before navigating, so it is already saved when
        // the welcome screen opens.
        dataStore.set(DataStoreKey.FIRST_LAUNCH, "false")
        navigation.navigateForward(WelcomeViewModel::class.java)
    }
}
