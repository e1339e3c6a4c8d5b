package au.com.calrevex.foalapp

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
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
 * backend replacement on loopback, follows the activities the app starts itself (each over the one beneath,
 * which shows again once it finishes), answers the system's permission screens, and waits for its asynchronous
 * work. Used by the job tests and the run command.
 */
object App {
    private const val REQUEST_PERMISSIONS = "android.content.pm.action.REQUEST_PERMISSIONS"
    private const val PERMISSION_NAMES = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES"

    val context: android.app.Application get() = RuntimeEnvironment.getApplication()
    /** The activities of the app's task, the shown one last */
    private val controllers = mutableListOf<ActivityController<out Activity>>()

    /** The shown activity: the app's FragmentActivity, or another of its own screens (the video) */
    val shown: Activity get() = controllers.last().get()

    val activity: FragmentActivity get() = shown as FragmentActivity

    /** The shown screen's view model */
    val screen: Any? get() = (shown as? FragmentActivity)?.currentViewModel

    fun start(intent: Intent? = null): Activity {
        BackendServer.start()
        // The phone is online: Android keeps the connectivity broadcast sticky for each receiver that registers
        context.sendStickyBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        controllers.clear()
        return show(intent ?: context.packageManager.getLaunchIntentForPackage(context.packageName)!!)
    }

    /** Shows the activity the app started last (a new task, or the relaunch after exit), leaving the current one as Android does. */
    fun follow(): Activity {
        // The app starts it once its own calls finish (navigation waits for the resumed activity)
        waitUntil {
            answerPermissions()
            shadowOf(context).peekNextStartedActivity() != null
        }
        val intent = shadowOf(context).nextStartedActivity
        return show(intent)
    }

    private fun show(intent: Intent): Activity {
        if (controllers.isNotEmpty() && intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0) {
            // Android ends the topmost instance (every activity here is one), and after the app's finishAffinity,
            // which Robolectric marks on the calling activity alone, the whole task
            if (shown.isFinishing) controllers.forEach { it.get().finish() } else shown.finish()
        }
        if (!endFinished(keepLast = false)) controllers.lastOrNull()?.pause()?.stop()
        @Suppress("UNCHECKED_CAST") // an activity of the app's own package, as Android starts it
        controllers += Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<out Activity>, intent).setup()
        idle()
        // Every FragmentActivity asks for Bluetooth on create
        answerPermissions()
        return shown
    }

    /**
     * Once the shown activity has finished (Up, Back, its task ended), ends it and shows the one beneath again,
     * resumed, as Android does. The last one of the task stays, finished: the app is closed.
     */
    fun uncover() {
        if (endFinished(keepLast = true) && !shown.isFinishing) controllers.last().restart().resume()
        idle()
    }

    /** Ends the finished activities on top of the task, the shown one first; true if any ended */
    private fun endFinished(keepLast: Boolean): Boolean {
        var ended = 0
        while (controllers.size > (if (keepLast) 1 else 0) && shown.isFinishing) {
            val controller = controllers.removeAt(controllers.size - 1)
            // Only the shown one is resumed; those beneath are stopped
            if (ended++ == 0) controller.pause().stop()
            controller.destroy()
        }
        return ended > 0
    }

    /** Answers the system's permission screens that the shown activity opened, as the user did on the shadow application */
    fun answerPermissions() {
        while (answerPermission()) continue
    }

    /** The permissions the system's permission screen on show asks for, or null when none is on show */
    fun permissionScreen(): Array<String>? = shadowOf(context).peekNextStartedActivity()?.takeIf { it.action == REQUEST_PERMISSIONS }
            ?.getStringArrayExtra(PERMISSION_NAMES)

    /**
     * Answers the system's permission screen on show, if any: granted or denied as the user taps it, else as the
     * shadow application has them, and returns the result to the activity as Android does.
     */
    fun answerPermission(grant: Boolean? = null): Boolean {
        val names = permissionScreen() ?: return false
        val request = shadowOf(context).nextStartedActivity
        when (grant) {
            true -> shadowOf(context).grantPermissions(*names)
            false -> shadowOf(context).denyPermissions(*names)
            null -> {}
        }
        val results = names.map { context.checkSelfPermission(it) }.toIntArray()
        shadowOf(shown).receiveResult(request, Activity.RESULT_OK, Intent()
                .putExtra(PERMISSION_NAMES, names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results))
        idle()
        return true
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

    /** The dialogs on show over the shown activity, the topmost last */
    fun dialogs(): List<Dialog> = ShadowDialog.getShownDialogs().filter { it.isShowing && activityOf(it.context) == shown }.distinct()

    private tailrec fun activityOf(context: Context): Context =
            if (context is ContextWrapper && context !is Activity) activityOf(context.baseContext) else context

    /** The shown activity's window, then each dialog's on show over it; only the last one takes a user's taps */
    fun windows(): List<View> = listOf(shown.window.decorView) + dialogs().map { it.window!!.decorView }

    /** The texts the shown screen and dialogs hold, as a user reads them */
    fun texts(): List<String> = windows().flatMap { texts(it) }

    /** The texts of a window, as a user reads them; a control without text shows its content description */
    fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView && !view.text.isNullOrBlank() -> listOf(view.text.toString())
        view is TextView && view.hint != null -> listOf(view.hint.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> listOfNotNull(view.contentDescription?.toString())
    }

    /** Clicks the shown view with that text or content description, in the dialog on show if there is one */
    fun click(text: String) {
        val view = find(windows().last(), text).firstNotNullOfOrNull { clickable(it) } ?: error("no \"$text\" to click on the screen: ${texts()}")
        // Nobody can tap a disabled button
        check(view.isEnabled) { "no enabled \"$text\" to click on the screen: ${texts()}" }
        view.performClick()
        idle()
    }

    /** The shown views in that window with that text or content description */
    fun find(view: View, text: String): List<View> = when {
        !view.isShown -> emptyList()
        view is TextView && view.text?.toString().equals(text, ignoreCase = true) -> listOf(view)
        view.contentDescription?.toString().equals(text, ignoreCase = true) -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { find(view.getChildAt(it), text) }
        else -> emptyList()
    }

    /** The view itself, or the row or card around it, that takes the click */
    private fun clickable(view: View): View? = if (view.isClickable) view else (view.parent as? View)?.let { clickable(it) }

    fun fragments(): List<Fragment> = activity.supportFragmentManager.fragments
}
