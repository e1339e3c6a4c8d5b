package au.com.calrevex.foalapp.view

import androidx.databinding.ObservableBoolean

/**
 * A model with an options menu; a null menuEnabled means no enable-state tracking.
 */
interface HasMenu {
    val menuResource: Int?
    val menuEnabled: ObservableBoolean? get() = null
    fun onMenuItemSelected(itemId: Int)
}
