/*
 * Models a monitored mare and defines the order mares are listed in. compareTo ranks mares first
 * by the predicates in SHOW_FIRST_PRIORITY, then by shortest remainingSubscription, then by name
 * ignoring case. isLaying, offline and batteryLow can be true only while monitoringState is true.
 * stateName maps the same fields to a string resource ID, checking them in a fixed order.
 */
package au.com.calrevex.foalapp.model

import au.com.calrevex.foalapp.R
import au.com.calrevex.foalapp.util.currentISODateTime
import au.com.calrevex.foalapp.util.nullIfZero
import au.com.calrevex.foalapp.util.safeParseDateTime
import org.joda.time.DateTime
import org.joda.time.Duration
import timber.log.Timber

data class Mare(val name: String,
                val deviceId: String,
                val ownerId: String,
                val created: String = currentISODateTime(),
                val topicId: String? = null,
                val position: MarePosition = MarePosition.standing,
                val monitoringState: Boolean = false,
                val sessionId: String? = "",
                val batteryStatus: BatteryStatus = BatteryStatus.unknown,
                val layingSensitivity: Int = 5,
                val subscriptionExpiry: String? = null,
                val videoState: VideoState? = null,
                val lastLayingDate: String? = null,
                val online: Boolean = false) : Comparable<Mare> {

    constructor() : this("", "", "")

    companion object {

        // Checked in list order, and the first predicate on which two mares differ decides. So a
        // monitored mare always ranks above an unmonitored one, whatever its position, connection
        // or battery.
        private val SHOW_FIRST_PRIORITY: List<Function1<Mare, Boolean>> = listOf(
                Mare::monitoringState,
                Mare::isLaying,
                Mare::offline,
                Mare::batteryLow
        )

        val EMPTY = Mare()
    }

    override fun compareTo(other: Mare): Int {
        try {
            // Sort by priority (show at top)
            val showAtTop = SHOW_FIRST_PRIORITY.map { it.invoke(this).compareTo(it.invoke(other)) }
                    .firstOrNull { it != 0 }
            // Boolean compareTo puts true above false, so negating the result lists the true mare
            // first. For example, if this is monitored and other is not, the comparison gives 1
            // and -1 is returned.
            showAtTop?.let { return 0 - showAtTop }

            // Shortest remaining subscription first
            val now = DateTime.now()
            // Sorted ascending, so a missing or past expiry (Duration.ZERO) comes before any
            // active subscription.
            val thisExpiry = this.remainingSubscription(now)
            val thatExpiry = other.remainingSubscription(now)
            thisExpiry.compareTo(thatExpiry)
                    .nullIfZero()
                    ?.let { return it }

            // Sort Alphabetically
            return name.compareTo(other.name, true)

        } catch (e: Exception) {
            if (Timber.treeCount() > 0) Timber.e(e, "Error sorting Mares")
            // Treats the pair as equal so one bad entry does not abort the whole sort.
            return 0
        }
    }
}

val Mare.isLaying: Boolean
    get() = monitoringState && position == MarePosition.laying

val Mare.offline: Boolean
    get() = monitoringState && !online

val Mare.batteryLow: Boolean
    get() = monitoringState && batteryStatus == BatteryStatus.low

/**
 * The order of checks matters. An offline mare with a low battery reads as battery flat rather
 * than offline, and offline takes precedence over laying.
 */
val Mare.stateName: Int
    get() = if (!monitoringState) {
        R.string.state_monitoring_off
    } else if (!online && batteryStatus == BatteryStatus.low) {
        R.string.state_battery_flat
    } else if (!online) {
        R.string.state_offline
    } else if (position == MarePosition.laying) {
        R.string.state_laying
    } else if (batteryStatus == BatteryStatus.low) {
        R.string.state_battery_low
    } else R.string.state_normal

fun Mare.remainingSubscription(now: DateTime): Duration = safeParseDateTime(subscriptionExpiry)?.let {
    if (it.isAfter(now)) {
        Duration(now, it)
    } else Duration.ZERO
} ?: Duration.ZERO

/**
 * True for any duration under five days, including zero, so a missing or lapsed subscription also
 * warns. A null receiver gives false.
 */
fun Duration?.shouldShowExpiryWarning() : Boolean {
    return this?.isShorterThan(Duration.standardDays(5)) ?: false
}
