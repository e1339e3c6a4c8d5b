/*
 * Keeps mare position monitoring running as a foreground service. On creation it subscribes to the
 * detector's position stream, holds a partial wake lock and, on Android 8 and later, creates the
 * notification channel. Each emitted position rebuilds the notification, with the position in its
 * text and its icon, and passes it to startForeground. onDestroy disposes the subscription,
 * releases the wake lock and stops the detector.
 */
package au.com.calrevex.foalapp.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.Build
import android.os.PowerManager
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import au.com.calrevex.foalapp.R
import au.com.calrevex.foalapp.model.MarePosition
import com.github.salomonbrys.kodein.LazyKodein
import com.github.salomonbrys.kodein.LazyKodeinAware
import com.github.salomonbrys.kodein.android.appKodein
import com.github.salomonbrys.kodein.instance
import io.reactivex.disposables.Disposable

class PositionMonitoringService : Service(), LazyKodeinAware {

    override val kodein = LazyKodein(appKodein)
    private val marePosition: MarePositionDetector by instance()
    private var updateNotification: Disposable? = null
    private lateinit var wakeLock: PowerManager.WakeLock

    companion object {
        /**
         * Used both as the foreground notification id and as the launch PendingIntent request
         * code, so each startForeground call replaces the same notification.
         */
        private const val ID = 3_775_204
        val CHANNEL_LABEL = R.string.notification_channel_position_monitoring
        const val CHANNEL_ID = "position_monitoring"
    }

    /**
     * Binding returns a plain Binder with no methods, so bound clients get no API from it.
     */
    override fun onBind(intent: Intent?) = Binder()

    override fun onCreate() {
        super.onCreate()

        // Nothing is shown in the foreground until the detector emits a position, because
        // startForeground runs only in updateNotification.
        updateNotification = marePosition.position.subscribe { position -> updateNotification(position) }

        val powerManager = getSystemService(POWER_SERVICE) as PowerManager
        // A partial lock keeps the CPU running while the screen is off; it is acquired with no
        // timeout, so it is held until onDestroy releases it.
        wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "FoalApp")
        wakeLock.acquire()

        // Notification channel used by the foreground notification
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager = appKodein().instance<NotificationManager>()

            val notificationChannel = NotificationChannel(
                    CHANNEL_ID,
                    getString(CHANNEL_LABEL),
                    NotificationManager.IMPORTANCE_DEFAULT).apply { setSound(null, null) }

            notificationManager.createNotificationChannel(notificationChannel)
        }
    }

    private fun updateNotification(position: MarePosition) {
        val launchIntent = packageManager.getLaunchIntentForPackage(packageName)

        val launchPendingIntent = PendingIntent.getActivity(this, ID, launchIntent, PendingIntent.FLAG_IMMUTABLE)

        with(
            NotificationCompat.Builder(this, CHANNEL_ID)
                .setContentTitle(getString(R.string.notif_title))
                .setContentText(getString(R.string.notif_content, position))
                .setColor(ContextCompat.getColor(this, R.color.primary))
                .setSmallIcon(if (position == MarePosition.laying) R.drawable.ic_notif_laying else R.drawable.ic_notif_monitoring)
        ) {

            // Bring the activity back to top when notification is tapped
            setContentIntent(launchPendingIntent)
            startForeground(ID, this.build())
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the position updates, so no further startForeground reaches this dead service
        updateNotification?.dispose()
        wakeLock.release()
        // The stop result and any error are ignored, and the empty error handler keeps a failure
        // from reaching RxJava's global error handler.
        marePosition.stop().subscribe({}, {})
    }
}
