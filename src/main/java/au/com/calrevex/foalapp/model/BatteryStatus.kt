package au.com.calrevex.foalapp.model

import android.content.Intent
import android.os.BatteryManager

/**
 * The entries are ordered from highest to lowest min, because from() takes the first match.
 */
enum class BatteryStatus(val min: Float) {
    full(0.75f),
    high(0.5f),
    med(0.25f),
    low(0f),
    unknown(Float.NaN);

    companion object {
        private val values = values()

        /**
         * @param batteryStatus result of [Context.registerReceiver] for action [Intent.ACTION_BATTERY_CHANGED]
         */
        fun from(batteryStatus: Intent): BatteryStatus {
            // Get the current battery level and its scale using Intent
            val level = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
            val scale = batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1)

            // A missing extra defaults to -1, which yields unknown.
            if (level < 0 || scale < 0) return unknown

            // For example, level 60 and scale 100: full needs 75, high needs 50, so the result is
            // high. low matches any non-negative level.
            return values.first { it.min * scale <= level }
        }
    }
}
