/*
 * Classifies a mare's posture from a single accelerometer event as standing or laying.
 * fromSensorEvent never returns unknown.
 */
package au.com.calrevex.foalapp.model

import android.hardware.Sensor
import android.hardware.SensorEvent

enum class MarePosition {
    unknown,
    standing,
    laying;

    companion object {
        const val SENSOR_TYPE = Sensor.TYPE_ACCELEROMETER
        private const val THRESHOLD = 50

        fun fromSensorEvent(event: SensorEvent): MarePosition {
            val (x, y, z) = event.values.toList()
            // Gives the tilt of the x axis against the y–z plane. For example, x=0 gives 0°, which
            // is standing. If all three readings are zero the result is NaN, which fails the
            // threshold test and yields laying.
            val degrees = Math.toDegrees(Math.atan(Math.abs(x) / Math.sqrt((y * y + z * z).toDouble())))
            return if (degrees < THRESHOLD) {
                standing
            } else laying
        }
    }
}
