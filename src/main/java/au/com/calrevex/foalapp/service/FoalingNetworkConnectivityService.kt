package au.com.calrevex.foalapp.service

import androidx.databinding.ObservableBoolean

interface FoalingNetworkConnectivityService {
   /**
    * The flag is only checked between register and unregister.
    */
   fun networkAvailable(): ObservableBoolean

    /**
     * Starts checking the net connectivity
     */
   fun register()

    /**
     * Stops checking the net connectivity
     */
   fun unregister()
}
