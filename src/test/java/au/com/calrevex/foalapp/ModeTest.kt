/*
 * Drives the mode choice, the mare source choice and the drawer's mode switches through the UI
 * under Robolectric, then checks what the app wrote under /devices, /users and /mares in the
 * Firebase database. Helpers seed the database the way another phone or the server would, each
 * with one multi-path updateChildren call. That lets a test start from a bare sign-in, a mare on
 * another phone, or a phone already set to a mode. Each test signs in with its own email, and
 * every path it writes or checks is keyed by the uid that sign-in returns. UI helpers find views
 * by walking the shown dialog fragments and dialogs, and call App.idle after acting so the next
 * check sees the result.
 */
package au.com.calrevex.foalapp

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import au.com.calrevex.foalapp.model.DeviceMode
import au.com.calrevex.foalapp.service.DeviceManager
import au.com.calrevex.foalapp.viewmodel.ConfirmLogoutPromptViewModel
import au.com.calrevex.foalapp.viewmodel.CreateMareViewModel
import au.com.calrevex.foalapp.viewmodel.MareModeViewModel
import au.com.calrevex.foalapp.viewmodel.MareSourceChoiceViewModel
import au.com.calrevex.foalapp.viewmodel.ModeChoiceViewModel
import au.com.calrevex.foalapp.viewmodel.PouchPromptViewModel
import au.com.calrevex.foalapp.viewmodel.ReceiverViewModel
import au.com.calrevex.foalapp.viewmodel.SwitchToMareViewModel
import au.com.calrevex.foalapp.viewmodel.SwitchToReceiverViewModel
import au.com.calrevex.foalapp.viewmodel.TransferAlertViewModel
import au.com.calrevex.foalapp.viewmodel.TransferConfirmationPromptViewModel
import au.com.calrevex.foalapp.viewmodel.TransferMareViewModel
import com.github.salomonbrys.kodein.KodeinAware
import com.github.salomonbrys.kodein.instance
import com.google.android.material.navigation.NavigationView
import com.google.firebase.database.FirebaseDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Choosing the device mode and getting a mare onto this phone (jobs J12-J18). */
@RunWith(RobolectricTestRunner::class)
class ModeTest {
    /**
     * Read from the DeviceManager bound in the app's Kodein container on every access, so checked
     * paths use the same device id the app writes under /devices/<uid>/.
     */
    private val deviceId: String get() = (App.context as KodeinAware).instance<DeviceManager>().deviceId

    /**
     * All given paths go in one updateChildren call, and a null value deletes its path, which
     * mareTakenAway uses to take the mare off this phone.
     */
    private fun write(values: Map<String, Any?>) = FirebaseDatabase.getInstance().reference.updateChildren(values)

    /** A mare of this user on another phone, as the app of that phone and the server wrote it */
    private fun mareElsewhere(uid: String, id: String, name: String, owner: String = uid) = write(mapOf(
            "/mares/$id" to mapOf("name" to name, "deviceId" to "phone-$id", "ownerId" to owner),
            "/users/$uid/mares/$id" to "phone-$id", "/devices/$owner/phone-$id/mareId" to id))

    /** Signed in, with the mode choice shown */
    private fun modeChoice(email: String): String {
        val uid = App.signedIn(email)
        App.start()
        App.screen<ModeChoiceViewModel>()
        return uid
    }

    /** Signed in on a phone already set up in this mode (with a mare on it when one is named) */
    private fun phoneIn(email: String, mode: DeviceMode, mareName: String? = null): String {
        // The mare records are written before the mode is set and the app started, so the mare
        // screen can find its mare at launch. The id <uid>-mare points at this phone's deviceId
        // from all three paths, the same shape mareElsewhere writes for other phones.
        val uid = App.signedIn(email)
        if (mareName != null) write(mapOf("/mares/$uid-mare" to mapOf("name" to mareName, "deviceId" to deviceId, "ownerId" to uid),
                "/users/$uid/mares/$uid-mare" to deviceId, "/devices/$uid/$deviceId/mareId" to "$uid-mare"))
        // setMode is asynchronous; done is set in subscribe's callback and waited on, so the mode
        // is stored before App.start.
        var done = false
        (App.context as KodeinAware).instance<DeviceManager>().setMode(mode).subscribe { done = true }
        App.waitUntil { done }
        App.start()
        return uid
    }

    private fun type(text: String) {
        // last() takes the most recently listed dialog fragment's window and throws when no dialog
        // fragment shows one.
        val root = App.fragments().mapNotNull { (it as? DialogFragment)?.dialog?.window?.decorView }.last()
        // Depth-first: a view that is an EditText is returned itself, a group's children are
        // searched in order and the first match at any depth wins, and any other leaf gives null.
        fun find(view: View): EditText? = view as? EditText ?: (view as? ViewGroup)?.let { group ->
            (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) }
        }
        // The !! fails the test when the dialog holds no text field.
        find(root)!!.setText(text)
        App.idle()
    }

    /** The title and message of the error dialog shown over the screen */
    private fun error(): List<String?> {
        // The app's own error dialog, not one of the screen's dialog fragments
        fun alert() = ShadowDialog.getShownDialogs().filterIsInstance<androidx.appcompat.app.AlertDialog>().lastOrNull { dialog ->
            dialog.isShowing && App.fragments().none { (it as? DialogFragment)?.dialog === dialog }
        }
        // The error can come after an asynchronous result, so the wait comes before reading its
        // views.
        App.waitUntil { alert() != null }
        // Gives [title, message]; either is null when the dialog lacks that view.
        return listOf(androidx.appcompat.R.id.alertTitle, android.R.id.message).map { alert()!!.findViewById<TextView>(it)?.text?.toString() }
    }

    /** Picks that entry of the shown list dialog, as a user taps it */
    private inline fun <reified T> choose(label: String) {
        // The dialog fragment is looked up under T's class name, and the cast requires its dialog
        // to be an AlertDialog with a list.
        val list = (App.dialogFragment(T::class.java.name)!!.dialog as androidx.appcompat.app.AlertDialog).listView
        // first throws when no item equals label, so a missing entry fails the test.
        val index = (0 until list.adapter.count).first { list.adapter.getItem(it) == label }
        // performItemClick runs the list's click listener as a tap does; child index equals
        // adapter index only while the list sits scrolled to the top.
        list.performItemClick(list.getChildAt(index), index, list.adapter.getItemId(index))
        App.idle()
    }

    /**
     * Runs a navigation drawer item's action directly, without opening the drawer.
     */
    private fun drawer(itemId: Int) {
        val menu = App.activity.findViewById<NavigationView>(R.id.navigation).menu
        // The wait covers a menu that is filled after the screen appears.
        App.waitUntil { menu.findItem(itemId) != null }
        menu.performIdentifierAction(itemId, 0)
        App.idle()
    }

    /**
     * findItem gives null for an unknown id, so this throws instead of returning false; callers
     * pass ids the drawer holds.
     */
    private fun drawerItemShown(itemId: Int) = App.activity.findViewById<NavigationView>(R.id.navigation).menu.findItem(itemId).isVisible

    @Test
    fun chooseMare_opensMareSourceChoice() {
        val uid = modeChoice("mode-mare@example.com")
        // Continue starts disabled before any mode is picked.
        assertFalse(App.activity.findViewById<View>(R.id.submit).isEnabled)
        App.click("Mare phone")
        App.click("Continue")
        App.screen<MareSourceChoiceViewModel>()
        assertTrue(App.texts().containsAll(listOf("Set up the mare", "New mare", "Transfer a mare")))
        // Picking mare phone and continuing saves no modeDetails yet.
        assertNull(App.value("/devices/$uid/$deviceId/modeDetails"))
    }

    @Test
    fun backOnModeChoice_asksToLogOut() {
        modeChoice("mode-back@example.com")
        // Back is sent through the activity's deprecated onBackPressed.
        @Suppress("DEPRECATION") App.activity.onBackPressed()
        App.dialog<ConfirmLogoutPromptViewModel>()
        // The mode choice stays the screen under the logout prompt.
        App.screen<ModeChoiceViewModel>()
    }

    @Test
    fun chooseReceiver_savesModeAndRelaunchesAtReceiver() {
        val uid = modeChoice("mode-receiver@example.com")
        App.click("Receiver")
        App.click("Continue")
        // Choosing receiver finishes this activity; App.follow then moves the test to the activity
        // it launched.
        App.waitUntil { App.activity.isFinishing }
        assertEquals("receiver", App.value("/devices/$uid/$deviceId/modeDetails"))
        App.follow()
        App.screen<ReceiverViewModel>()
        assertTrue("Mares" in App.texts())
    }

    @Test
    fun transferChoice_listsOwnedMaresByName_andNoneIsAnError() {
        val uid = modeChoice("mode-transfer-list@example.com")
        App.click("Mare phone")
        App.click("Continue")
        App.screen<MareSourceChoiceViewModel>()
        App.click("Transfer a mare")
        App.click("Continue")
        // With no mares listed for the user, Continue shows this error in place of the list.
        assertEquals(listOf("Nothing to transfer", "You have no mares to transfer."), error())

        // Dismissed so the next Continue can be clicked and its result read.
        ShadowDialog.getLatestDialog().dismiss()
        // Owned mares are written b first, then a; the subscribed entry stands for a mare shared
        // with this user, not owned.
        mareElsewhere(uid, "$uid-b", "bella")
        mareElsewhere(uid, "$uid-a", "Amber")
        write(mapOf("/users/$uid/mares/shared-one" to "subscribed"))
        App.click("Continue")
        // Only the two owned mares are offered, Amber then bella; shared-one is left out.
        assertEquals(listOf("Amber", "bella"), App.dialog<TransferMareViewModel>().labels)
    }

    @Test
    fun createMare_writesRecordsAndShowsPouchPrompt() {
        val uid = modeChoice("mode-create@example.com")
        App.click("Mare phone")
        App.click("Continue")
        App.click("New mare")
        App.click("Continue")
        App.dialog<CreateMareViewModel>()
        // The trailing spaces let the check below show the saved name is trimmed to Daisy.
        type("Daisy  ")
        App.click("OK")
        App.screen<PouchPromptViewModel>()
        // The app picks the mare id; it is read back from this device's record and used to check
        // the other two paths.
        val id = App.value("/devices/$uid/$deviceId/mareId") as String
        assertEquals(deviceId, App.value("/users/$uid/mares/$id"))
        val mare = App.value("/mares/$id") as Map<*, *>
        assertEquals(listOf("Daisy", deviceId, uid), listOf(mare["name"], mare["deviceId"], mare["ownerId"]))
        assertEquals("mare", App.value("/devices/$uid/$deviceId/modeDetails"))
        assertTrue("Order a pouch" in App.texts())
    }

    @Test
    fun transferMare_movesItToThisPhone() {
        val uid = modeChoice("mode-transfer@example.com")
        mareElsewhere(uid, "$uid-m", "Misty")
        App.click("Mare phone")
        App.click("Continue")
        App.click("Transfer a mare")
        App.click("Continue")
        App.dialog<TransferMareViewModel>()
        choose<TransferMareViewModel>("Misty")
        App.click("OK")
        App.dialog<TransferConfirmationPromptViewModel>()
        App.click("OK")
        App.screen<PouchPromptViewModel>()
        // The mareId moves from the other phone's device record to this one.
        assertEquals("$uid-m", App.value("/devices/$uid/$deviceId/mareId"))
        assertNull(App.value("/devices/$uid/phone-$uid-m/mareId"))
        assertEquals("mare", App.value("/devices/$uid/$deviceId/modeDetails"))
    }

    @Test
    fun transferMare_notOwned_showsError() {
        val uid = modeChoice("mode-transfer-gone@example.com")
        // With owner someone-else, the mare is in this user's list, but its ownerId and device
        // record belong to another uid.
        mareElsewhere(uid, "$uid-g", "Ghost", owner = "someone-else")
        App.click("Mare phone")
        App.click("Continue")
        App.click("Transfer a mare")
        App.click("Continue")
        App.dialog<TransferMareViewModel>()
        choose<TransferMareViewModel>("Ghost")
        App.click("OK")
        App.dialog<TransferConfirmationPromptViewModel>()
        App.click("OK")
        assertEquals(listOf("Could not transfer", "You no longer own this mare."), error())
        // The failed transfer leaves this device without a mareId.
        assertNull(App.value("/devices/$uid/$deviceId/mareId"))
    }

    @Test
    fun switchToReceiver_fromMareDrawer() {
        val uid = phoneIn("mode-to-receiver@example.com", DeviceMode.mare, "Rosie")
        App.screen<MareModeViewModel>()
        // Waits for the drawer to hide the item for the current mode, a sign the drawer is set up
        // for mare mode.
        App.waitUntil { !drawerItemShown(R.id.action_mare) }
        drawer(R.id.action_receiver)
        App.dialog<SwitchToReceiverViewModel>()
        App.click("Yes")
        App.screen<ReceiverViewModel>()
        assertEquals("receiver", App.value("/devices/$uid/$deviceId/modeDetails"))
    }

    @Test
    fun switchToMare_fromReceiverDrawer() {
        val uid = phoneIn("mode-to-mare@example.com", DeviceMode.receiver, "Poppy")
        App.screen<ReceiverViewModel>()
        // Same wait as in mare mode: the receiver item hides once the drawer matches receiver
        // mode.
        App.waitUntil { !drawerItemShown(R.id.action_receiver) }
        drawer(R.id.action_mare)
        App.dialog<SwitchToMareViewModel>()
        App.click("Yes")
        App.screen<MareModeViewModel>()
        assertEquals("mare", App.value("/devices/$uid/$deviceId/modeDetails"))
        // Poppy was put on this phone by phoneIn while in receiver mode, so the switch shows that
        // mare.
        App.waitUntil { "Poppy" in App.texts() }
    }

    @Test
    fun switchToMare_withNoMareOnThisPhone_opensMareSourceChoice() {
        // No mare name, so nothing is written under this device's mareId.
        phoneIn("mode-to-mare-none@example.com", DeviceMode.receiver)
        App.screen<ReceiverViewModel>()
        drawer(R.id.action_mare)
        App.dialog<SwitchToMareViewModel>()
        App.click("Yes")
        App.follow()
        App.screen<MareSourceChoiceViewModel>()
    }

    @Test
    fun mareTakenAway_alertsAndReturnsToModeChoice() {
        val uid = phoneIn("mode-taken@example.com", DeviceMode.mare, "Willow")
        App.screen<MareModeViewModel>()
        App.waitUntil { "Willow" in App.texts() }
        // Deletes this device's mareId as a transfer from another phone would.
        write(mapOf("/devices/$uid/$deviceId/mareId" to null))
        App.dialog<TransferAlertViewModel>()
        // The mode is reset to unassigned while the alert is still shown, before OK is tapped.
        assertEquals("unassigned", App.value("/devices/$uid/$deviceId/modeDetails"))
        assertTrue(App.texts().containsAll(listOf("Mare transferred", "This phone's mare has been moved to another phone or removed.")))
        App.click("OK")
        App.follow()
        App.screen<ModeChoiceViewModel>()
    }
}
