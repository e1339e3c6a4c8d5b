package au.com.calrevex.foalapp.service

import android.hardware.camera2.CameraManager

import au.com.calrevex.foalapp.model.VideoSession

import com.opentok.android.Subscriber

import io.reactivex.Completable
import io.reactivex.Flowable

interface VideoService {
    companion object {
        /**
         * Prefix for video topic names, the counterpart of PushNotificationService.TOPIC_PREFIX.
         */
        const val TOPIC_PREFIX = "video_"
    }

    fun setEnabledRecording(enabled: Boolean): Completable

    /**
     * Cancel the video session to stream back the mare's video back to parent device.
     */
    fun stop(): Completable

    /**
     * Subscribe to the video session of the given mare.
     */
    fun subscribe(mareId: String, sessionId: String, token: String): Flowable<Subscriber>

    /**
     * Request that the mare send video to the parent device.
     */
    fun requestVideo(): Completable
}

/**
 * Unpacks a VideoSession into the session id and token that subscribe needs.
 */
fun VideoService.subscribe(mareId: String, session: VideoSession) =
    subscribe(mareId, session.sessionId, session.token)

/**
 * Retrieve valid camera identifiers.
 */
internal fun CameraManager.getCameras(): List<Camera> {
    val identifiers = cameraIdList
    val cameras = ArrayList<Camera>(identifiers.size)
    // The index is the camera's position in cameraIdList, and capacity is preset to the identifier
    // count.
    identifiers.forEachIndexed { index, identifier ->
        val characteristics = getCameraCharacteristics(identifier)
        cameras.add(Camera(index, identifier, characteristics))
    }
    return cameras
}
