package au.com.calrevex.foalapp.service

import android.app.Service
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Binder
import android.os.Build
import android.os.Bundle
import timber.log.Timber

/**
 * Simple location tracking service to maintain app focus for GPS and keep track of last seen location.
 */
class LocationTrackingService : Service() {
    companion object {
        val DISTANCE = 0f
        val API_MARSHMALLOW = 23
        /**
         * Two hours in milliseconds: 2 * 60 * 60 * 1000 = 7,200,000.
         */
        val DEFAULT_INTERVAL = 2 * 60 * 60 * 1000L
        /**
         * Five minutes, 300,000 ms, applied only when running exactly on API 23.
         */
        val API_23_INTERVAL = 5 * 60 * 1000L
        /**
         * Index 0 is GPS and index 1 is network; onCreate and onDestroy pick listeners by these
         * positions.
         */
        val locationListeners = arrayOf(LTRLocationListener(LocationManager.GPS_PROVIDER), LTRLocationListener(LocationManager.NETWORK_PROVIDER))

        //Unclear, force having a last location where GPS and/or wifi networks are not currently available.
        //Don't need to be clever about this - we have a very reasonable 2hr idle period for location listeners
        class LTRLocationListener(provider: String) : LocationListener {
            val lastLocation = Location(provider)

            override fun onLocationChanged(location: Location) {
                // Every fix (a batch's too, one by one) is copied into the existing object so
                // the lastLocation reference never changes.
                lastLocation.set(location)
                if (Timber.treeCount() > 0) Timber.i("MarePositionDetector Location update: " + location)
            }

            override fun onProviderEnabled(provider: String) { }

            override fun onProviderDisabled(provider: String) { }

            override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) { }
        }
    }

    var locationManager: LocationManager? = null

    override fun onBind(intent: Intent?): Binder = Binder()

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        // Sticky, so the system recreates the service after killing it, with a null intent.
        return Service.START_STICKY
    }

    override fun onCreate() {
        // Reuses an existing manager rather than fetching it again.
        if (locationManager == null) locationManager = applicationContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Request location changes as soon as availabe
        val updateInterval = if (Build.VERSION.SDK_INT == API_MARSHMALLOW) API_23_INTERVAL else DEFAULT_INTERVAL
        try {
            // GPS is requested only when the network request throws. Both failures are logged and
            // swallowed, so onCreate never fails.
            locationManager?.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, updateInterval, DISTANCE, locationListeners[1])
        } catch (e: Exception) {
            if (Timber.treeCount() > 0) Timber.e("MarePositionDetector failed to request location update from Network Provider. Falling back to GPS. Cause: " + e.message)
            // Fall through to GPS as Fallback
            try {
                locationManager?.requestLocationUpdates(LocationManager.GPS_PROVIDER, updateInterval, DISTANCE, locationListeners[0])
            } catch (e: Exception) {
                if (Timber.treeCount() > 0) Timber.e("MarePositionDetector failed to request location update from GPS Provider. Cause: " + e.message)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (locationManager != null) {
            // Removes both listeners, including one that was never registered; each failure is
            // logged and the loop continues.
            for (i in 0..locationListeners.size - 1) {
                try {
                    locationManager?.removeUpdates(locationListeners[i])
                } catch (e: Exception) {
                    if (Timber.treeCount() > 0) Timber.w("MarePositionDetector failed to remove location listeners. Cause: " + e.message)
                }
            }
        }
    }
}
