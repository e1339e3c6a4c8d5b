/*
 * Shows a list dialog titled with the transfer string, whose labels come from the names array in
 * the arguments. Picking row N takes the id at the same index N from the ids array. It then
 * replaces this dialog with a TransferConfirmationPromptViewModel dialog that gets that id.
 * Callers must build the arguments with arguments() so both arrays are present and in the same
 * order.
 */
package au.com.calrevex.foalapp.viewmodel

import android.os.Bundle

import androidx.databinding.ObservableBoolean

import au.com.calrevex.foalapp.R
import au.com.calrevex.foalapp.util.default
import au.com.calrevex.foalapp.util.messager
import au.com.calrevex.foalapp.view.ListDialogViewModel

import com.github.salomonbrys.kodein.KodeinInjected
import com.github.vmironov.jetpack.arguments.ArgumentsAware
import com.github.vmironov.jetpack.arguments.ArgumentsVar

import io.reactivex.functions.Cancellable

/**
 * Only the interfaces that default() knows may be delegated here; any other type throws when the
 * view model is constructed.
 */
class TransferMareViewModel : ListDialogViewModel, KodeinInjected by default(),
    ArgumentsAware by default(), Cancellable {

    override val title: Int = R.string.title_transfer

    /**
     * ids and names are parallel arrays read from the same Bundle, so a row index must mean the
     * same entry in both.
     */
    private val ids: Array<String> by ArgumentsVar(Array<String>::class.java, null, this, IDS, null)
    private val names: Array<String> by ArgumentsVar(Array<String>::class.java, null, this, NAMES, null)

    override val labels: List<String>
        get() = names.asList()

    override val loading = ObservableBoolean(false)

    override fun confirm(index: Int) {
        // The index is a position in labels, so ids must be at least as long as names or this
        // lookup throws.
        val id = ids[index]
        messager.dismissDialog(this)
        messager.showDialog(
            TransferConfirmationPromptViewModel::class.java,
            TransferConfirmationPromptViewModel.arguments(id),
            null
        )
    }

    /**
     * Cancelling needs no cleanup, because this dialog starts no work of its own.
     */
    override fun cancel() = Unit

    companion object {

        private const val IDS = "ids"
        private const val NAMES = "names"

        /**
         * For example, arguments(listOf("a","b"), listOf("Alpha","Beta")) gives labels
         * ["Alpha","Beta"], and confirm(1) opens the prompt for "b".
         */
        fun arguments(ids: List<String>, names: List<String>) = Bundle().apply {
            putStringArray(IDS, ids.toTypedArray())
            putStringArray(NAMES, names.toTypedArray())
        }
    }
}
