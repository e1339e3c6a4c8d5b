/*
 * Runs an action when the keyboard's editor action fires on a TextView, hiding the soft keyboard
 * first when the view belongs to an Activity. An optional check can block the action.
 */
package au.com.calrevex.foalapp.view

import android.app.Activity
import android.view.KeyEvent
import android.widget.TextView
import androidx.databinding.ObservableBoolean
import au.com.calrevex.foalapp.util.hideKeyboard

class SimpleEditorActionListener(val canTakeAction: (() -> Boolean)? = null, val action: () -> Unit) : TextView.OnEditorActionListener {

    constructor(canTakeAction: ObservableBoolean, action: () -> Unit) : this({ canTakeAction.get() }, action)

    override fun onEditorAction(textView: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Key-up events are ignored, so a key press acts once. A null check always allows the
        // action.
        if (event != null && event.action == KeyEvent.ACTION_UP ||
                canTakeAction?.invoke() == false) return false

        val context = textView?.context

        if (context is Activity) {
            context.hideKeyboard()
        }

        action()

        // True tells the TextView the action was handled.
        return true
    }
}
