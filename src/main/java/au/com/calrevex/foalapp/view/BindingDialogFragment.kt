/*
 * Creates a view model by reflection from a class name stored in the fragment's arguments, injects
 * its dependencies and passes it an optional bundle, then builds either a data-bound custom dialog
 * or a single-choice list dialog depending on the model's type. Cancelability starts from whether
 * the model implements Cancellable and is switched off while the model is loading, through one
 * subscription slot. The instance is retained, so the model survives configuration changes.
 * onResume sets up the list dialog's buttons each time it is shown, and onDestroyView releases the
 * subscription and binding.
 */
package au.com.calrevex.foalapp.view

import android.app.Dialog
import android.content.DialogInterface.BUTTON_NEGATIVE
import android.content.DialogInterface.BUTTON_POSITIVE
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import au.com.calrevex.foalapp.R
import au.com.calrevex.foalapp.databinding.BindingDialogBinding
import au.com.calrevex.foalapp.util.reactive
import com.github.salomonbrys.kodein.KodeinInjected
import com.github.salomonbrys.kodein.LazyKodein
import com.github.salomonbrys.kodein.android.appKodein
import com.github.vmironov.jetpack.arguments.ArgumentsAware
import com.github.vmironov.jetpack.arguments.ArgumentsVar
import com.github.vmironov.jetpack.arguments.OptionalArgumentsVar
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Cancellable

class BindingDialogFragment : DialogFragment() {

    var viewModelClassName by ArgumentsVar(String::class.java, null, this, "view_model", null)
    /**
     * Resolved on first access, so viewModelClassName must be set before onCreate runs; an unknown
     * name throws ClassNotFoundException.
     */
    val viewModelClass by lazy { Class.forName(viewModelClassName) }
    var viewModelArguments by OptionalArgumentsVar(Bundle::class.java, null, this, "args", null)

    lateinit var model: BindingDialogFragmentDisplayable

    val kodein = LazyKodein { requireContext().appKodein() }

    /**
     * Index of the checked list row; -1 means no row is chosen yet.
     */
    private var listSelected = -1
    private var binding: BindingDialogBinding? = null
    private var cancelUpdate: Disposable? = null

    /**
     * Holds at most one live loading subscription: the old one is disposed first, so a dialog that
     * has been replaced no longer changes cancelability.
     */
    private fun setCancelUpdate(value: Disposable?) {
        cancelUpdate?.dispose()
        cancelUpdate = value
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        retainInstance = true
        // The class needs a public no-argument constructor, and a class that does not implement
        // the marker interface fails the cast with ClassCastException.
        model = viewModelClass.newInstance() as BindingDialogFragmentDisplayable
        (model as? KodeinInjected)?.inject(requireContext().appKodein())
        (model as? ArgumentsAware)?.arguments = viewModelArguments
        // Starting value only; the loading subscriptions in onCreateDialog recompute it.
        isCancelable = model is Cancellable
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = when (val m = model) {
        is DialogViewModel -> {
            binding = BindingDialogBinding.inflate(requireActivity().layoutInflater)
            binding?.dialogModel = m
            val dlg = AlertDialog.Builder(requireContext())
                    .setView(binding?.root)
                    .create()

            if (m.inputEnabled) {
                dlg.window?.apply {
                    setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
                    attributes = attributes.apply {
                        gravity = Gravity.TOP
                        y = resources.getDimensionPixelSize(R.dimen.top_margin_input_dialog)
                    }
                }
            }
            setCancelUpdate(m.loading.reactive.subscribe {
                // Blocks back-press and outside-touch dismissal during loading: loading=true gives
                // false even for a Cancellable model.
                isCancelable = model is Cancellable && !it
            })
            dlg
        }
        is ListDialogViewModel -> {
            // A checked index of -1 starts the list with nothing selected; a click records the row
            // and enables OK.
            AlertDialog.Builder(requireContext())
                    .setSingleChoiceItems(m.labels.toTypedArray(), -1) { _, which ->
                        listSelected = which
                        (this@BindingDialogFragment.dialog as? AlertDialog)?.getButton(BUTTON_POSITIVE)?.isEnabled = true
                    }
                    .setPositiveButton(android.R.string.ok, null).apply {
                        if (m is Cancellable) {
                            setNegativeButton(android.R.string.cancel, null)
                        }
                        m.title?.let {
                            setTitle(it)
                        }
                    }
                    .create().apply {
                        // The map turns loading into a ready flag, so true enables the list, both
                        // buttons and cancelling, and false disables all of them.
                        setCancelUpdate(m.loading.reactive.map { !it }.subscribe {
                            isCancelable = m is Cancellable && it
                            listView.isEnabled = it
                            getButton(BUTTON_POSITIVE)?.isEnabled = it
                            getButton(BUTTON_NEGATIVE)?.isEnabled = it
                        })
                    }
        }
        else -> throw IllegalStateException()
    }

    override fun onResume() {
        super.onResume()
        val m = model
        if (m is ListDialogViewModel) {
            // The buttons exist only once the dialog is shown, so a load that began earlier
            // disables them here
            (dialog as? AlertDialog)?.getButton(BUTTON_NEGATIVE)?.isEnabled = !m.loading.get()
            // Override the button onClick instead of using the standard AlertDialog button listener
            (dialog as? AlertDialog)?.getButton(BUTTON_POSITIVE)?.let {
                // No item is checked at first, so OK stays disabled until a choice is made; a
                // retained selection re-enables it once nothing is loading.
                it.isEnabled = listSelected >= 0 && !m.loading.get()
                // Setting the button view's own listener bypasses AlertDialog's automatic
                // dismissal, so a click only passes a chosen row to the model.
                it.setOnClickListener {
                    if (listSelected >= 0) {
                        m.confirm(listSelected)
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        // Disposing here stops the subscription from touching dialog views after they are
        // destroyed.
        setCancelUpdate(null)
        binding?.unbind()
        dialog?.takeIf { retainInstance }?.apply {
            // Stop the retained dialog from being dismissed along with its view
            setDismissMessage(null)
        }
        super.onDestroyView()
    }

}
