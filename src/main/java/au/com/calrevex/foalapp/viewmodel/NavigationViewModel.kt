/*
 * Backs the navigation drawer by exposing the drawer's open state, the current device mode and the
 * user name as bindable observables. It also turns each menu selection into an action: a new task,
 * a dialog, a web page or the intro video. Mode and name come from FlowableExpr delegates over
 * injected streams.
 */
package au.com.calrevex.foalapp.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

import au.com.calrevex.foalapp.R
import au.com.calrevex.foalapp.model.DeviceMode
import au.com.calrevex.foalapp.util.FlowableExpr
import au.com.calrevex.foalapp.util.default
import au.com.calrevex.foalapp.util.deviceManager
import au.com.calrevex.foalapp.util.messager
import au.com.calrevex.foalapp.util.navigation
import au.com.calrevex.foalapp.util.user
import au.com.calrevex.foalapp.view.ManageSubscriptions

import com.github.salomonbrys.kodein.KodeinInjected

import io.reactivex.disposables.CompositeDisposable

class NavigationViewModel(
        val menuRes: Int = R.menu.navigation) :
        KodeinInjected by default(),
        ManageSubscriptions {

  override var subscriptions: CompositeDisposable = CompositeDisposable()

  val drawerOpen: ObservableBoolean = ObservableBoolean()

  /**
   * Lazy, so deviceManager.mode() is called only on first access, and the FlowableExpr lambda gets
   * the same flowable each time it runs.
   */
  private val modeFlowable by lazy { deviceManager.mode() }
  val mode: ObservableField<DeviceMode> by FlowableExpr { modeFlowable }

  val name: ObservableField<String> by FlowableExpr { user.name() }

  fun rename() = messager.showDialog(RenameUserViewModel::class.java, null, null)

  /**
   * Returns true for every id, including unknown ones, so the menu always treats the selection as
   * handled; unknown ids show a message instead.
   */
  fun onNavigationOption(itemId: Int): Boolean {
    // Closes the drawer before any action so it is not left open behind the dialog or screen that
    // follows.
    drawerOpen.set(false)
    when (itemId) {
      R.id.action_account -> navigation.startTask(AccountViewModel::class.java, false, null)
      R.id.action_faq -> navigation.openUrl("http://www.company.example/faq")
      R.id.action_receiver -> messager.showDialog(SwitchToReceiverViewModel::class.java, null, null)
      R.id.action_intro_video -> navigation.playVideo()
      R.id.action_mare -> messager.showDialog(SwitchToMareViewModel::class.java, null, null)
      R.id.action_pouch ->
        navigation.startTask(PouchPromptViewModel::class.java, false, PouchPromptViewModel.arguments(true, false))
      R.id.nav_logout -> messager.showDialog(ConfirmLogoutPromptViewModel::class.java, null, null)

      else -> messager.showMessage("Feature unavailable")
    }

    return true
  }
}
