package au.com.calrevex.foalapp.util

import android.app.Activity
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import com.github.salomonbrys.kodein.Kodein

internal class NotificationManagerFactory(private val application: Application) : (Kodein, Activity?) -> NotificationManager {
    /**
     * The non-null cast throws if getSystemService ever returns null, instead of handing null to
     * callers.
     */
    override fun invoke(provider: Kodein, activity: Activity?): NotificationManager =
            // Prefer the activity context, fall back to the application when there is none
            (activity ?: application).getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
}
