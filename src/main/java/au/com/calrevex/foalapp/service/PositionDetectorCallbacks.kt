/*
 * Callbacks telling a listener when position monitoring starts and stops.
 */
package au.com.calrevex.foalapp.service

interface PositionDetectorCallbacks {
    fun onMonitoringStarted()
    fun onMonitoringStopped()
}
