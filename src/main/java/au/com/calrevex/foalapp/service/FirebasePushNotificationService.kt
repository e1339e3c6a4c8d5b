/*
 * Manages Firebase Cloud Messaging topic subscriptions: a per-user topic switched by setEnabled,
 * and a shared health topic. Both topic names are kept in the data store through delegated
 * properties, so later calls can unsubscribe from whatever was last subscribed. Enabling first
 * drops the previous user topic, then subscribes to the prefix plus the user id. Disabling drops
 * it and clears all shown notifications.
 */
package au.com.calrevex.foalapp.service

import android.app.NotificationManager
import com.github.salomonbrys.kodein.Kodein
import com.github.salomonbrys.kodein.instance
import com.github.salomonbrys.kodein.provider
import com.google.firebase.messaging.FirebaseMessaging
import io.reactivex.Completable
import timber.log.Timber

class FirebasePushNotificationService(kodein: Kodein): PushNotificationService {
    private val authentication: UserService = kodein.instance()
    private val dataStore: DataStore = kodein.instance()
    private val messaging: FirebaseMessaging = kodein.instance()
    /**
     * A provider, so the NotificationManager is looked up each time it is needed rather than at
     * construction.
     */
    private val notificationManager: () -> NotificationManager = kodein.provider()
    private var subscribed: String? by dataStore.via(DataStoreKey.PUSH_SUBSCRIBED)
    private var heartbeatSubscribe: String? by dataStore.via(DataStoreKey.HEARTBEAT_PUSH_SUBSCRIBED)

    override fun setEnabled(enabled: Boolean): Completable {
        // fromAction defers reading the stored topic until subscription, so it sees the value
        // current at run time.
        val unsubscribe = Completable.fromAction {
            subscribed?.let(messaging::unsubscribeFromTopic)
        }

        return if (enabled) {
            unsubscribe.andThen(authentication.userId().flatMapCompletable { userId ->
                Completable.fromAction {
                    subscribed?.let(messaging::unsubscribeFromTopic)

                    val topic = "${PushNotificationService.TOPIC_PREFIX}$userId"
                    messaging.subscribeToTopic(topic)
                    // Recorded after subscribing, so the next call can unsubscribe from this exact
                    // topic.
                    subscribed = topic

                    // Logs only when a Timber tree is planted.
                    if (Timber.treeCount() > 0) { Timber.d("Subscribed to $topic") }
                }
            })
        }
        else {
            unsubscribe.andThen(Completable.fromAction {
                notificationManager().cancelAll()
            })
        }
    }

    override fun subscribeToHealthPushNotification() {
        // A stored value means already subscribed, so repeat calls do nothing.
        if(heartbeatSubscribe == null) {
            messaging.subscribeToTopic("/topics/health")
            heartbeatSubscribe = "/topics/health"
            if(Timber.treeCount() > 0) { Timber.d("Subscribed to /topics/health") }
        }
    }

    override fun unsubscribeFromHealthPushNotification() {
        // Does nothing when no health subscription is recorded; clearing it lets a later subscribe
        // go ahead.
        heartbeatSubscribe?.let {
            messaging.unsubscribeFromTopic(it)
            heartbeatSubscribe = null
            if(Timber.treeCount() > 0) { Timber.d("unsubscribed from /topics/health") }
        }
    }
}
