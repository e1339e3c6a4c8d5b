/*
 * Tests the mare phone's jobs end to end under Robolectric. Each test signs up a fresh account,
 * and marePhone takes the app through mare setup and reopens it in mare mode. The test then drives
 * view models and checks the database, started services, notifications and Robolectric's sensor,
 * camera and video session shadows. startMonitoring needs a subscription and granted permissions
 * before the toggle. monitoringOff runs after each test and turns monitoring off through its
 * confirmation dialog, so no monitoring carries into the next test's app. Most checks poll
 * App.value, because the database and the backend answer on other threads.
 */
package au.com.calrevex.foalapp

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorManager
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import au.com.calrevex.foalapp.model.DeviceMode
import au.com.calrevex.foalapp.service.MonitoringApi
import au.com.calrevex.foalapp.service.PositionMonitoringService
import au.com.calrevex.foalapp.service.PushReceiverService
import au.com.calrevex.foalapp.viewmodel.CameraPermissionAlertViewModel
import au.com.calrevex.foalapp.viewmodel.ConfirmRegenerateCodeViewModel
import au.com.calrevex.foalapp.viewmodel.CreateMareViewModel
import au.com.calrevex.foalapp.viewmodel.DisableMonitoringPromptViewModel
import au.com.calrevex.foalapp.viewmodel.LayingSensitivitySettingViewModel
import au.com.calrevex.foalapp.viewmodel.MareModeViewModel
import au.com.calrevex.foalapp.viewmodel.MareSettingsViewModel
import au.com.calrevex.foalapp.viewmodel.MareSourceChoiceViewModel
import au.com.calrevex.foalapp.viewmodel.MareSourceMode
import au.com.calrevex.foalapp.viewmodel.ModeChoiceViewModel
import au.com.calrevex.foalapp.viewmodel.NoAssignedCreditPromptViewModel
import au.com.calrevex.foalapp.viewmodel.NoTimePromptViewModel
import au.com.calrevex.foalapp.viewmodel.PouchPromptViewModel
import au.com.calrevex.foalapp.viewmodel.RenameMareViewModel
import com.github.salomonbrys.kodein.android.appKodein
import com.github.salomonbrys.kodein.instance
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.messaging.FirebaseMessaging
import com.opentok.android.OpentokError
import com.opentok.android.Session
import com.opentok.android.Stream
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.ShadowToast

/** The mare phone's jobs (J19-J26); J22 shows only on API 23-24, so at API 35 only its hidden button is checked. */
@RunWith(RobolectricTestRunner::class)
class MarePhoneTest {
    /**
     * Granting all three before the toggle lets monitoring start without a permission screen.
     * refusedCameraAsksAgainThenToasts grants two of them and denies the camera.
     */
    private val monitoringPermissions = arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.ACCESS_FINE_LOCATION)

    /** A registered user who made a new mare on this phone (J12-J14 through the app); the phone reopened shows mare mode. Returns the mare's id. */
    private fun marePhone(email: String, name: String): String {
        val uid = App.signedIn(email)
        App.start()
        // Each step waits for its screen or dialog to show, so the choices run in the app's order:
        // mare mode, then a new mare, then its name.
        App.screen<ModeChoiceViewModel>().apply { setMode(DeviceMode.mare); confirmChoice() }
        App.screen<MareSourceChoiceViewModel>().apply { setMode(MareSourceMode.New); confirmChoice() }
        App.dialog<CreateMareViewModel>().apply { input.set(name); positive() }
        // The pouch prompt shows only once the mare has been created.
        App.screen<PouchPromptViewModel>()
        // Starts the launcher again, which now opens mare mode, because the phone's mode was saved
        // during setup.
        App.start()
        App.screen<MareModeViewModel>()
        App.waitUntil { App.texts().contains(name) }
        // single fails unless the account has exactly one mare, which each test's own email
        // ensures.
        return (App.value("users/$uid/mares") as Map<*, *>).keys.single() as String
    }

    /** Credit the server gave the mare earlier */
    private fun subscribed(mareId: String) =
            FirebaseDatabase.getInstance().getReference("mares/$mareId/subscriptionExpiry").setValue(DateTime.now().plusDays(7).toString())

    /**
     * The mare needs time, or the toggle shows the credit prompt (see noCreditPromptsForTime). The
     * test waits for the session id as well as the flag, because other tests read that id right
     * away.
     */
    private fun startMonitoring(mareId: String): MareModeViewModel {
        subscribed(mareId)
        shadowOf(App.context).grantPermissions(*monitoringPermissions)
        val mareMode = App.screen<MareModeViewModel>()
        mareMode.toggle()
        App.waitUntil { mareMode.isMonitoring.get() && App.value("mares/$mareId/sessionId") != null }
        return mareMode
    }

    private fun settings(): MareSettingsViewModel {
        // The settings screen opens as a new activity, which follow shows.
        App.screen<MareModeViewModel>().onMenuItemSelected(R.id.action_mare_settings)
        App.follow()
        return App.screen()
    }

    /** Monitoring left on would go on into the next test's app: the user turns it off */
    @After
    fun monitoringOff() {
        // App.screen throws when no activity has been started yet (App.shown takes the last
        // activity of an empty list), so runCatching turns that into a return.
        val mareMode = runCatching { App.screen }.getOrNull() as? MareModeViewModel ?: return
        if (!mareMode.isMonitoring.get()) return
        // Turning monitoring off asks first, so the dialog must be confirmed before the flag
        // clears.
        mareMode.toggle()
        App.dialog<DisableMonitoringPromptViewModel>().positive()
        App.waitUntil { !mareMode.isMonitoring.get() }
    }

    @Test
    fun startMonitoring() {
        val mareId = marePhone("mare-start@example.com", "Starter")
        val mareMode = startMonitoring(mareId)
        // Starting writes the mare's monitoring state, its online flag and the top-level online
        // index, so all three are checked.
        assertEquals(true, App.value("mares/$mareId/monitoringState"))
        assertEquals(true, App.value("mares/$mareId/online"))
        assertEquals(true, App.value("onlineMares/$mareId"))
        // The menu stays disabled while the mare is monitored. stopMonitoring checks that it comes
        // back.
        assertFalse(mareMode.menuEnabled.get())
        val started = shadowOf(App.context).allStartedServices.map { it.component?.className }
        assertTrue(started.toString(), PositionMonitoringService::class.java.name in started)
        // The battery notice is for API 23-24 only
        assertFalse(App.texts().contains(App.context.getString(R.string.label_battery_warning)))
    }

    @Test
    fun refusedCameraAsksAgainThenToasts() {
        val mareId = marePhone("mare-camera@example.com", "Shy")
        subscribed(mareId)
        // Only the camera is refused, so the permission screen must ask for it alone.
        shadowOf(App.context).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(App.context).denyPermissions(Manifest.permission.CAMERA)
        // The user refuses the system's screen, which asks for the camera only
        val refuse = {
            assertEquals(listOf(Manifest.permission.CAMERA), App.permissionScreen()?.toList())
            App.answerPermissions()
        }
        App.screen<MareModeViewModel>().toggle()
        App.idle()
        refuse()
        // The first refusal shows the camera alert. Its positive button asks again.
        val alert = App.dialog<CameraPermissionAlertViewModel>()
        assertTrue(App.texts().contains(App.context.getString(R.string.title_error_camera_permission)))
        alert.positive()
        App.idle()
        refuse()
        // The second refusal ends in a toast, with no alert left open and monitoring not on.
        // assertNotEquals accepts false or no value at all.
        App.waitUntil { ShadowToast.getTextOfLatestToast() == App.context.getString(R.string.error_camera_permission) }
        assertEquals(null, App.dialogFragment(CameraPermissionAlertViewModel::class.java.name))
        assertNotEquals(true, App.value("mares/$mareId/monitoringState"))
    }

    @Test
    fun noCreditPromptsForTime() {
        // The mare has no subscription, so the toggle stops at the credit prompt even with every
        // permission granted.
        val mareId = marePhone("mare-nocredit@example.com", "Unpaid")
        shadowOf(App.context).grantPermissions(*monitoringPermissions)
        App.screen<MareModeViewModel>().toggle()
        val prompt = App.dialog<NoAssignedCreditPromptViewModel>()
        assertTrue(App.texts().containsAll(listOf(App.context.getString(R.string.title_error_no_credit), App.context.getString(R.string.error_no_credit))))
        assertNotEquals(true, App.value("mares/$mareId/monitoringState"))
        // No credit to allocate: the prompt leads to the store
        prompt.positive()
        App.dialog<NoTimePromptViewModel>()
    }

    @Test
    fun stopMonitoring() {
        val mareId = marePhone("mare-stop@example.com", "Stopper")
        val mareMode = startMonitoring(mareId)
        mareMode.toggle()
        App.dialog<DisableMonitoringPromptViewModel>().positive()
        // Stopping sets the position to "unknown". The test waits for that value as well as the
        // flag.
        App.waitUntil { !mareMode.isMonitoring.get() && App.value("mares/$mareId/position") == "unknown" }
        assertEquals(false, App.value("mares/$mareId/monitoringState"))
        assertEquals(null, App.dialogFragment(DisableMonitoringPromptViewModel::class.java.name))
        // The next stopped service must be the position service that startMonitoring started.
        val stopped = shadowOf(App.context).nextStoppedService
        assertEquals(PositionMonitoringService::class.java.name, stopped.component?.className)
        assertTrue(mareMode.menuEnabled.get())
    }

    @Test
    fun layingIsReportedAfterTheDelayAndAlertsReceivers() {
        val sensorManager = App.context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        // The accelerometer is added before the app starts, so the app finds it when it registers
        // its listener.
        val accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)
        shadowOf(sensorManager).addSensor(accelerometer)
        val mareId = marePhone("mare-laying@example.com", "Dozer")
        // The owner's id decides the topic the laying alert is pushed to.
        val owner = App.value("mares/$mareId/ownerId") as String
        // The owner's receiver phone listens on the owner's topic
        FirebaseMessaging.getInstance().subscribeToTopic("data_$owner")
        startMonitoring(mareId)
        // The service registers its sensor listener asynchronously, so the event below is sent
        // only once a listener exists.
        App.waitUntil { shadowOf(sensorManager).listeners.isNotEmpty() }
        // The test builds its own instance of the service and reads that instance's foreground
        // notification after the event.
        val service = Robolectric.buildService(PositionMonitoringService::class.java).create().get()

        // Lying on her side: gravity along x
        shadowOf(sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(accelerometer).setValues(floatArrayOf(9.8f, 0.5f, 0.5f)).setTimestamp(1).build())
        // The notification text changes to the laying position at once, before the report.
        App.waitUntil { shadowOf(service).lastForegroundNotification != null }
        assertEquals(App.context.getString(R.string.notif_content, "laying"),
                shadowOf(shadowOf(service).lastForegroundNotification).contentText)
        // Not yet reported: the mare's laying delay (5 s) has not passed
        assertNotEquals("laying", App.value("mares/$mareId/position"))

        // Allows 20 seconds, not the default 10, because the 5-second delay comes before the
        // database write.
        App.waitUntil(20) { App.value("mares/$mareId/position") == "laying" }
        // Each log entry is a map, and the laying report adds one whose type is "layingDown".
        val logs = (App.value("logs/$mareId") as Map<*, *>).values.map { (it as Map<*, *>)["type"] }
        assertTrue(logs.toString(), "layingDown" in logs)
        val notifications = App.context.getSystemService(NotificationManager::class.java)
        // The alarm arrives as a push on the topic subscribed above. single fails if more than one
        // alarm notification shows.
        App.waitUntil { shadowOf(notifications).allNotifications.any { it.channelId == PushReceiverService.CHANNEL_ALARMS } }
        val alert = shadowOf(notifications).allNotifications.single { it.channelId == PushReceiverService.CHANNEL_ALARMS }
        assertEquals("Dozer", shadowOf(alert).contentTitle)
        assertEquals("Dozer is laying down", shadowOf(alert).contentText)
        // Unsubscribes so that later tests on this phone get no alerts for this owner.
        FirebaseMessaging.getInstance().unsubscribeFromTopic("data_$owner")
    }

    @Test
    fun renameMare() {
        val mareId = marePhone("mare-rename@example.com", "Oldname")
        val settings = settings()
        settings.rename()
        val rename = App.dialog<RenameMareViewModel>()
        rename.input.set("Newname")
        rename.positive()
        // The test waits until the new name is both stored and on screen, and then checks that the
        // dialog has closed.
        App.waitUntil { App.value("mares/$mareId/name") == "Newname" && App.texts().contains("Newname") }
        assertEquals(null, App.dialogFragment(RenameMareViewModel::class.java.name))
    }

    @Test
    fun layingDelay() {
        val mareId = marePhone("mare-delay@example.com", "Patient")
        val settings = settings()
        // A new mare starts with a laying delay of 5 seconds.
        assertEquals(5, settings.notify.get())
        settings.chooseNotifyDelay()
        val delay = App.dialog<LayingSensitivitySettingViewModel>()
        // The 30-second choice is found by its displayed label, built from the same plural
        // resource, so this does not depend on the label's position in the list.
        delay.confirm(delay.labels.indexOf(App.context.resources.getQuantityString(R.plurals.display_seconds, 30, 30)))
        // The delay is stored in seconds and comes back from the database as a Long.
        App.waitUntil { App.value("mares/$mareId/layingSensitivity") == 30L && settings.notify.get() == 30 }
    }

    @Test
    fun shareAndRegenerateCode() {
        val mareId = marePhone("mare-share@example.com", "Sharer")
        val settings = settings()
        // A new mare has no share code until one is shared.
        assertFalse(settings.hasShareCode.get())
        settings.shareCode()
        // Sharing first writes the code at topicId and then starts the share intent, so the code
        // is read only after the intent shows.
        App.waitUntil { shadowOf(App.context).peekNextStartedActivity()?.action == Intent.ACTION_SEND }
        val code = App.value("mares/$mareId/topicId") as String
        val share = shadowOf(App.context).nextStartedActivity
        assertEquals(App.context.getString(R.string.share_code, code), share.getStringExtra(Intent.EXTRA_TEXT))
        assertEquals("text/plain", share.type)

        // regenerateCode is called only once the settings screen knows the code exists.
        App.waitUntil { settings.hasShareCode.get() }
        settings.regenerateCode()
        App.dialog<ConfirmRegenerateCodeViewModel>().positive()
        // Regenerating must store a different code and close its confirmation dialog.
        App.waitUntil { App.value("mares/$mareId/topicId") != code && App.dialogFragment(ConfirmRegenerateCodeViewModel::class.java.name) == null }
    }

    @Test
    fun publishesVideoWhenAReceiverAsks() {
        val cameras = App.context.getSystemService(CameraManager::class.java)
        val back = ShadowCameraCharacteristics.newCameraCharacteristics()
        shadowOf(back).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK)
        shadowOf(back).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true)
        // The back camera with a flash is added before setup, so the phone can report torch
        // support in its video state.
        shadowOf(cameras).addCamera("0", back)
        val mareId = marePhone("mare-video@example.com", "Star")
        startMonitoring(mareId)
        // The session id that monitoring published is the one the viewer joins.
        val sessionId = App.value("mares/$mareId/sessionId") as String

        // A receiver joins the mare's session and asks the backend for video, which messages the mare phone
        val streams = mutableListOf<Stream>()
        // The key and the token are passed as literals. Only the session id has to match.
        val viewer = Session.Builder(App.context, "key", sessionId).build()
        viewer.setSessionListener(object : Session.SessionListener {
            override fun onConnected(session: Session) {}
            override fun onDisconnected(session: Session) {}
            override fun onStreamReceived(session: Session, stream: Stream) { streams += stream }
            override fun onStreamDropped(session: Session, stream: Stream) { streams -= stream }
            override fun onError(session: Session, error: OpentokError) {}
        })
        viewer.connect("viewer-token")
        // The request goes through the app's own API instance from its dependency container.
        // blockingGet waits for the backend's answer, which messages the mare phone to publish.
        App.context.appKodein().instance<MonitoringApi>().requestStartVideo(mareId).blockingGet()

        // Publishing starts on another thread after the push, so the test waits up to 20 seconds
        // for the stream.
        App.waitUntil(20) { streams.isNotEmpty() }
        App.waitUntil { (App.value("mares/$mareId/videoState") as? Map<*, *>)?.get("torchIsSupported") == true }
        viewer.disconnect()
    }
}
