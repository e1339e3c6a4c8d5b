/*
 * Confirms allocating a number of weeks of credit to a mare and sends the allocation to the
 * monitoring API. The week count and an optional mare id travel in a Bundle built by arguments and
 * are read back through argument delegates on this dialog. The prompt text embeds the week count
 * in plural form. When no id was passed, the current device's mare id is used.
 */
package au.com.calrevex.foalapp.viewmodel

import android.content.Context
import android.os.Bundle

import androidx.databinding.ObservableBoolean

import au.com.calrevex.foalapp.R
import au.com.calrevex.foalapp.service.allocateCredit
import au.com.calrevex.foalapp.util.default
import au.com.calrevex.foalapp.util.mareManager
import au.com.calrevex.foalapp.util.messager
import au.com.calrevex.foalapp.util.monitoringApi
import au.com.calrevex.foalapp.util.resources
import au.com.calrevex.foalapp.util.setupNetworkCall
import au.com.calrevex.foalapp.util.subscribeDefaultError
import au.com.calrevex.foalapp.view.PromptDialogViewModel

import com.github.vmironov.jetpack.arguments.ArgumentsAware
import com.github.vmironov.jetpack.arguments.ArgumentsVar
import com.github.vmironov.jetpack.arguments.OptionalArgumentsVar

import io.reactivex.Single
import io.reactivex.functions.Cancellable

class ConfirmAllocateCreditViewModel : PromptDialogViewModel(R.string.title_confirm_allocate, R.string.confirm_allocate), Cancellable, ArgumentsAware by default() {

    companion object {
        private const val ID = "id"
        private const val WEEKS = "weeks"
        fun arguments(weeks: Int, mareId: String? = null): Bundle {
            val args = Bundle()
            // The id is stored only when non-null, so a missing key is what later selects the
            // device's mare.
            if (mareId != null) {
                args.putString(ID, mareId)
            }
            args.putInt(WEEKS, weeks)
            return args
        }
    }

    override fun message(context: Context): String {
        // The plural form is chosen from weeks, and weeks is also its format argument; the result
        // fills the placeholder in the message string.
        return context.getString(message, resources.getQuantityString(R.plurals.display_weeks, weeks, weeks))
    }

    private val id: String? by OptionalArgumentsVar(String::class.java, null, this, ID, null)
    private val weeks: Int by ArgumentsVar(Int::class.javaObjectType, null, this, WEEKS, null)
    /**
     * This dialog supplies its own loading flag, which is handed to setupNetworkCall below.
     */
    override val loading = ObservableBoolean()

    override fun confirm() {
        // The API takes days, so 3 weeks becomes 21 days.
        val days = weeks * 7
        // firstOrError uses only the first device mare id emitted and fails if none arrives,
        // sending that failure to the default error handler.
        val source: Single<String> = if (id == null) mareManager.deviceMareId().firstOrError() else Single.just(id)
        source.flatMap { monitoringApi.allocateCredit(it, days) }
                .setupNetworkCall(loading)
                .subscribeDefaultError(this) { messager.dismissDialog(this) }
    }
}
