/*
 * Asks the user to confirm deleting a mare, then calls the monitoring API to remove it. The mare
 * id is put into a Bundle by arguments and read back through the id delegate, so the dialog must
 * be created with those arguments.
 */
package au.com.calrevex.foalapp.viewmodel

import android.os.Bundle

import au.com.calrevex.foalapp.R
import au.com.calrevex.foalapp.util.default
import au.com.calrevex.foalapp.util.messager
import au.com.calrevex.foalapp.util.monitoringApi
import au.com.calrevex.foalapp.util.setupNetworkCall
import au.com.calrevex.foalapp.util.subscribeDefaultError
import au.com.calrevex.foalapp.view.PromptDialogViewModel

import com.github.vmironov.jetpack.arguments.ArgumentsAware
import com.github.vmironov.jetpack.arguments.ArgumentsVar

import io.reactivex.functions.Cancellable

class ConfirmDeleteMareViewModel : PromptDialogViewModel(R.string.title_confirm_delete, R.string.confirm_delete), Cancellable, ArgumentsAware by default() {
    companion object {
        private const val ID = "id"

        fun arguments(mareId: String): Bundle {
            val args = Bundle()
            args.putString(ID, mareId)
            return args
        }
    }
    private val id: String by ArgumentsVar(String::class.java, null, this, ID, null)
    override fun confirm() {
        // dismissDialog runs only in the success callback, so after a failure the dialog stays
        // open.
        monitoringApi.removeMare(id).setupNetworkCall(loading).subscribeDefaultError(this) {
            messager.dismissDialog(this)
        }
    }
}
