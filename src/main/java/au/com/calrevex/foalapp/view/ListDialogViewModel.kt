/*
 * Contract for a dialog that lists labels and passes the chosen label's index to confirm; title,
 * cancel and loading have defaults.
 */
package au.com.calrevex.foalapp.view

import androidx.databinding.ObservableBoolean

interface ListDialogViewModel : BindingDialogFragmentDisplayable {
    val labels: List<String>

    val title: Int?
        get() = null

    fun confirm(index: Int)

    fun cancel() {}

    val loading: ObservableBoolean
        get() = ObservableBoolean(false)
}
