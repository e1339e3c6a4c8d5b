package au.com.calrevex.foalapp

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import java.time.Duration

/**
 * The run command (see README): starts the app under Robolectric as Android would and prints what each screen
 * shows (its dialogs, the toasts since the last step, a permission screen), then takes the steps of -Dsteps,
 * separated by ';': a text or content description to click, `type:<view id>=<text>`, `back` (the system Back,
 * which only closes a permission screen on show), `allow` or `deny` (on the permission screen on show), or
 * `relaunch` (the launcher again, as a user opening the app a second time; the only step a closed app takes).
 * While a dialog is on show, a step reaches only that dialog; one that names a control beneath it first cancels
 * it, as a tap outside it does, where the dialog lets that.
 */
@RunWith(RobolectricTestRunner::class)
class AppRun {
    private var toastsSeen = 0

    @Test
    @Suppress("DEPRECATION")
    fun run() {
        App.start()
        settle("start")
        for (step in System.getProperty("steps", "").split(';').map { it.trim() }.filter { it.isNotEmpty() }) {
            check(step == "relaunch" || !App.shown.isFinishing) { "the app is closed: only relaunch opens it again" }
            // A permission screen the step does not answer is answered as the phone has it (nothing granted on a fresh install)
            if (step != "allow" && step != "deny" && step != "back") App.answerPermissions()
            when {
                step == "relaunch" -> {
                    App.shown.finish()
                    App.start()
                }
                step == "allow" || step == "deny" -> check(App.answerPermission(grant = step == "allow")) { "no permission screen on show" }
                // Back closes a permission screen on show (what is not granted is denied), else the dialog on show
                // takes it (cancelled when it can be), else the app's own override
                step == "back" -> if (!App.answerPermission()) App.dialogs().lastOrNull()?.onBackPressed() ?: App.shown.onBackPressed()
                step.startsWith("type:") -> {
                    val (id, text) = step.removePrefix("type:").split('=', limit = 2)
                    val field = App.windows().last().findViewById<EditText>(App.context.resources.getIdentifier(id, "id", App.context.packageName))
                    checkNotNull(field) { "no field $id on the screen: ${App.texts()}" }.setText(text)
                }
                else -> {
                    // A tap outside the dialog on show cancels it where it lets that, as on a phone, and the named control beneath takes the next tap
                    val named = App.windows().map { window -> App.find(window, step).isNotEmpty() }
                    if (!named.last() && true in named) App.dialogs().lastOrNull()
                            ?.takeIf { shadowOf(it).isCancelable && shadowOf(it).isCancelableOnTouchOutside }?.let { it.cancel(); App.idle() }
                    App.click(step)
                }
            }
            settle(step)
        }
    }

    /** Lets the app's calls finish, follows a screen it opened as a new task or the one beneath a finished one, and prints what is shown */
    private fun settle(step: String) {
        frames()
        val opened = mutableListOf<String>()
        while (true) {
            val intent = shadowOf(App.context).peekNextStartedActivity() ?: break
            when {
                // Open until a step answers it
                App.permissionScreen() != null -> break
                // The app's own screens open over the shown one; other apps' (share, browser) are only named
                intent.component?.packageName == App.context.packageName -> App.follow()
                else -> opened += "  [opened] ${shadowOf(App.context).nextStartedActivity}"
            }
        }
        App.uncover()
        frames()
        show(step)
        opened.forEach { println(it) }
    }

    /**
     * Robolectric draws no frames: the views' own scrolling (the drawer's slide) goes on here frame by frame while
     * the main looper's clock moves on, and the app's calls on other threads have the time to finish.
     */
    private fun frames() = repeat(40) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        App.windows().forEach { scroll(it) }
        Thread.sleep(15)
    }

    private fun scroll(view: View) {
        view.computeScroll()
        if (view is ViewGroup) (0 until view.childCount).forEach { scroll(view.getChildAt(it)) }
    }

    private fun show(step: String) {
        if (App.shown.isFinishing) println("[$step] the app is closed") else {
            println("[$step] ${(App.screen ?: App.shown).javaClass.simpleName}")
            App.windows().forEachIndexed { index, window ->
                if (index > 0) println("  [dialog]")
                App.texts(window).forEach { println("    $it") }
            }
        }
        val toasts = shadowOf(App.context).shownToasts
        toasts.drop(toastsSeen).forEach { println("  [toast] ${ReflectionHelpers.getField<String>(shadowOf(it), "text")}") }
        toastsSeen = toasts.size
        App.permissionScreen()?.let { println("  [permission screen: allow or deny] ${it.joinToString { name -> name.substringAfterLast('.') }}") }
    }
}
