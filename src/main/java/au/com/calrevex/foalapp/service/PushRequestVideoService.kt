/*
 * Runs one video session at a time, either as a publisher that streams this device's camera to
 * viewers or as a subscriber that watches a mare's stream. Publishing runs from requestVideo
 * through requestSession to publish, which builds and connects a session and completes once
 * onConnected records it in connectedSessions. Viewer connections then create the publisher and
 * pick a camera, and when the last viewer leaves, a short timer calls stop. Subscribing sends
 * start-video requests, connects, and emits each Subscriber that onStreamReceived builds. The
 * property setters for session, publisher, camera and subscriber tear down whatever they replace,
 * so assigning null is how each part is stopped, and mode decides which listener callbacks act.
 */
package au.com.calrevex.foalapp.service

import android.annotation.SuppressLint
import android.content.Context
import android.hardware.camera2.CameraManager
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import au.com.calrevex.foalapp.BuildConfig
import au.com.calrevex.foalapp.model.Mare
import au.com.calrevex.foalapp.model.VideoSession
import au.com.calrevex.foalapp.model.VideoState
import au.com.calrevex.foalapp.util.LoggingOpentokListener
import au.com.calrevex.foalapp.util.OpentokMultiListener
import au.com.calrevex.foalapp.util.flowableSkipNulls
import au.com.calrevex.foalapp.util.reactive
import au.com.calrevex.foalapp.util.setMultiListener
import com.github.salomonbrys.kodein.Kodein
import com.github.salomonbrys.kodein.instance
import com.google.firebase.messaging.FirebaseMessaging
import com.opentok.android.Connection
import com.opentok.android.OpentokError
import com.opentok.android.Publisher
import com.opentok.android.PublisherKit
import com.opentok.android.Session
import com.opentok.android.Stream
import com.opentok.android.Subscriber
import com.opentok.android.createCapturer
import com.opentok.android.setTorchMode
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import timber.log.Timber
import java.util.concurrent.TimeUnit

/**
 * Allow the instance to publish or subscribe.
 */
open class PushRequestVideoService(
        kodein: Kodein,
        private val context: Context,
        private val key: String = "YOUR_OPENTOK_API_KEY",
        private val listenerDelegate: OpentokMultiListener = LoggingOpentokListener())
    : VideoService, OpentokMultiListener {

    //region Fields
    private var autostartVideoStream: Disposable? = null
    /**
     * Holds the camera the publisher uses; the setter drops the previous torch subscription, then
     * points the publisher at the new camera index and follows torch requests for it.
     */
    private var camera: Camera? = null
        set(value) {
            torchUpdateSubscription?.dispose()

            field = value

            if (value != null) {
                println("Got camera: $value")
                publisher?.setCameraId(value.index)

                // Only REQUEST_ON and REQUEST_OFF switch the torch; any other requested state is
                // ignored, and errors are logged only when a Timber tree is planted.
                torchUpdateSubscription = mareManager.provideVideoState(value.hasTorch).subscribe({ state ->
                    val requestedLightState = state.requestedLightState
                    if (requestedLightState == VideoState.REQUEST_ON) {
                        fireTorchUpdate(true)
                    } else if (requestedLightState == VideoState.REQUEST_OFF) {
                        fireTorchUpdate(false)
                    }
                }, { e ->
                    if (Timber.treeCount() > 0) {
                        Timber.e(e, "Error monitoring video state")
                    }
                })
            }
        }
    private var enabledRecording = false
    /**
     * The setter first clears camera, which disposes the torch subscription, then unpublishes and
     * detaches the old publisher before publishing the new one on the current session, so it must
     * run while session is still set.
     */
    private var publisher: Publisher? = null
        set(value) {
            camera = null

            if (field != null) {
                session?.unpublish(field)
                field?.setPublisherListener(null)
                println("Stopped publishing")
            }

            field = value

            if (field != null) {
                field?.setPublisherListener(this)
                session?.publish(field)

                println("Started publishing")
            }
        }
    private var reconnectToken: String? = null
    /**
     * Assigning a session disconnects and detaches the old one and resets mode to Stopped, so
     * callers must set mode after assigning the session.
     */
    private var session: Session? = null
        set(value) {
            // Dispose of the trigger
            autostartVideoStream?.dispose()

            field?.let {
                it.disconnect()

                it.setMultiListener(null)
            }


            mode = Mode.Stopped
            field = value

            field?.let {
                it.setMultiListener(this)
            }
        }
    private var torchUpdateSubscription: Disposable? = null
    private var unpublishTimer: Disposable? = null
    private var videoRequestTimer: Disposable? = null

    private val cameraService: CameraManager? = context.getSystemService(Context.CAMERA_SERVICE) as? CameraManager
    private val connectedSessions = ObservableArrayList<Session>()
    protected val mareManager: MareManager = kodein.instance()
    private val connections = mutableSetOf<Connection>()
    private var mode: Mode = Mode.Stopped

    private val obsSubscriber = ObservableField<Subscriber>()
    private val monitoringApi: MonitoringApi = kodein.instance()
    private val dataStore: DataStore = kodein.instance()
    private val messaging: FirebaseMessaging = kodein.instance()

    /**
     * Persisted through the data store, so the last push topic survives restarts and can be
     * unsubscribed later.
     */
    private var subscribed: String? by dataStore.via(DataStoreKey.PUSH_MARE_VIDEO_SUBSCRIBED)

    /**
     * Guarded by obsSubscriber's lock; setting a value unsubscribes the previous subscriber from
     * the session, stores the new one, which feeds subscribe()'s flow, and subscribes it.
     */
    private var subscriber: Subscriber?
        get() {
            return synchronized(obsSubscriber) {
                obsSubscriber.get()
            }
        }
        set(value) {
            synchronized(obsSubscriber) {
                obsSubscriber.get()?.let { session?.unsubscribe(it) }
                obsSubscriber.set(value)
                value?.let { session?.subscribe(it) }
            }
        }
    //endregion

    //region VideoService
    override fun setEnabledRecording(enabled: Boolean) = synchronized(this) {
        // Returns an immediately complete Completable when the flag is unchanged; otherwise the
        // flag flips at once, but the topic changes happen only when the returned Completable is
        // subscribed.
        if (enabled != enabledRecording) {
            enabledRecording = enabled

            val unsubscribe = Completable.fromAction {
                subscribed?.let {
                    messaging.unsubscribeFromTopic(it)
                }
            }

            if (enabled) {
                // Enabling drops the old topic, takes the first device mare id and subscribes to
                // the topic prefix plus that id, saving it in subscribed; for mare id "m1" the
                // topic is the prefix followed by "m1".
                return@synchronized unsubscribe.andThen(mareManager.deviceMareId()
                        .firstOrError()
                        .flatMapCompletable { mareId ->
                            Completable.fromAction {
                                subscribed?.let {
                                    messaging.unsubscribeFromTopic(it)
                                }

                                "${VideoService.TOPIC_PREFIX}$mareId".let {
                                    messaging.subscribeToTopic(it)
                                    println("Subscribed to $it")
                                    subscribed = it
                                }
                            }
                        })
            } else {
                // Disabling unsubscribes from the saved topic and then tears down any session via
                // stop().
                return@synchronized unsubscribe.andThen(stop())
            }
        } else {
            return@synchronized Completable.complete()
        }
    }

    override fun requestVideo() = synchronized(this) {
        // Requests are ignored while recording is disabled.
        if (!enabledRecording) return@synchronized Completable.complete()
        listenerDelegate.onVideoRequest()

        if (session == null) {
            // With no session, pairs the device mare id with its mare, takes only the first pair
            // and starts or joins a monitoring session for it.
            return@synchronized mareManager.deviceMareId()
                    .flatMap { mareId ->
                        mareManager.mare(mareId).map { mareId to it }
                    }.firstOrError()
                    .flatMapCompletable { (mareId, mare) ->
                        requestSession(mareId, mare)
                    }
        } else if (unpublishTimer != null) {
            // A running unpublish timer means no viewer is connected, so restarting it keeps the
            // session alive for another DELAY_UNPUBLISH seconds.
            resetUnpublishedTimer()
        }
        return@synchronized Completable.complete()
    }

    private fun publish(session: VideoSession): Completable =
            publish(session.sessionId, session.token)

    private fun requestSession(mareId: String, mare: Mare): Completable {
        // Only the publish step is retried, every RETRY_DELAY seconds with no limit; an error from
        // startOrJoin itself ends the Completable.
        return monitoringApi.startOrJoin(mareId, mare).flatMapCompletable { mareVideoSubscription ->
            publish(mareVideoSubscription.session).retryWhen { errors ->
                errors.flatMap {
                    Flowable.timer(RETRY_DELAY, TimeUnit.SECONDS)
                }
            }
        }
    }

    private fun resetUnpublishedTimer() {
        unpublishTimer?.dispose()

        // Replaces any pending timer, so repeated calls push the unpublish back to DELAY_UNPUBLISH
        // seconds after the last call; errors are ignored.
        unpublishTimer = Completable.timer(
                DELAY_UNPUBLISH, TimeUnit.SECONDS)
                .subscribe(
                        Action {
                            println("Timer has tick to unpublish the stream.")
                            unpublished()
                        },
                        { /* nothing */
                        })
    }

    /**
     * Hook run when the unpublish timer fires; subclasses may override it, and the default stops
     * everything.
     */
    protected open fun unpublished() {
        println("unpublished")
        // the unpublish timer expired, so fire off a stop
        stop().subscribe()
    }

    private fun stopUnpublishedTimer() {
        println("Stop unpublished timer")
        unpublishTimer?.dispose()
        this.unpublishTimer = null
    }

    /**
     * Switches the torch on the live capturer, then after one second reports the new torch mode
     * through provideVideoState, taking only its first emission.
     */
    private fun fireTorchUpdate(torchMode: Boolean) {
        publisher?.capturer?.let {
            it.setTorchMode(torchMode)
        }

        Completable.timer(1, TimeUnit.SECONDS)
                .andThen(mareManager.provideVideoState(camera?.hasTorch ?: false, torchMode))
                .firstOrError()
                .subscribe({
                    // Ignored
                }, { e ->
                    if (Timber.treeCount() > 0) {
                        Timber.e(e, "Unable to update torch state")
                    }
                })
    }

    /**
     * Builds the session lazily on subscription, logging and rethrowing any failure so the Single
     * errors.
     */
    private fun start(sessionId: String) = Single.fromCallable {
        try {
            Session.Builder(context, key, sessionId)
                    .build()
        } catch (e: Exception) {
            if (Timber.treeCount() > 0) {
                Timber.e(e, "Error in start")
            }
            throw e
        }
    }

    @SuppressLint("CheckResult")
    fun publish(sessionId: String, token: String): Completable = start(sessionId).flatMap { session ->
        Single.fromCallable {
            // Order matters: assigning the session resets mode, so Publisher is set afterwards;
            // the publisher stays null until the first viewer connects, and the token is kept for
            // reconnect().
            this.session = session
            mode = Mode.Publisher
            publisher = null
            reconnectToken = token

            session.connect(token)
            // Starts the countdown right away, so if no viewer connects within DELAY_UNPUBLISH
            // seconds the session is stopped.
            resetUnpublishedTimer()

            println("Publishing...")

            // Check if there's a specific time to start the stream without an
            // actual device connection.
            if (BuildConfig.AUTOSTART_VIDEO_STREAM != null) {
                // When the build sets an interval, fakes a viewer every that many minutes, the
                // first after one full interval, keeping it DUMMY_CONNECTION_TIME seconds before
                // destroying it; the session setter disposes this trigger.
                autostartVideoStream = Observable.interval(BuildConfig.AUTOSTART_VIDEO_STREAM.toLong(), TimeUnit.MINUTES)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            println("'Connecting' dummy connection")
                            onConnectionCreated(session, DUMMY_CONNECTION)

                            // Disconnect after x seconds
                            Observable.timer(DUMMY_CONNECTION_TIME, TimeUnit.SECONDS)
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .doOnSubscribe { println("Waiting $DUMMY_CONNECTION_TIME seconds to 'disconnect'") }
                                    .subscribe {
                                        println("Destroying 'connection'")
                                        onConnectionDestroyed(session, DUMMY_CONNECTION)
                                    }
                        }
            }

            session
        }
    }
        .flatMapCompletable { session ->
            connectedSessions.reactive
                    .filter { it.contains(session) }
                    .firstOrError()
                    .timeout(TIMEOUT_CONNECT, TimeUnit.SECONDS)
                    .toCompletable().doOnComplete {
                        println("Connected")
                    }
        }

    override fun subscribe(mareId: String, sessionId: String, token: String): Flowable<Subscriber> {
        // Sends a start-video request, connects in subscriber mode, then emits each non-null
        // Subscriber set on obsSubscriber until cancelled.
        return sendVideoRequest(mareId)
                .andThen(start(sessionId).flatMapCompletable { session ->
                    Completable.fromAction {
                        this.session = session
                        mode = Mode.Subscriber
                        subscriber = null

                        session.connect(token)

                        // Keeps resending the request until onConnectionCreated sees a connection
                        // in subscriber mode.
                        startVideoRequestTimer(mareId)
                    }
                })
                .andThen(obsSubscriber.flowableSkipNulls)
                .doOnCancel {
                    stopVideoRequestTimer()
                    subscriber = null
                    session = null
                }
    }

    private fun sendVideoRequest(mareId: String) = monitoringApi.requestStartVideo(mareId).toCompletable()

    /**
     * Lazy teardown: the timers go first, then subscriber and publisher are cleared while the
     * session still exists so they can unsubscribe and unpublish, and the session last.
     */
    override fun stop() = Completable.fromAction {
        stopUnpublishedTimer()
        stopVideoRequestTimer()
        // The session goes with its viewers, whose destroyed callbacks no longer come
        synchronized(connections) { connections.clear() }

        subscriber = null
        publisher = null
        session = null

        println("Stopped")
    }
    //endregion

    //region Opentok Listener
    override fun onConnectionCreated(session: Session, connection: Connection) {
        println("connection id is : ${connection.connectionId}")
        listenerDelegate.onConnectionCreated(session, connection)

        // Outside publisher mode, a new connection ends the repeated video requests and nothing
        // else.
        if (mode != Mode.Publisher) {
            stopVideoRequestTimer()
            return
        }

        synchronized(connections) {
            println("on connection create")
            // There is at least one listeners so cancel the timer for unpublishing.
            stopUnpublishedTimer()

            // Builds a publisher when there is none or its video is off, with audio fallback
            // enabled.
            if (publisher?.publishVideo != true) {
                publisher = Publisher.Builder(context)
                        .capturer(createCapturer(context))
                        .build().apply {
                            setAudioFallbackEnabled(true)
                        }

                // Without a camera service a single legacy camera at index 0 is assumed.
                val cameras = cameraService?.getCameras()
                        ?: listOf(Camera(0, "legacy_hack", true, true))

                println("Available cameras: $cameras")

                if (cameras.isNotEmpty()) {
                    try {
                        // Prefers a back camera with a torch, then any back camera, then the
                        // first; for a front camera at 0, a back camera at 1 and a back camera
                        // with torch at 2, index 2 is chosen.
                        camera = cameras
                                .firstOrNull { it.hasTorch && it.facesBack }
                                ?: cameras.firstOrNull { it.facesBack }
                                        ?: cameras.first()
                    } catch (e: RuntimeException) {
                        if (Timber.treeCount() > 0) {
                            Timber.e(e, "Error setting camera")
                        }
                        // If applying the camera throws, video is turned off; the next viewer then
                        // rebuilds the publisher because publishVideo is not true.
                        camera = null
                        publisher!!.publishVideo = false
                    }
                }
            }

            // Duplicates are detected by connection id, so a repeated callback for the same viewer
            // is stored once.
            if (connections.none { it.connectionId == connection.connectionId }) {
                connections.add(connection)
            }
        }
    }

    override fun onConnectionDestroyed(session: Session, connection: Connection) {
        listenerDelegate.onConnectionDestroyed(session, connection)
        if (mode != Mode.Publisher) return

        synchronized(connections) {
            // Removal uses equality; only when no viewer remains is the torch switched off and the
            // unpublish countdown started, so with two viewers the first leaving starts nothing.
            connections.remove(connection)
            println("Is connections empty : ${connections.isEmpty()}")

            if (connections.isEmpty()) {
                println("start unpublish timer")
                fireTorchUpdate(false)
                resetUnpublishedTimer()
            }
        }
    }

    override fun onConnected(session: Session) {
        listenerDelegate.onConnected(session)

        synchronized(connectedSessions) {
            // publish() watches this list to learn when its session is connected.
            connectedSessions.add(session)
        }
    }

    override fun onDisconnected(session: Session) {
        listenerDelegate.onDisconnected(session)

        synchronized(connectedSessions) {
            connectedSessions.remove(session)
        }
    }

    override fun onError(session: Session, error: OpentokError) {
        listenerDelegate.onError(session, error)

        // Only a publisher reconnects, and only on a dropped or refused connection.
        if (mode == Mode.Publisher
                && (error.errorCode == OpentokError.ErrorCode.ConnectionDropped
                        || error.errorCode == OpentokError.ErrorCode.ConnectionRefused)) {
            reconnect()
        }
    }

    override fun onStreamDropped(session: Session, stream: Stream) {
        listenerDelegate.onStreamDropped(session, stream)
        if (mode != Mode.Subscriber) return

        // Clearing the subscriber unsubscribes it; subscribe()'s flow skips the null.
        subscriber = null
    }

    override fun onStreamReceived(session: Session, stream: Stream) {
        listenerDelegate.onStreamReceived(session, stream)
        if (mode != Mode.Subscriber) return

        // The new subscriber is subscribed to the session by the setter and emitted to
        // subscribe()'s flow.
        subscriber = Subscriber.Builder(context, stream).build()
    }
    //endregion

    //region Implementation
    private fun reconnect() {
        // Session id and token are captured first because stop() clears the session; without
        // either there is nothing to reconnect to.
        val sessionId = session?.sessionId ?: return
        val token = reconnectToken ?: return

        println("Reconnecting...")
        // Tears down, waits two seconds, then publishes again, retrying every RETRY_DELAY seconds
        // with no limit.
        stop()
                .delay(2, TimeUnit.SECONDS)
                .andThen(publish(sessionId, token))
                .retryWhen {
                    it.flatMap {
                        Flowable.timer(RETRY_DELAY, TimeUnit.SECONDS)
                    }
                }
                .subscribe()
    }

    private fun startVideoRequestTimer(mareId: String) {
        videoRequestTimer?.dispose()
        // First resend comes after VIDEO_REQUEST_INTERVAL seconds, then one each interval, run on
        // the main thread.
        videoRequestTimer = Observable
                .interval(VIDEO_REQUEST_INTERVAL, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    sendVideoRequest(mareId).subscribe()
                }
    }

    private fun stopVideoRequestTimer() {
        videoRequestTimer?.dispose()
        videoRequestTimer = null
    }

    /**
     * Selects which listener callbacks act; the session setter resets it to Stopped.
     */
    private enum class Mode {
        Stopped,
        Publisher,
        Subscriber
    }
    //endregion

    //region default implementation
    override fun onArchiveStarted(session: Session?, archiveId: String?, archiveName: String?) {
        // The remaining callbacks only forward to the delegate.
        listenerDelegate.onArchiveStarted(session, archiveId, archiveName)
    }

    override fun onArchiveStopped(session: Session?, archiveId: String?) {
        listenerDelegate.onArchiveStopped(session, archiveId)
    }

    override fun onError(publisher: PublisherKit?, error: OpentokError?) {
        listenerDelegate.onError(publisher, error)
    }

    override fun onReconnected(session: Session?) {
        listenerDelegate.onReconnected(session)
    }

    override fun onReconnecting(session: Session?) {
        listenerDelegate.onReconnecting(session)
    }

    override fun onSignalReceived(session: Session?, type: String?, data: String?, connection: Connection?) {
        listenerDelegate.onSignalReceived(session, type, data, connection)
    }

    override fun onStreamCreated(publisher: PublisherKit?, stream: Stream?) {
        listenerDelegate.onStreamCreated(publisher, stream)
    }

    override fun onStreamDestroyed(publisher: PublisherKit?, stream: Stream?) {
        listenerDelegate.onStreamDestroyed(publisher, stream)
    }

    override fun onStreamHasAudioChanged(session: Session?, stream: Stream?, hasAudio: Boolean) {
        listenerDelegate.onStreamHasAudioChanged(session, stream, hasAudio)
    }

    override fun onStreamHasVideoChanged(session: Session?, stream: Stream?, hasVideo: Boolean) {
        listenerDelegate.onStreamHasVideoChanged(session, stream, hasVideo)
    }

    override fun onStreamVideoDimensionsChanged(session: Session?, stream: Stream?, width: Int, height: Int) {
        listenerDelegate.onStreamVideoDimensionsChanged(session, stream, width, height)
    }

    override fun onStreamVideoTypeChanged(session: Session?, stream: Stream?, videoType: Stream.StreamVideoType?) {
        listenerDelegate.onStreamVideoTypeChanged(session, stream, videoType)
    }

    override fun onVideoRequest() {
        listenerDelegate.onVideoRequest()
    }
    //endregion

    companion object {
        /**
         * Values below are in seconds.
         */
        private const val DUMMY_CONNECTION_TIME = 25L
        private const val TIMEOUT_CONNECT = 60L
        protected const val VIDEO_REQUEST_INTERVAL = 5L
        private const val RETRY_DELAY = 10L
        protected const val DELAY_UNPUBLISH: Long = 5

        /**
         * Passed to the connection callbacks by the autostart simulation in place of a real
         * viewer.
         */
        internal val DUMMY_CONNECTION = object : Connection("", 0, "") {
            override fun toString() = "Dummy connection"
        }
    }
}
