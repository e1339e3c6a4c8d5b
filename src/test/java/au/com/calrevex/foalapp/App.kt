package au.com.calrevex.foalapp

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import au.com.calrevex.foalapp.backend.BackendServer
import au.com.calrevex.foalapp.view.BindingDialogFragment
import com.google.firebase.auth.FirebaseAuth
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * Starts the app as Android does (the Application from the manifest, then the launcher activity) with the
 * backend replacement on loopback, follows the activities the app starts itself, and waits for its
 * asynchronous work. Used by the job tests and the run command.
 */
object App {
    val context: android.app.Application get() = RuntimeEnvironment.getApplication()
    private var controller: ActivityController<FragmentActivity>? = null

    val activity: FragmentActivity get() = controller!!.get()

    /** The shown screen's view model */
    val screen: Any? get() = activity.currentViewModel

    fun start(intent: Intent? = null): FragmentActivity {
        BackendServer.start()
        controller = null
        return show(intent ?: context.packageManager.getLaunchIntentForPackage(context.packageName)!!)
    }

    /** Shows the activity the app started last (a new task, or the relaunch after exit), leaving the current one as Android does. */
    fun follow(): FragmentActivity {
        // The app starts it once its own calls finish (navigation waits for the resumed activity)
        // (passing over the system's permission screens, which every FragmentActivity asks for Bluetooth on create)
        waitUntil {
            val next = shadowOf(context).peekNextStartedActivity()
            if (next?.action == "android.content.pm.action.REQUEST_PERMISSIONS") shadowOf(context).nextStartedActivity
            next != null && next.action != "android.content.pm.action.REQUEST_PERMISSIONS"
        }
        val intent = shadowOf(context).nextStartedActivity
        return show(intent)
    }

    private fun show(intent: Intent): FragmentActivity {
        controller?.let { if (!it.get().isFinishing) it.pause().stop() }
        controller = Robolectric.buildActivity(FragmentActivity::class.java, intent).setup()
        idle()
        return activity
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper until the condition holds: the app's calls to the database and the backend finish on other threads. */
    fun waitUntil(seconds: Int = 10, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (true) {
            idle()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "timed out; the screen shows ${texts()}" }
            Thread.sleep(20)
        }
    }

    inline fun <reified T> screen(): T {
        waitUntil { screen is T }
        return screen as T
    }

    /** The model of the shown dialog of that class, once it is shown */
    inline fun <reified T> dialog(): T {
        waitUntil { dialogFragment(T::class.java.name) != null }
        return dialogFragment(T::class.java.name)!!.model as T
    }

    fun dialogFragment(name: String): BindingDialogFragment? =
            activity.supportFragmentManager.findFragmentByTag(name) as? BindingDialogFragment

    /** An account on the sign-in service, signed in, as a user who registered earlier */
    fun signedIn(email: String, password: String = "secret1"): String {
        val auth = FirebaseAuth.getInstance()
        auth.signOut()
        // Tasks.await refuses the main thread, which is the test's thread under Robolectric
        val created = auth.createUserWithEmailAndPassword(email, password)
        waitUntil { created.isComplete }
        created.result
        return auth.currentUser!!.uid
    }

    /** The texts the shown screen and dialogs hold, as a user reads them */
    fun texts(): List<String> {
        val roots = listOf(activity.window.decorView) +
                activity.supportFragmentManager.fragments.filterIsInstance<BindingDialogFragment>().mapNotNull { it.dialog?.window?.decorView }
        return roots.flatMap { texts(it) }
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() } ?: view.hint?.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Clicks the shown view with that text */
    fun click(text: String) {
        val roots = listOf(activity.window.decorView) +
                activity.supportFragmentManager.fragments.filterIsInstance<BindingDialogFragment>().mapNotNull { it.dialog?.window?.decorView }
        val view = roots.flatMap { find(it, text) }.firstNotNullOfOrNull { clickable(it) } ?: error("no \"$text\" to click on the screen: ${texts()}")
        view.performClick()
        idle()
    }

    private fun find(view: View, text: String): List<View> = when {
        !view.isShown -> emptyList()
        view is TextView && view.text?.toString().equals(text, ignoreCase = true) -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { find(view.getChildAt(it), text) }
        else -> emptyList()
    }

    /** The view itself, or the row or card around it, that takes the click */
    private fun clickable(view: View): View? = if (view.isClickable) view else (view.parent as? View)?.let { clickable(it) }

    fun fragments(): List<Fragment> = activity.supportFragmentManager.fragments
}
