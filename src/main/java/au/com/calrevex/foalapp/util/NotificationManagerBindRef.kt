/*
 * Type token for NotificationManager, captured by subclassing Kodein's TypeReference.
 */
package au.com.calrevex.foalapp.util

import android.app.NotificationManager
import com.github.salomonbrys.kodein.TypeReference

class NotificationManagerBindRef : TypeReference<NotificationManager>()
