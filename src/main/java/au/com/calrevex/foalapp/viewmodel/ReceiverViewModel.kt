/*
 * Drives the receiver navigation root screen. It exposes the user's credit, whether the mare id
 * list is empty, and the mares sorted for display. It also supplies a constructor reference for
 * building each mare cell. Its menu opens the add-mare dialog.
 */
package au.com.calrevex.foalapp.viewmodel

import androidx.annotation.IdRes

import au.com.calrevex.foalapp.NavigationRoot
import au.com.calrevex.foalapp.R
import au.com.calrevex.foalapp.util.resource
import au.com.calrevex.foalapp.util.FlowableBoolean
import au.com.calrevex.foalapp.util.FlowableExpr
import au.com.calrevex.foalapp.util.mareManager
import au.com.calrevex.foalapp.util.messager
import au.com.calrevex.foalapp.util.sortedBy
import au.com.calrevex.foalapp.util.user
import au.com.calrevex.foalapp.view.HasMenu
import au.com.calrevex.foalapp.view.HasTitle

import kotlin.reflect.KFunction

@NavigationRoot(id = R.id.action_receiver, menuRes = R.menu.navigation)
class ReceiverViewModel : NetworkAwareManageSubscriptions(), HasTitle by resource(R.string.title_receiver), HasMenu {

    override val availableCredit by FlowableExpr(0, { user.credits() })

    val empty by FlowableBoolean(false, { mareManager.mares().map(List<String>::isEmpty) })

    override val menuResource: Int = R.menu.receiver

    /**
     * The stream is built on first access, and each id is sorted by the value mareManager.mare
     * returns for it.
     */
    val mares by lazy { mareManager.mares().sortedBy { mareManager.mare(it) } }
    val mareCell: KFunction<MareCellViewModel> = ::MareCellViewModel

    /**
     * itemId is not checked, so every item in menuResource opens the same dialog.
     */
    override fun onMenuItemSelected(@IdRes itemId: Int) {
        messager.showDialog(AddMareDialogViewModel::class.java, null, null)
    }

}
