/*
 * Forwards every MarePositionDetector call to a SensorMarePositionDetector built with callbacks
 * that drive two Android services. When monitoring starts, PositionMonitoringService and
 * LocationTrackingService are started, and when it stops, both are stopped.
 */
package au.com.calrevex.foalapp.service

import android.content.Context
import android.content.Intent

import com.github.salomonbrys.kodein.Kodein

class ServiceMarePositionDetector private constructor(val context: Context,
                                                      val delegate: MarePositionDetector) : MarePositionDetector by delegate {
    constructor(context: Context, kodein: Kodein) :
            this(context, SensorMarePositionDetector(context, kodein, ServiceCallbacks(context)))

    private class ServiceCallbacks(val context: Context) : PositionDetectorCallbacks {
        // The intents are built once and reused, so stopService targets the same components that
        // startService launched.
        private val serviceIntent = Intent(context, PositionMonitoringService::class.java)
        private val locationIntent = Intent(context, LocationTrackingService::class.java)

        override fun onMonitoringStarted() {
            context.startService(serviceIntent)
            context.startService(locationIntent)
        }

        override fun onMonitoringStopped() {
            context.stopService(serviceIntent)
            context.stopService(locationIntent)
        }
    }
}
