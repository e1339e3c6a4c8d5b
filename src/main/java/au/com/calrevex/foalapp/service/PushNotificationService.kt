package au.com.calrevex.foalapp.service

import au.com.calrevex.foalapp.model.DeviceMode

import io.reactivex.Completable

interface PushNotificationService {
    /**
     * Payload keys read from incoming notifications. TOPIC_PREFIX starts notification topic names,
     * and ALARM_SOUND is a sound file name.
     */
    companion object {
        const val MARE_ID = "mareID"
        const val TYPE = "type"
        const val PROMPT_MESSAGE = "message"
        const val BODY = "body"
        const val SOUND = "sound"
        const val TOPIC_PREFIX = "data_"
        const val ALARM_SOUND = "alarm.wav"
    }

    /**
     * Enable or disable push notifications subscription.
     */
    fun setEnabled(enabled: Boolean): Completable

    /**
     * Subscribes the user to receive health push notifications.
     */
    fun subscribeToHealthPushNotification()

    /**
     * Un-susbcribes the user from health push notifications.
     */
    fun unsubscribeFromHealthPushNotification()
}

/**
 * Only a receiver device subscribes; every other mode disables notifications.
 */
fun PushNotificationService.setEnabled(mode: DeviceMode) =
        setEnabled(mode == DeviceMode.receiver)
