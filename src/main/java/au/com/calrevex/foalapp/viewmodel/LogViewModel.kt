/*
 * Exposes one mare's data as lazily built reactive streams for a log screen, all keyed by the mare
 * id read from the arguments Bundle. The single mare Flowable drives both the title text and the
 * owner part of the receivers list, and its first empty emission opens a removal dialog.
 */
package au.com.calrevex.foalapp.viewmodel

import android.os.Bundle
import androidx.databinding.ObservableField
import au.com.calrevex.foalapp.R
import au.com.calrevex.foalapp.model.LogEntry
import au.com.calrevex.foalapp.model.Mare
import au.com.calrevex.foalapp.util.DefaultArgumentsAware
import au.com.calrevex.foalapp.util.DefaultKodeinInjected
import au.com.calrevex.foalapp.util.DefaultManageSubscriptions
import au.com.calrevex.foalapp.util.FlowableExpr
import au.com.calrevex.foalapp.util.mareManager
import au.com.calrevex.foalapp.util.messager
import au.com.calrevex.foalapp.util.resources
import au.com.calrevex.foalapp.util.user
import au.com.calrevex.foalapp.util.onErrorComplete
import au.com.calrevex.foalapp.util.sortedBy
import au.com.calrevex.foalapp.view.HasTitle
import au.com.calrevex.foalapp.view.ManageSubscriptions
import com.github.salomonbrys.kodein.KodeinInjected
import com.github.vmironov.jetpack.arguments.ArgumentsAware
import com.github.vmironov.jetpack.arguments.ArgumentsVar
import io.reactivex.Flowable
import io.reactivex.functions.BiFunction

class LogViewModel : KodeinInjected by DefaultKodeinInjected(),
        ManageSubscriptions by DefaultManageSubscriptions(),
        ArgumentsAware by DefaultArgumentsAware(),
        HasTitle {

    companion object {
        private const val ID = "id"

        fun arguments(mareId: String): Bundle {
            val args = Bundle()
            args.putString(ID, mareId)
            return args
        }
    }

    /**
     * Read from the key that arguments writes, so that Bundle must be attached before any lazy
     * stream below is first used, because each one captures id at that moment.
     */
    internal val id by ArgumentsVar(String::class.java, null, this, ID, null)

    internal val mare: Flowable<Mare> by lazy {
        // Lives outside doOnNext, so every subscriber to this one Flowable shares the same flag
        // and the dialog opens at most once per view model.
        var activated = false
        mareManager.mare(id).doOnNext {
            // Tell the user once when the mare turns out to have been removed
            if (!activated && it == Mare.EMPTY) {
                activated = true
                messager.showDialog(RemovedMareViewModel::class.java, null, null)
            }
        }
    }

    override val dynamicTitle: ObservableField<String> by FlowableExpr("") {
        // The title starts as the empty string; distinctUntilChanged skips re-formatting when
        // other mare fields change but the name stays the same.
        mare.map { it.name }.distinctUntilChanged().map { resources.getString(R.string.title_log, it) }
    }

    val logs: Flowable<List<LogEntry>> by lazy {
        mareManager.logs(id).onErrorComplete()
    }

    val logCell = ::LogCellViewModel

    val receivers: Flowable<List<String>> by lazy {
        Flowable
                .combineLatest(mareManager.sharedReceivers(id), mare.map { it.ownerId }, BiFunction { shared: List<String>, owner: String ->
                    if (owner.isNotEmpty()) shared + owner else shared
                })
                .sortedBy { id -> user.name(id).map(String::uppercase) }
    }

    val receiverCell = ::ReceiverCellViewModel
}
