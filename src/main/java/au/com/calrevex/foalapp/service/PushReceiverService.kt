package au.com.calrevex.foalapp.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.media.AudioAttributes
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import au.com.calrevex.foalapp.FragmentActivity
import au.com.calrevex.foalapp.R
import com.github.salomonbrys.kodein.android.appKodein
import com.github.salomonbrys.kodein.instance
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import timber.log.Timber

/**
 * Receives the pushes of the topics the app subscribes to. A message on a mare phone's
 * `video_<mareId>` topic asks it for video; an alert on a receiver's `data_<uid>` topic is shown as a
 * notification that opens the mare when tapped.
 */
class PushReceiverService : FirebaseMessagingService() {

    companion object {
        const val CHANNEL_ALARMS = "alarms"
        const val CHANNEL_NOTIFICATIONS = "notifications"
    }

    override fun onMessageReceived(message: RemoteMessage) {
        // Topic messages come from "/topics/<topic>"
        val topic = message.from?.substringAfterLast('/') ?: return
        when {
            topic.startsWith(VideoService.TOPIC_PREFIX) -> requestVideo()
            topic.startsWith(PushNotificationService.TOPIC_PREFIX) -> showAlert(message.data)
        }
    }

    private fun requestVideo() {
        appKodein().instance<VideoService>().requestVideo().subscribe({}, { error ->
            if (Timber.treeCount() > 0) Timber.e(error, "Unable to start video")
        })
    }

    private fun showAlert(data: Map<String, String>) {
        val mareId = data[PushNotificationService.MARE_ID]
        val alarm = data[PushNotificationService.SOUND] == PushNotificationService.ALARM_SOUND
        val channelId = if (alarm) CHANNEL_ALARMS else CHANNEL_NOTIFICATIONS
        val sound = Uri.parse("android.resource://$packageName/${R.raw.alarm}")
        val notificationManager = appKodein().instance<NotificationManager>()

        // On API 26 and later the channel carries the sound
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = if (alarm) {
                NotificationChannel(channelId, getString(R.string.notification_channel_alarms),
                        NotificationManager.IMPORTANCE_HIGH).apply {
                    setSound(sound, AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_ALARM).build())
                }
            } else {
                NotificationChannel(channelId, getString(R.string.notification_channel_notifications),
                        NotificationManager.IMPORTANCE_DEFAULT)
            }
            notificationManager.createNotificationChannel(channel)
        }

        // One notification per mare; tapping it restarts the app's first activity, which reads the extra and opens the mare
        val id = mareId.hashCode()
        val openMare = PendingIntent.getActivity(this, id,
                Intent(this, FragmentActivity::class.java).putExtra(PushNotificationService.MARE_ID, mareId)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP),
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)

        val notification = NotificationCompat.Builder(this, channelId)
                .setContentTitle(data[PushNotificationService.PROMPT_MESSAGE])
                .setContentText(data[PushNotificationService.BODY])
                .setSmallIcon(R.drawable.ic_notif_push)
                .setColor(ContextCompat.getColor(this, R.color.primary))
                .setAutoCancel(true)
                .setContentIntent(openMare)
        if (alarm) notification.setSound(sound)

        notificationManager.notify(id, notification.build())
    }
}
