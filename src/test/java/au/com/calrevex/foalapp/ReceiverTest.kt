/*
 * Exercises the receiver side under Robolectric: the mare list, adding a mare by code, the detail,
 * log and video screens, removal, and alert notifications. Each test becomes a receiver through
 * the mode choice view model, then seeds /mares, /users and /logs directly as the server or other
 * phones would, and waits for the UI to show it. openDetail is the shared path from the list into
 * MareDetailViewModel, and most tests call menu actions on it. Camera and notification services
 * are Robolectric shadows, set up or read inside the tests.
 */
package au.com.calrevex.foalapp

import android.app.NotificationManager
import android.content.Intent
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CameraMetadata
import android.os.Looper
import au.com.calrevex.foalapp.model.DeviceMode
import au.com.calrevex.foalapp.model.LogEntry
import au.com.calrevex.foalapp.model.Mare
import au.com.calrevex.foalapp.model.MarePosition
import au.com.calrevex.foalapp.service.DeviceManager
import au.com.calrevex.foalapp.service.PushRequestVideoService
import au.com.calrevex.foalapp.viewmodel.AddMareDialogViewModel
import au.com.calrevex.foalapp.viewmodel.ConfirmDeleteMareViewModel
import au.com.calrevex.foalapp.viewmodel.LogViewModel
import au.com.calrevex.foalapp.viewmodel.MareDetailViewModel
import au.com.calrevex.foalapp.viewmodel.ModeChoiceViewModel
import au.com.calrevex.foalapp.viewmodel.ReceiverViewModel
import au.com.calrevex.foalapp.viewmodel.RemovedMareViewModel
import au.com.calrevex.foalapp.viewmodel.TimeoutVideoViewModel
import au.com.calrevex.foalapp.viewmodel.VideoStreamViewModel
import com.github.salomonbrys.kodein.KodeinAware
import com.github.salomonbrys.kodein.instance
import com.google.firebase.database.FirebaseDatabase
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCameraCharacteristics

@RunWith(RobolectricTestRunner::class)
class ReceiverTest {
    /**
     * Root reference, so paths given to child and updateChildren are read from the root.
     */
    private val db = FirebaseDatabase.getInstance().reference

    /** Signs in and makes this phone a receiver the way the user does, on the mode choice screen */
    private fun receiver(email: String): String {
        val uid = App.signedIn(email)
        App.start()
        // setMode then confirmChoice, the same steps as picking Receiver and tapping Continue.
        App.screen<ModeChoiceViewModel>().apply { setMode(DeviceMode.receiver); confirmChoice() }
        App.follow()
        App.screen<ReceiverViewModel>()
        return uid
    }

    /** Someone else's mare, already added to this user's list as the server does */
    private fun shared(uid: String, id: String, mare: Mare) {
        // setValue writes the whole mare first; the update then adds this user's sharing flag on
        // the mare and the subscribed marker in the user's list together.
        db.child("/mares/$id").setValue(mare)
        db.updateChildren(mapOf("/mares/$id/sharedUsers/$uid" to true, "/users/$uid/mares/$id" to "subscribed"))
    }

    private fun openDetail(name: String): MareDetailViewModel {
        // The name arrives asynchronously from the database, so the wait comes before the click.
        App.waitUntil { name in App.texts() }
        App.click(name)
        App.follow()
        // The view model type, MareDetailViewModel, is inferred from the return type.
        return App.screen()
    }

    @Test fun theListShowsEachMareAndItsStateMonitoredFirst() {
        val uid = receiver("receiver-list@example.com")
        assertTrue("No mares yet" in App.texts())
        shared(uid, "list-bess", Mare("Bess", "phone-b", "owner-b"))
        // Ally is monitored and online, Bess is built with neither set.
        shared(uid, "list-ally", Mare("Ally", "phone-a", "owner-a", position = MarePosition.laying, monitoringState = true, online = true))
        App.waitUntil { App.texts().containsAll(listOf("Ally", "Lying down", "Bess", "Not monitoring")) }
        // Ally is shared after Bess yet listed first, the monitored mare leading.
        assertTrue(App.texts().indexOf("Ally") < App.texts().indexOf("Bess"))

        // The raw position string is written and the label changes live to Standing.
        db.child("/mares/list-ally/position").setValue("standing")
        App.waitUntil { "Standing" in App.texts() }
    }

    @Test fun addingAMareByItsCode() {
        val uid = receiver("receiver-add@example.com")
        // topicId CLEO23 is the code a receiver enters.
        db.child("/mares/add-cleo").setValue(Mare("Cleo", "phone-c", "owner-c", topicId = "CLEO23"))
        // Opens the add dialog through the menu handler, sets the code on its view model, taps OK
        // and waits for the dialog to close.
        fun add(code: String) {
            App.screen<ReceiverViewModel>().onMenuItemSelected(R.id.action_add_mare)
            App.dialog<AddMareDialogViewModel>().input.set(code)
            App.idle()
            App.click("OK")
            App.waitUntil { App.dialogFragment(AddMareDialogViewModel::class.java.name) == null }
        }
        // An unknown code closes the dialog, and the error appears afterwards.
        add("nope99")
        App.waitUntil { App.errorMessage() != null }
        assertEquals("No mare has this code. Check the code and try again.", App.errorMessage())
        // A failed lookup writes nothing to the user's list.
        assertNull(App.value("/users/$uid/mares"))

        // Lower case with a trailing space still finds CLEO23, so entry case and surrounding
        // spaces do not stop the match.
        add("cleo23 ")
        assertEquals("subscribed", App.value("/users/$uid/mares/add-cleo"))
        App.waitUntil { "Cleo" in App.texts() }
    }

    @Test fun aMareOpensInDetail() {
        val uid = receiver("receiver-detail@example.com")
        shared(uid, "detail-dora", Mare("Dora", "phone-d", "owner-d", topicId = "DORA23", monitoringState = true, online = true))
        val detail = openDetail("Dora")
        assertEquals("detail-dora", detail.id)
        // Standing is shown for a Mare built without a position.
        App.waitUntil { App.texts().containsAll(listOf("Dora", "DORA23", "Standing")) }

        // The mare is deleted by its owner while shown
        db.child("/mares/detail-dora").removeValue()
        App.dialog<RemovedMareViewModel>()
        assertTrue(App.texts().toString(), "This mare has been removed." in App.texts())
    }

    @Test fun removingASharedMareOffersUndo() {
        val uid = receiver("receiver-remove@example.com")
        shared(uid, "remove-edda", Mare("Edda", "phone-e", "owner-e", topicId = "EDDA23"))
        openDetail("Edda").onMenuItemSelected(R.id.action_delete_mare)
        // The shared mare leaves the user's list, and an "Edda removed" message offers Undo.
        App.waitUntil { App.value("/users/$uid/mares/remove-edda") == null && "Edda removed" in App.texts() }
        App.click("Undo")
        // Undo writes the subscribed marker back.
        App.waitUntil { App.value("/users/$uid/mares/remove-edda") == "subscribed" }
    }

    @Test fun removingOwnMareAsksFirst() {
        val uid = receiver("receiver-remove-own@example.com")
        // ownerId is uid, so this is the user's own mare; its list value is the phone id, not
        // subscribed.
        db.updateChildren(mapOf("/mares/remove-fern" to Mare("Fern", "phone-f", uid), "/users/$uid/mares/remove-fern" to "phone-f"))
        openDetail("Fern").onMenuItemSelected(R.id.action_delete_mare)
        val confirm = App.dialog<ConfirmDeleteMareViewModel>()
        assertTrue(App.texts().toString(), "Remove this mare from your list?" in App.texts())
        confirm.confirm()
        // Confirming deletes both the mare record and its entry in the user's list.
        App.waitUntil { App.value("/mares/remove-fern") == null && App.value("/users/$uid/mares/remove-fern") == null }
    }

    @Test fun theLogListsEventsAndReceivers() {
        val uid = receiver("receiver-log@example.com")
        db.child("/users/$uid/name").setValue("Rita")
        // owner-g is Gina's owner, so Olive is the owner's name and Rita this receiver's.
        db.child("/users/owner-g/name").setValue("Olive")
        shared(uid, "log-gina", Mare("Gina", "phone-g", "owner-g"))
        // Entries are keyed -a and -b and carry ISO times; the battery entry is two hours later.
        db.child("/logs/log-gina/-a").setValue(LogEntry(LogEntry.LAYING_DOWN, "2024-05-01T02:03:00.000Z"))
        db.child("/logs/log-gina/-b").setValue(LogEntry(LogEntry.BATTERY_LOW, "2024-05-01T04:05:00.000Z"))
        openDetail("Gina").onMenuItemSelected(R.id.action_view_log)
        App.screen<LogViewModel>()
        App.waitUntil { App.texts().containsAll(listOf("Log: Gina", "Lying down", "Battery low", "Olive", "Rita")) }
        // Battery low at 04:05 is listed above Lying down at 02:03: the newest comes first.
        assertTrue(App.texts().indexOf("Battery low") < App.texts().indexOf("Lying down"))
        // The owner, Olive, is listed before this user, Rita.
        assertTrue(App.texts().indexOf("Olive") < App.texts().indexOf("Rita"))
    }

    @Test fun liveVideoFromTheMarePhoneWithItsTorch() {
        val uid = receiver("receiver-video@example.com")
        val kodein = (App.context as KodeinAware).kodein
        // The same DeviceManager id is used so the mare record names this phone as the mare phone.
        val deviceId = kodein.instance<DeviceManager>().deviceId
        // This phone is also the mare's phone, being monitored in a session the server made
        db.updateChildren(mapOf("/mares/video-hope" to Mare("Hope", deviceId, uid, monitoringState = true, online = true, sessionId = "session-hope"),
                "/users/$uid/mares/video-hope" to deviceId, "/devices/$uid/$deviceId/mareId" to "video-hope"))
        // A back camera with a flash is added so the stream can offer a torch.
        val characteristics = ShadowCameraCharacteristics.newCameraCharacteristics()
        shadowOf(characteristics).set(CameraCharacteristics.LENS_FACING, CameraMetadata.LENS_FACING_BACK)
        shadowOf(characteristics).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true)
        shadowOf(App.context.getSystemService(CameraManager::class.java)).addCamera("0", characteristics)

        openDetail("Hope").startVideo()
        App.follow()
        val video = App.screen<VideoStreamViewModel>()
        // A PushRequestVideoService on the same Kodein plays the mare phone's side in this
        // process.
        val marePhone = PushRequestVideoService(kodein, App.context)
        // andThen runs the video request only after recording is enabled.
        marePhone.setEnabledRecording(true).andThen(marePhone.requestVideo()).subscribe()
        // Waits for both a stream subscriber and the torch to be offered.
        App.waitUntil { video.subscriber.get() != null && video.torchAvailable.get() }
        // Watching a while: the stream's video packets come each second
        App.waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); video.buffering.get() == VideoStreamViewModel.BufferingMode.Playing }

        video.toggleTorch()
        App.waitUntil { video.torchOn.get() }
        // Toggling the torch writes lightState true under the mare's videoState.
        assertEquals(true, App.value("/mares/video-hope/videoState/lightState"))
        // Recording is switched off at the end; the call is subscribed but not waited on.
        marePhone.setEnabledRecording(false).subscribe()
    }

    @Test fun noVideoFromAMareNotMonitored() {
        val uid = receiver("receiver-no-video@example.com")
        // June is built without monitoringState or online set.
        shared(uid, "video-june", Mare("June", "phone-j", "owner-j"))
        openDetail("June").startVideo()
        App.follow()
        App.screen<VideoStreamViewModel>()
        // No stream comes from June, so the timeout dialog appears.
        App.dialog<TimeoutVideoViewModel>()
        assertTrue(App.texts().toString(), "No video" in App.texts())
        App.click("OK")
        // Tapping OK finishes the video activity.
        App.waitUntil { App.activity.isFinishing }
    }

    @Test fun anAlertOpensItsMare() {
        val uid = receiver("receiver-alert@example.com")
        // Iris is monitored and online, the state the position change below is read against.
        shared(uid, "alert-iris", Mare("Iris", "phone-i", "owner-i", monitoringState = true, online = true))
        App.idle() // the server sees her standing first
        // The mare phone reports that she lay down
        db.child("/mares/alert-iris/position").setValue(MarePosition.laying.name)
        val notifications = shadowOf(App.context.getSystemService(NotificationManager::class.java))
        // android.title is Notification.EXTRA_TITLE; the wait finds the notification by its mare
        // name.
        App.waitUntil { notifications.allNotifications.any { it.extras.getString("android.title") == "Iris" } }
        // single fails the test if Iris got more than one notification.
        val alert = notifications.allNotifications.single { it.extras.getString("android.title") == "Iris" }
        assertEquals("Iris is laying down", alert.extras.getString("android.text"))

        // The app open on the list restarts at its first activity, not a second one on top
        val open = shadowOf(alert.contentIntent).savedIntent
        // Masking checks only that FLAG_ACTIVITY_CLEAR_TOP is set, whatever other flags the intent
        // has.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, open.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // The saved intent starts the app as a tap on the notification would.
        App.start(open)
        App.follow()
        // The detail screen opens on the mare that raised the alert.
        assertEquals("alert-iris", App.screen<MareDetailViewModel>().id)
    }
}
