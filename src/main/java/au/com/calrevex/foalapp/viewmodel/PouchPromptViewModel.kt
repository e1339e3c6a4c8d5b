/*
 * Prompts the user about pouches and routes them using two boolean flags read from the screen's
 * arguments, which the companion's arguments() writes under the same keys. Ordering for a new mare
 * goes on to the store, while ordering otherwise falls back to the back handling. Skipping always
 * goes to the store.
 */
package au.com.calrevex.foalapp.viewmodel

import android.os.Bundle

import au.com.calrevex.foalapp.HandleBack
import au.com.calrevex.foalapp.R
import au.com.calrevex.foalapp.util.DefaultArgumentsAware
import au.com.calrevex.foalapp.util.resource
import au.com.calrevex.foalapp.util.DefaultKodeinInjected
import au.com.calrevex.foalapp.util.navigation
import au.com.calrevex.foalapp.view.HasTitle

import com.github.salomonbrys.kodein.KodeinInjected
import com.github.vmironov.jetpack.arguments.ArgumentsAware
import com.github.vmironov.jetpack.arguments.ArgumentsVar

class PouchPromptViewModel : KodeinInjected by DefaultKodeinInjected(),
        ArgumentsAware by DefaultArgumentsAware(),
        HasTitle by resource(R.string.title_pouch),
        HandleBack {

    /**
     * Both flags are read through ArgumentsVar, so they are set only by the Bundle built in
     * arguments().
     */
    private val allowBack: Boolean by ArgumentsVar(Boolean::class.javaObjectType, null, this, BACK, null)
    val newMare: Boolean by ArgumentsVar(Boolean::class.javaObjectType, null, this, NEW_MARE, null)

    fun order() {
        if (newMare) {
            navigation.navigateForward(StoreViewModel::class.java, StoreViewModel.arguments(newMare = true))
        } else {
            onBackPressed()
        }
        // This runs after either branch, so the shop URL opens whether the user went forward to
        // the store or left this screen.
        navigation.openUrl("http://www.vendor.example/shop")
    }

    /**
     * Unlike order(), this passes newMare = true even when this screen's newMare is false, and
     * opens no URL.
     */
    fun skip() {
        navigation.navigateForward(StoreViewModel::class.java, StoreViewModel.arguments(newMare = true))
    }

    /**
     * With allowBack false, back does not pop to the previous screen but calls exit(true).
     */
    override fun onBackPressed() {
        if (allowBack) {
            navigation.back()
        } else {
            navigation.exit(true)
        }
    }

    companion object {
        fun arguments(allowBack: Boolean, newMare: Boolean) = Bundle().apply {
            putBoolean(BACK, allowBack)
            putBoolean(NEW_MARE, newMare)
        }

        private const val BACK = "back"
        private const val NEW_MARE = "new_mare"
    }
}
