/*
 * Backs a list dialog for laying sensitivity: values from an integer resource array become plural
 * seconds labels, and confirming sends the picked value through mareManager, closing the dialog on
 * success.
 */
package au.com.calrevex.foalapp.viewmodel

import androidx.databinding.ObservableBoolean

import au.com.calrevex.foalapp.R
import au.com.calrevex.foalapp.util.DefaultKodeinInjected
import au.com.calrevex.foalapp.util.subscribeDefaultError
import au.com.calrevex.foalapp.util.setupNetworkCall
import au.com.calrevex.foalapp.util.mareManager
import au.com.calrevex.foalapp.util.messager
import au.com.calrevex.foalapp.util.resources
import au.com.calrevex.foalapp.view.ListDialogViewModel

import com.github.salomonbrys.kodein.KodeinInjected

import io.reactivex.functions.Cancellable

class LayingSensitivitySettingViewModel : KodeinInjected by DefaultKodeinInjected(), ListDialogViewModel, Cancellable {
    override val title = R.string.title_prompt_laying_sensitivity

    /**
     * Read on first use; labels and confirm share this array, so label i maps to values[i].
     */
    private val values by lazy {
        resources.getIntArray(R.array.notify_delay_values)
    }

    override val labels: List<String>
        get() = values.map { resources.getQuantityString(R.plurals.display_seconds, it, it) }

    override val loading: ObservableBoolean = ObservableBoolean()

    override fun confirm(index: Int) {
        mareManager.setLayingSensitivity(values[index])
                .setupNetworkCall(loading)
                .subscribeDefaultError(this) {
                    messager.dismissDialog(this)
                }
    }

    override fun cancel() {
        // do nothing
    }
}
