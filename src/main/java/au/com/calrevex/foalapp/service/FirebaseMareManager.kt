/*
 * Maps mare operations onto a Firebase realtime database tree, turning each read into a Flowable
 * of value events and each write into a Completable. Most calls first resolve a mare id: an
 * explicit id is used as given, and a null id falls back to the id stored under the signed-in
 * user's device-mode entry for this device. create is the call here that writes that entry, so the
 * device-scoped setters can only resolve a mare after it, or something else, has set it. Position
 * and battery writes also append log entries as a side effect, and logs reads them back newest
 * first.
 */
package au.com.calrevex.foalapp.service

import au.com.calrevex.foalapp.model.BatteryStatus
import au.com.calrevex.foalapp.model.LogEntry
import au.com.calrevex.foalapp.model.Mare
import au.com.calrevex.foalapp.model.MarePosition
import au.com.calrevex.foalapp.model.NoTorchException
import au.com.calrevex.foalapp.model.VideoSession
import au.com.calrevex.foalapp.model.VideoState
import au.com.calrevex.foalapp.util.onErrorComplete
import au.com.calrevex.foalapp.util.setValue
import au.com.calrevex.foalapp.util.urlhelper.*

import com.github.salomonbrys.kodein.Kodein
import com.github.salomonbrys.kodein.instance

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

import java.util.concurrent.TimeUnit

import timber.log.Timber

/**
 * Firebase backed [MareManager].
 */
class FirebaseMareManager(kodein: Kodein) : FirebaseService(kodein), MareManager {
    /**
     * The user id and device id from these two services together key the device-mode path that
     * every device-scoped call reads.
     */
    private val authentication: UserService = kodein.instance()
    private val deviceManager: DeviceManager = kodein.instance()
    private val monitoringApi: MonitoringApi = kodein.instance()

    /**
     * An explicit id becomes a one-item stream. The fallback keeps emitting on every change, so
     * callers that need one value take firstOrError.
     */
    private fun mareId(mareId: String?): Flowable<String> {
        return (mareId?.let { Flowable.just(it) } ?: deviceMareId())
    }

    /**
     * Emits the stored mare id for this user and device each time that database value changes,
     * passing the stream through onErrorComplete.
     */
    override fun deviceMareId(): Flowable<String> {
        return authentication.userId()
                .flatMapPublisher { uid ->
                    database(ref.child(deviceModeMareIdPath(uid, deviceManager.deviceId)))
                            .onValueEvent()
                            .map { it.getValue(String::class.java) as String }
                            .onErrorComplete()
                }
    }

    /**
     * keepSynced(true) asks the Firebase client to keep this mare's node cached locally.
     * Mare.EMPTY is the fallback both for a failing mare read and for a failing id lookup.
     */
    override fun mare(mareId: String?): Flowable<Mare> {
        return mareId(mareId)
                .flatMap { id ->
                    database(ref.child(marePath(id)).apply { keepSynced(true) })
                            .onValueEvent()
                            .map { it.getValue(Mare::class.java) as Mare }
                            .onErrorComplete(Mare.EMPTY)
                }.onErrorComplete(Mare.EMPTY)
    }

    /**
     * Returns the keys of the user's mare list, not their values. Null keys are dropped after the
     * error handling.
     */
    override fun mares(): Flowable<List<String>> {
        return authentication.userId()
                .flatMapPublisher { uid ->
                    database(ref.child(userMareListPath(uid)))
                            .onValueEvent()
                            .map { it.children.map { child -> child.key } }
                            .onErrorComplete()
                            .map { it.filterNotNull() }
                }
    }

    /**
     * Uses the same list as mares but keeps only children whose ownedMare is true.
     */
    override fun ownedMares(): Flowable<List<String>> {
        return authentication.userId()
                .flatMapPublisher { uid ->
                    database(ref.child(userMareListPath(uid)))
                            .onValueEvent()
                            .map { it.children.filter { value -> value.ownedMare }.mapNotNull { it.key } }
                            .onErrorComplete()
                }
    }

    /**
     * push() makes the new mare key on the client, and one updateChildren call writes all three
     * paths together. For example, with user u1, device d1 and key k, marePath(k) gets Mare(name,
     * d1, u1), userMarePath(u1, k) gets d1, and deviceModeMareIdPath(u1, d1) gets k.
     */
    override fun create(name: String): Completable {
        return authentication.userId().flatMapCompletable { uid ->
            val mareId = ref.child(maresListPath()).push().key
            val deviceId = deviceManager.deviceId
            val mare = Mare(name, deviceId, uid)
            database(ref)
                    .updateChildren(
                            mapOf(
                                    mareId?.let { marePath(it) } to mare,
                                    mareId?.let { userMarePath(uid, it) } to deviceId,
                                    // Add device mode
                                    deviceModeMareIdPath(uid, deviceId) to mareId)
                    )
        }
    }

    /**
     * firstOrError takes only the current mare id. An unknown position is still written to the
     * status path but is not logged.
     */
    override fun setPosition(position: MarePosition, mareId: String?): Completable {
        return mareId(mareId)
                .firstOrError().flatMapCompletable { id ->
                    if (position != MarePosition.unknown) {
                        // The treeCount check skips building the message when no Timber tree is
                        // planted.
                        if (Timber.treeCount() > 0) Timber.i("mare($id) in position($position)")
                        // log subscribes to its own write, so the returned Completable does not
                        // wait for the log entry.
                        log(id) {
                            LogEntry(position)
                        }
                    }
                    database(ref.child(marePositionStatus(id)))
                            .setValue(position.name, TIMEOUT_SET, TimeUnit.SECONDS)
                }
    }

    /**
     * The battery status is written as the enum value itself, whereas setPosition writes
     * position.name.
     */
    override fun setBatteryStatus(batteryStatus: BatteryStatus, mareId: String?): Completable {
        return mareId(mareId)
                .firstOrError().flatMapCompletable { id ->
                    if (batteryStatus != BatteryStatus.unknown)
                        log(id) {
                            LogEntry(batteryStatus)
                        }
                    database(ref.child(mareBatteryStatus(id)))
                            .setValue(batteryStatus, TIMEOUT_SET, TimeUnit.SECONDS)
                }
    }

    /**
     * Always targets the device's own mare, because no mare id parameter exists.
     */
    override fun setLayingSensitivity(seconds: Int): Completable {
        return deviceMareId().firstOrError().flatMapCompletable { mareId ->
            database(ref.child(mareLayingSensitivity(mareId)))
                    .setValue(seconds, TIMEOUT_SET, TimeUnit.SECONDS)
        }
    }

    override fun setName(name: String): Completable {
        return deviceMareId().firstOrError().flatMapCompletable { mareId ->
            database(ref.child(mareName(mareId)))
                    .setValue(name, TIMEOUT_SET, TimeUnit.SECONDS)
        }
    }

    // Writes a new log entry for the mare; the factory receives the generated entry key
    private inline fun log(mareId: String, factory: (String) -> LogEntry) {
        // A null push key means nothing is built or written.
        val logKey = ref.child(logsPath(mareId)).push().key
        val logEntry = logKey?.let(factory)

        logKey?.let { logPath(mareId, it) }?.let { ref.child(it) }?.let {
            if (logEntry != null) {
                // The write is subscribed here and not returned, so a failure is only logged
                // through Timber.
                database(it)
                        .setValue(logEntry, TIMEOUT_SET, TimeUnit.SECONDS)
                        .subscribe({}, { error ->
                            if (Timber.treeCount() > 0) Timber.e(error, "Unable to add log entry")
                        })
            }
        }
    }

    /**
     * The full log list is read on each change and trimmed in memory. With ten entries and limit
     * 3, entries 8, 9 and 10 come back as 10, 9 and 8, and a limit of 0 gives an empty list.
     */
    override fun logs(mareId: String, limit: Int): Flowable<List<LogEntry>> {
        // Push keys sort chronologically, so the last `limit` children, reversed, are the newest
        // entries, newest first.
        return database(ref.child(logsPath(mareId)))
                .onValueEvent()
                .map { snapshot ->
                    snapshot.children
                            .map { it.getValue(LogEntry::class.java) as LogEntry }
                            .takeLast(limit)
                            .reversed()
                }
                .onErrorComplete(emptyList())
    }

    /**
     * Runs on the mare's device. It overwrites the whole video-state node, so any pending
     * requestedLightState is replaced. Only after that write completes does andThen start
     * streaming the node.
     */
    override fun provideVideoState(hasTorch: Boolean, lightState: Boolean): Flowable<VideoState> {
        return deviceMareId()
                .firstOrError()
                .flatMapPublisher { mareId ->
                    val mareVideoState = database(ref.child(mareVideoState(mareId)))
                    mareVideoState.setValue(VideoState(hasTorch, lightState))
                            .andThen(
                                    mareVideoState.onValueEvent().map { snapshot -> snapshot.getValue(VideoState::class.java) as VideoState }
                            )
                }
    }

    override fun requestVideoState(mareId: String, lightState: Boolean): Completable {
        val videoState = database(ref.child(mareVideoState(mareId)))

        // Reads the current state once, failing after 5 s. It rejects with NoTorchException when
        // the mare reports no torch support. Otherwise it writes the requestedLightState and
        // completes only once the mare side reports a lightState that matches, with a 30 s limit
        // on that wait.
        return videoState.onSingleValueEvent()
                .timeout(5, TimeUnit.SECONDS)
                .flatMap { snapshot ->
                    val status = if (lightState) VideoState.REQUEST_ON else VideoState.REQUEST_OFF
                    // Reads the current state so that the copy below keeps the torch and light
                    // fields and changes only requestedLightState.
                    val state = snapshot.getValue(VideoState::class.java) as VideoState
                    if (!state.torchIsSupported) {
                        // The error skips the write and the wait, and the Completable fails with
                        // NoTorchException.
                        Single.error<VideoState>(NoTorchException())
                    } else {
                        Single.just(state.copy(requestedLightState = status))
                    }
                }
                .flatMapCompletable { videoState.setValue(it) }
                .andThen(
                        // Wait for mare to set torchState
                        videoState.onValueEvent()
                                .map { snapshot -> snapshot.getValue(VideoState::class.java) as VideoState }
                                .filter { it.lightState == lightState }
                                .firstOrError()
                                .timeout(30, TimeUnit.SECONDS)
                                .toCompletable()
                )
    }

    /**
     * Blank or missing session ids are filtered out. The first distinctUntilChanged stops a
     * repeated id from calling monitoringApi again, and the second drops identical session
     * results.
     */
    override fun videoSession(mareId: String): Flowable<VideoSession> {
        val session = database(ref.child(mareSessionId(mareId)))
                .onValueEvent()
                .map { it.getValue(String::class.java) ?: "" }
        return session
                .filter(String::isNotEmpty)
                .distinctUntilChanged()
                .flatMapSingle { monitoringApi.session(it) }
                .map { it.session }
                .distinctUntilChanged()
                .onErrorComplete()
    }

    /**
     * switchMap drops the previous mare's listener whenever the device mare id changes, so only
     * the current mare's monitoring flag is emitted.
     */
    override fun monitoringState(): Flowable<Boolean> {
        return deviceMareId()
                .switchMap { mareId ->
                    database(ref.child(mareMonitoringStatus(mareId)))
                            .onValueEvent()
                            .map { it.getValue(Boolean::class.javaObjectType) as Boolean }
                }
    }

    /**
     * Emits the keys under the mare's shared-users node, or an empty list on error.
     */
    override fun sharedReceivers(mareId: String): Flowable<List<String>> {
        return database(ref.child(mareSharedUsers(mareId)))
                .onValueEvent()
                .map { it.children.mapNotNull { it.key } }
                .onErrorComplete(emptyList())
    }

    override fun reportOnlineState(once: Boolean): Completable {
        // .info/connected emits true on each connection. Every reconnect re-resolves the device
        // mare, in place of the last connection's listener, and sets both online flags again.
        val state = database(ref.child(".info/connected"))
                .onValueEvent()
                .map { snapshot -> snapshot.getValue(Boolean::class.javaObjectType) as Boolean }
                .filter { it }
                .switchMap { deviceMareId() }

        // With once true, it waits up to 5 s for the first connected mare id and writes both flags
        // one after the other, since concatArray starts the second only after the first completes.
        // Otherwise it keeps writing on every reconnect and completes only when the connection
        // stream ends.
        return when (once) {
            true -> state.firstOrError()
                    .timeout(5, TimeUnit.SECONDS)
                    .flatMapCompletable { mareId ->
                        Completable.concatArray(
                                database(ref.child(onlineMaresPath(mareId)))
                                        .setValue(true),
                                database(ref.child(maresOnlinePath(mareId)))
                                        .setValue(true)
                        )
                    }
            else -> state.flatMapCompletable { mareId ->
                Completable.concatArray(
                        database(ref.child(onlineMaresPath(mareId)))
                                .setValue(true),
                        database(ref.child(maresOnlinePath(mareId)))
                                .setValue(true)
                )
            }
        }
    }
}
