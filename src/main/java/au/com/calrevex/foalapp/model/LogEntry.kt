/*
 * Describes one log event as a type string plus a creation timestamp that defaults to the current
 * ISO date-time. Secondary constructors turn battery and position enums into fixed type strings.
 * The companion holds the type constants and a monitoring factory. An extension parses created
 * back into a date-time.
 */
package au.com.calrevex.foalapp.model

import au.com.calrevex.foalapp.util.currentISODateTime
import au.com.calrevex.foalapp.util.safeParseDateTime

data class LogEntry(
    val type: String,
    val created: String = currentISODateTime()
) {

    // parameterless constructor for reflection-based instantiation
    @Suppress("unused")
    private constructor() : this("", "")

    /**
     * The when is exhaustive, so adding a BatteryStatus value will not compile until it is mapped
     * here; created takes the current time.
     */
    constructor(batteryStatus: BatteryStatus) : this(
        when (batteryStatus) {
            BatteryStatus.full -> BATTERY_FULL
            BatteryStatus.high -> BATTERY_HIGH
            BatteryStatus.med -> BATTERY_MEDIUM
            BatteryStatus.low -> BATTERY_LOW
            BatteryStatus.unknown -> BATTERY_UNKNOWN
        }
    )

    constructor(position: MarePosition) : this(
        when (position) {
            MarePosition.unknown -> POSITION_UNKNOWN
            MarePosition.standing -> STANDING
            MarePosition.laying -> LAYING_DOWN
        }
    )


    companion object {
        const val BATTERY_FULL = "batteryFull"
        const val BATTERY_HIGH = "batteryHigh"
        const val BATTERY_MEDIUM = "batteryMedium"
        const val BATTERY_LOW = "batteryLow"
        const val BATTERY_UNKNOWN = "batteryUnknown"

        const val POSITION_UNKNOWN = "positionUnknown"
        const val STANDING = "standing"
        const val LAYING_DOWN = "layingDown"

        const val MONITORING_ON = "monitoringOn"
        const val MONITORING_OFF = "monitoringOff"

        const val MARE_ONLINE = "mareOnline"

        const val MARE_OFFLINE = "mareOffline"

        const val SHARE_CODE_UPDATED = "shareCodeUpdated"

        // A true flag yields monitoringOn and false yields monitoringOff; created defaults to now.
        fun monitoring(id: String, monitoring: Boolean) = LogEntry(
            if (monitoring) MONITORING_ON else MONITORING_OFF
        )
    }
}

val LogEntry.createdDateTime get() = safeParseDateTime(created)
