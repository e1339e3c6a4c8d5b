package au.com.calrevex.foalapp

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import au.com.calrevex.foalapp.backend.BackendServer
import au.com.calrevex.foalapp.view.BindingDialogFragment
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.FirebaseDatabase
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/**
 * Starts the app as Android does (the Application from the manifest, then the launcher activity) with the
 * backend replacement on loopback, follows the activities the app starts itself, answers the system's
 * permission screens, and waits for its asynchronous work. Used by the job tests and the run command.
 */
object App {
    private const val REQUEST_PERMISSIONS = "android.content.pm.action.REQUEST_PERMISSIONS"

    val context: android.app.Application get() = RuntimeEnvironment.getApplication()
    private var controller: ActivityController<FragmentActivity>? = null

    val activity: FragmentActivity get() = controller!!.get()

    /** The shown screen's view model */
    val screen: Any? get() = activity.currentViewModel

    fun start(intent: Intent? = null): FragmentActivity {
        BackendServer.start()
        // The phone is online: Android keeps the connectivity broadcast sticky for each receiver that registers
        context.sendStickyBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        controller = null
        return show(intent ?: context.packageManager.getLaunchIntentForPackage(context.packageName)!!)
    }

    /** Shows the activity the app started last (a new task, or the relaunch after exit), leaving the current one as Android does. */
    fun follow(): FragmentActivity {
        // The app starts it once its own calls finish (navigation waits for the resumed activity)
        waitUntil {
            answerPermissions()
            shadowOf(context).peekNextStartedActivity() != null
        }
        val intent = shadowOf(context).nextStartedActivity
        return show(intent)
    }

    private fun show(intent: Intent): FragmentActivity {
        controller?.let { if (!it.get().isFinishing) it.pause().stop() }
        controller = Robolectric.buildActivity(FragmentActivity::class.java, intent).setup()
        idle()
        // Every FragmentActivity asks for Bluetooth on create
        answerPermissions()
        return activity
    }

    /**
     * Answers the system's permission screens that the shown activity opened, as the user did on the shadow
     * application (granted or denied there), and returns each result to the activity as Android does.
     */
    fun answerPermissions() {
        while (shadowOf(context).peekNextStartedActivity()?.action == REQUEST_PERMISSIONS) {
            val request = shadowOf(context).nextStartedActivity
            val names = request.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")!!
            val results = names.map { context.checkSelfPermission(it) }.toIntArray()
            shadowOf(activity).receiveResult(request, Activity.RESULT_OK, Intent()
                    .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                    .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results))
            idle()
        }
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

    /** What the database holds at that path now */
    fun value(path: String): Any? = FirebaseDatabase.getInstance().getReference(path).get().result?.value

    /** The message of the app's error dialog on show */
    fun errorMessage(): String? = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().filter { it.isShowing }
            .mapNotNull { it.findViewById<TextView>(android.R.id.message)?.text?.toString() }.lastOrNull { it.isNotEmpty() }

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
        // Nobody can tap a disabled button
        check(view.isEnabled) { "no enabled \"$text\" to click on the screen: ${texts()}" }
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
