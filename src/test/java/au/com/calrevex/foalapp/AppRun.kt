package au.com.calrevex.foalapp

import android.widget.EditText
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The run command (see README): starts the app under Robolectric as Android would and prints what each screen
 * shows, then takes the steps of -Dsteps, separated by ';': a text to click, `type:<view id>=<text>`, or
 * `relaunch` (the launcher again, as a user opening the app a second time).
 */
@RunWith(RobolectricTestRunner::class)
class AppRun {
    @Test
    fun run() {
        App.start()
        settle("start")
        for (step in System.getProperty("steps", "").split(';').map { it.trim() }.filter { it.isNotEmpty() }) {
            when {
                step == "relaunch" -> {
                    App.activity.finish()
                    App.start()
                }
                step.startsWith("type:") -> {
                    val (id, text) = step.removePrefix("type:").split('=', limit = 2)
                    App.activity.findViewById<EditText>(App.context.resources.getIdentifier(id, "id", App.context.packageName)).setText(text)
                }
                else -> App.click(step)
            }
            settle(step)
        }
    }

    /** Lets the app's calls finish, follows a screen it opened as a new task, and prints what is shown */
    private fun settle(step: String) {
        repeat(25) { App.idle(); Thread.sleep(20) }
        while (true) {
            // The system's permission screens answer as the phone has them (nothing granted on a fresh install)
            App.answerPermissions()
            val intent = shadowOf(App.context).peekNextStartedActivity() ?: break
            if (intent.component?.className == FragmentActivity::class.java.name) App.follow()
            else println("[opened] ${shadowOf(App.context).nextStartedActivity}")
        }
        show(step)
    }

    private fun show(step: String) {
        println("[$step] ${App.screen?.javaClass?.simpleName}")
        App.texts().forEach { println("    $it") }
    }
}
