package au.com.calrevex.foalapp.service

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
