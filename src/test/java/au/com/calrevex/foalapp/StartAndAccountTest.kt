package au.com.calrevex.foalapp

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.text.method.PasswordTransformationMethod
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.media3.common.Player
import androidx.media3.ui.PlayerView
import au.com.calrevex.foalapp.model.DeviceMode
import au.com.calrevex.foalapp.service.DataStore
import au.com.calrevex.foalapp.service.DataStoreKey
import au.com.calrevex.foalapp.service.DeviceManager
import au.com.calrevex.foalapp.service.MareManager
import au.com.calrevex.foalapp.view.VideoPlaybackActivity
import au.com.calrevex.foalapp.viewmodel.*
import com.github.salomonbrys.kodein.instance
import com.google.android.material.navigation.NavigationView
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.FirebaseDatabase
import io.reactivex.Completable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Start-up routing, onboarding and the account jobs (J01-J11, J38, J40) */
@RunWith(RobolectricTestRunner::class)
class StartAndAccountTest {
    /**
     * Cast to the app's Application so the Kodein instance() lookups below can be made on it.
     */
    private val app get() = App.context as Application

    /** Runs one of the app's own calls (a precondition) until it completes */
    private fun await(call: Completable) {
        // Only completion sets the flag; a call that errors never sets it.
        var done = false
        call.subscribe { done = true }
        App.waitUntil { done }
    }

    /** A user who went through the first-launch screen earlier */
    private fun pastFirstLaunch() = app.instance<DataStore>().set(DataStoreKey.FIRST_LAUNCH, "false")

    /** Signed in on a phone whose mode was chosen earlier (a mare phone gets its mare) */
    private fun signedIn(email: String, mode: DeviceMode, mare: String = "Bella") {
        App.signedIn(email)
        // The mare is created before the mode is saved, so a mare-mode phone already has its mare
        // when the mode is set.
        if (mode == DeviceMode.mare) await(app.instance<MareManager>().create(mare))
        await(app.instance<DeviceManager>().setMode(mode))
    }

    /** What the sign-in service answers to a wrong password */
    private fun signInRefusal(email: String) =
            FirebaseAuth.getInstance().signInWithEmailAndPassword(email, "not-the-password").exception!!.message

    private fun type(id: Int, text: String) = App.activity.findViewById<EditText>(id).setText(text)

    private fun submit() = App.activity.findViewById<TextView>(R.id.submit).performClick()

    private fun errorOf(id: Int): String? {
        // The EditText sits in an inner layout of the TextInputLayout, not directly in it, so
        // parents are climbed until the layout that holds the error is reached.
        var view = App.activity.findViewById<EditText>(id).parent
        while (view !is TextInputLayout) view = view.parent
        return view.error?.toString()
    }

    /** Taps an item of the navigation drawer */
    private fun drawer(item: Int) {
        // This fires the item's selection handler as a tap would; App.idle() then runs before the
        // caller checks the outcome.
        App.activity.findViewById<NavigationView>(R.id.navigation).menu.performIdentifierAction(item, 0)
        App.idle()
    }

    /** Types into the shown dialog of that class and presses its OK button */
    private inline fun <reified T> answer(text: String) {
        // The dialog must be shown first; its fragment is then found by T's class name, which is
        // why T is reified.
        App.dialog<T>()
        val window = App.dialogFragment(T::class.java.name)!!.dialog!!
        window.findViewById<EditText>(R.id.input).setText(text)
        window.findViewById<TextView>(R.id.positive).performClick()
    }

    @Test
    fun firstLaunchThenWelcome() { // J02 (first launch, welcome), J05
        FirebaseAuth.getInstance().signOut()
        App.start()
        App.screen<FirstLaunchViewModel>()
        App.click("Continue")
        App.screen<WelcomeViewModel>()
        assertTrue(App.texts().containsAll(listOf("Register", "Log in")))
        App.activity.finish()
        App.start()
        App.screen<WelcomeViewModel>()
    }

    @Test
    fun introVideoPlays() { // J04
        FirebaseAuth.getInstance().signOut()
        App.start()
        App.screen<FirstLaunchViewModel>().playIntro()
        App.follow()
        assertEquals(VideoPlaybackActivity::class.java.name, App.shown.javaClass.name)
        val player = App.shown.findViewById<PlayerView>(R.id.playerView).player!!
        App.waitUntil { player.playbackState == Player.STATE_READY || player.playerError != null }
        assertNull(player.playerError)
        assertTrue(player.duration > 0)
    }

    @Test
    fun signedInRoutesByDeviceMode() { // J02 (mode choice, mare mode, receiver)
        App.signedIn("route-unassigned@example.com")
        App.start()
        App.screen<ModeChoiceViewModel>()
        signedIn("route-mare@example.com", DeviceMode.mare, "Route Mare")
        App.activity.finish()
        App.start()
        App.screen<MareModeViewModel>()
        App.waitUntil { "Route Mare" in App.texts() }
        signedIn("route-receiver@example.com", DeviceMode.receiver)
        App.activity.finish()
        App.start()
        App.screen<ReceiverViewModel>()
    }

    @Test
    fun logIn() { // J06, and a wrong password's message
        App.signedIn("login@example.com")
        FirebaseAuth.getInstance().signOut()
        pastFirstLaunch()
        App.start()
        App.click("Log in")
        App.follow()
        App.screen<LoginViewModel>()
        // The trailing space is deliberate: the later successful sign-in with this same text shows
        // the email is trimmed.
        type(R.id.email, "login@example.com ")
        type(R.id.password, "wrong-password")
        submit()
        App.waitUntil { ShadowDialog.getLatestDialog() is AlertDialog }
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("Could not log in", dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle).text)
        assertEquals(signInRefusal("login@example.com"), dialog.findViewById<TextView>(android.R.id.message).text)
        dialog.dismiss()
        assertTrue(App.screen is LoginViewModel)
        type(R.id.password, "secret1")
        submit()
        App.screen<ModeChoiceViewModel>()
        assertEquals("login@example.com", FirebaseAuth.getInstance().currentUser?.email)
    }

    @Test
    fun register() { // J07
        FirebaseAuth.getInstance().signOut()
        pastFirstLaunch()
        App.start()
        App.click("Register")
        App.follow()
        App.screen<RegisterViewModel>()
        // The trailing space checks that the name stored under users/<uid>/name is trimmed to Rita
        // Rider.
        type(R.id.name, "Rita Rider ")
        type(R.id.email, "register@example.com")
        type(R.id.password, "secret1")
        submit()
        App.screen<ModeChoiceViewModel>()
        assertEquals("Rita Rider", FirebaseDatabase.getInstance().getReference("users/${FirebaseAuth.getInstance().currentUser!!.uid}/name").get().result.value)
    }

    @Test
    fun registerChecksNameEmailAndPassword() { // J07 rules (ValidatedEditText, Validator)
        App.start(FragmentActivity.createIntent(App.context, RegisterViewModel::class.java, null))
        val submit = App.activity.findViewById<TextView>(R.id.submit)
        assertFalse(submit.isEnabled)
        // Each value breaks one rule: a name of one letter, an email with a one-letter ending, and
        // a five-character password.
        type(R.id.name, "R ")
        type(R.id.email, "rita@example.c")
        type(R.id.password, "12345")
        App.waitUntil { errorOf(R.id.password) != null && errorOf(R.id.email) != null }
        assertEquals("Enter a valid email address", errorOf(R.id.email))
        assertEquals("Use at least 6 characters", errorOf(R.id.password))
        assertFalse(submit.isEnabled)
        type(R.id.email, "rita@example.com")
        type(R.id.password, "12345 ")
        assertFalse(submit.isEnabled)
        // With name Ri, the fixed email and the password 12345 plus a space (six characters),
        // every field passes and submit becomes enabled.
        type(R.id.name, "Ri")
        App.waitUntil { errorOf(R.id.email) == null && errorOf(R.id.password) == null }
        assertTrue(submit.isEnabled)
    }

    @Test
    fun resetPassword() { // J08
        App.signedIn("reset@example.com")
        FirebaseAuth.getInstance().signOut()
        App.start(FragmentActivity.createIntent(App.context, LoginViewModel::class.java, null))
        App.click("Reset password")
        App.screen<ResetPasswordViewModel>()
        type(R.id.email, "reset@example.com")
        submit()
        // A successful reset returns to the login screen with a toast.
        App.screen<LoginViewModel>()
        assertEquals("Check your email for the reset link.", ShadowToast.getTextOfLatestToast())
        // an unknown address is answered the same way, telling nothing about who has an account
        App.click("Reset password")
        App.screen<ResetPasswordViewModel>()
        type(R.id.email, "nobody@example.com")
        // The earlier toast is cleared so that the next assertion can only pass on a toast raised
        // by this submit.
        ShadowToast.reset()
        submit()
        App.screen<LoginViewModel>()
        assertEquals("Check your email for the reset link.", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun logOut() { // J09
        signedIn("logout@example.com", DeviceMode.receiver)
        pastFirstLaunch()
        App.start()
        drawer(R.id.nav_logout)
        App.dialog<ConfirmLogoutPromptViewModel>()
        App.click("OK")
        App.follow()
        App.screen<WelcomeViewModel>()
        assertNull(FirebaseAuth.getInstance().currentUser)
        // Logging out also resets the stored startup mode to unassigned, so the next start would
        // not route by the old mode.
        assertEquals(DeviceMode.unassigned.name, app.instance<DataStore>()[DataStoreKey.STARTUP_MODE])
    }

    @Test
    fun renameUser() { // J10
        signedIn("rename@example.com", DeviceMode.receiver)
        val name = FirebaseDatabase.getInstance().getReference("users/${FirebaseAuth.getInstance().currentUser!!.uid}/name")
        // The name is written before start, so the drawer header shows Rob and tapping it opens
        // the rename dialog.
        name.setValue("Rob")
        App.start()
        // Opened without animation, so its items can be clicked at once.
        App.activity.findViewById<DrawerLayout>(R.id.drawer).openDrawer(GravityCompat.START, false)
        App.click("Rob")
        // The surrounding spaces check that the stored and shown name is trimmed.
        answer<RenameUserViewModel>("  Rob Rider ")
        App.waitUntil { "Rob Rider" in App.texts() }
        assertEquals("Rob Rider", name.get().result.value)
    }

    @Test
    fun deleteAccount() { // J11, and a wrong password's message
        signedIn("delete@example.com", DeviceMode.receiver)
        pastFirstLaunch()
        App.start()
        drawer(R.id.action_account)
        App.follow()
        App.screen<AccountViewModel>()
        App.click("Delete account")
        App.dialog<DeleteAccountViewModel>()
        // The password is typed hidden, as a password
        assertTrue(App.dialogFragment(DeleteAccountViewModel::class.java.name)!!.dialog!!.findViewById<EditText>(R.id.input).transformationMethod is PasswordTransformationMethod)
        answer<DeleteAccountViewModel>("wrong")
        App.waitUntil { ShadowToast.getTextOfLatestToast() != null }
        // signInRefusal uses a wrong password, which leaves the current user unchanged, so the
        // next check still sees the account signed in.
        assertEquals(signInRefusal("delete@example.com"), ShadowToast.getTextOfLatestToast())
        assertEquals("delete@example.com", FirebaseAuth.getInstance().currentUser?.email)
        answer<DeleteAccountViewModel>("secret1")
        App.follow()
        App.screen<WelcomeViewModel>()
        assertNull(FirebaseAuth.getInstance().currentUser)
        assertFalse(FirebaseAuth.getInstance().signInWithEmailAndPassword("delete@example.com", "secret1").isSuccessful)
    }

    @Test
    fun faqOpensInTheBrowser() { // J38
        signedIn("faq@example.com", DeviceMode.receiver)
        App.start()
        drawer(R.id.action_faq)
        // The FAQ item starts a view intent instead of an app screen; the shadow records it as the
        // next started activity.
        val intent = shadowOf(App.context).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("http://www.company.example/faq", intent.dataString)
    }

    @Test
    fun networkLossIsShown() { // J40
        signedIn("offline@example.com", DeviceMode.mare, "Offline Mare")
        App.start()
        App.screen<MareModeViewModel>()
        assertFalse("Your phone is offline" in App.texts())
        val connectivity = App.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A null active network plus the connectivity broadcast stands for losing the connection;
        // idling lets the receiver update the screen.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        App.context.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        App.idle()
        assertTrue("Your phone is offline" in App.texts())
    }
}
