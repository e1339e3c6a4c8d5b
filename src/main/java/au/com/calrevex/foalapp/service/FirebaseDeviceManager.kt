/*
 * Tracks this device's mode per signed-in user in the Firebase realtime database and keeps a local
 * copy as the startup mode. Reads and writes both resolve the user id first, then address the node
 * built from that id and this device's id. Remote values flow into startupMode as they arrive. A
 * successful write also updates startupMode before push notifications are switched for the new
 * mode.
 */
package au.com.calrevex.foalapp.service

import au.com.calrevex.foalapp.model.DeviceMode
import au.com.calrevex.foalapp.util.onErrorComplete
import au.com.calrevex.foalapp.util.setValue
import au.com.calrevex.foalapp.util.urlhelper.deviceModePath
import com.github.salomonbrys.kodein.Kodein
import com.github.salomonbrys.kodein.instance
import io.reactivex.Completable
import io.reactivex.Flowable
import java.util.UUID
import java.util.concurrent.TimeUnit

class FirebaseDeviceManager(kodein: Kodein): FirebaseService(kodein), DeviceManager {
    private val authentication: UserService = kodein.instance()
    private val dataStore: DataStore = kodein.instance()
    private val pns: PushNotificationService = kodein.instance()

    /**
     * The stored id is used when present; otherwise a random UUID string is the fallback.
     */
    override val deviceId: String = dataStore.get(DataStoreKey.DEVICE_ID) { UUID.randomUUID().toString() }
    /**
     * Stored as the enum name and parsed back with valueOf; the default is unassigned when nothing
     * is stored.
     */
    override var startupMode: DeviceMode = dataStore[DataStoreKey.STARTUP_MODE]?.let { DeviceMode.valueOf(it) } ?: DeviceMode.unassigned
        set(value) {
            // The setter writes the name to the data store so the mode survives restarts.
            field = value
            dataStore[DataStoreKey.STARTUP_MODE] = value.name
        }

    /**
     * A failure while resolving the user id or reading values ends the stream with unassigned.
     */
    override fun mode(): Flowable<DeviceMode> =
            authentication.userId()
                    .flatMapPublisher { userId ->
                        ref.child(deviceModePath(userId, deviceId))
                                .let { database(it) }
                                .onValueEvent()
                                .map { it.getValue(DeviceMode::class.java) as DeviceMode }
                                .doOnNext { startupMode = it }
                                .onErrorComplete(DeviceMode.unassigned)
                    }
                    .onErrorReturn { DeviceMode.unassigned }

    /**
     * Push notifications are switched only after the write completes. A failed write skips both
     * the startupMode update and that switch.
     */
    override fun setMode(mode: DeviceMode): Completable =
            authentication.userId()
                    .flatMapCompletable { userId ->
                        ref.child(deviceModePath(userId, deviceId))
                                .let { database(it) }
                                .setValue(mode, TIMEOUT_SET, TimeUnit.SECONDS)
                                .doOnComplete { startupMode = mode }
                    }
                    .andThen(pns.setEnabled(mode))
}
