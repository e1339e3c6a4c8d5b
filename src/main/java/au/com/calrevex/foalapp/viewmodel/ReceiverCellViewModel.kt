/*
 * Backs one receiver row by holding a user id and exposing that user's name as a FlowableExpr
 * whose factory calls user.name(userId), with subscriptions handled by the ManageSubscriptions
 * delegate.
 */
package au.com.calrevex.foalapp.viewmodel

import au.com.calrevex.foalapp.util.DefaultKodeinInjected
import au.com.calrevex.foalapp.util.DefaultManageSubscriptions
import au.com.calrevex.foalapp.util.FlowableExpr
import au.com.calrevex.foalapp.util.user
import au.com.calrevex.foalapp.view.ManageSubscriptions

import com.github.salomonbrys.kodein.KodeinInjected

class ReceiverCellViewModel(
        val userId: String
) : KodeinInjected by DefaultKodeinInjected(),
        ManageSubscriptions by DefaultManageSubscriptions() {

    val name by FlowableExpr(factory = { user.name(userId) })

}
