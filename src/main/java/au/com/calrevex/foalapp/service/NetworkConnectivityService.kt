/*
 * Tracks whether a network is connected or connecting by listening for connectivity broadcasts and
 * writing the result into an ObservableBoolean that callers or data binding can watch. Updates
 * arrive only between register and unregister, and the value stays false until the first
 * broadcast.
 */
package au.com.calrevex.foalapp.service

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Build
import androidx.databinding.ObservableBoolean
import timber.log.Timber

internal class NetworkConnectivityService(private val application: Application): FoalingNetworkConnectivityService {

    private var networkAvailable = ObservableBoolean(false)

    private val networkConnectivityReceiver =  object : BroadcastReceiver() {
        override fun onReceive(context: Context, networkIntent: Intent) {
            val connMgr = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkInfo = connMgr.activeNetworkInfo

            // activeNetworkInfo is null when there is no active network, so the null check must
            // come before reading the connection state.
            networkAvailable.set((networkInfo != null) && (networkInfo.isConnectedOrConnecting))
        }
    }

    override fun register() {
        val filterInternet = IntentFilter()
        filterInternet.addAction(ConnectivityManager.CONNECTIVITY_ACTION)

        // From Android 13 the overload taking an export flag is used, and older versions use the
        // two-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            application.registerReceiver(networkConnectivityReceiver, filterInternet, Context.RECEIVER_EXPORTED)
        } else {
            application.registerReceiver(networkConnectivityReceiver, filterInternet)
        }
    }

    override fun unregister() {
        try {
            application.unregisterReceiver(networkConnectivityReceiver)
        } catch (error: Exception) {
            // Throws exception when the receiver is not registered
            Timber.d(error.toString())
        }
    }

    /**
     * Returns the same instance on every call, so observers keep receiving later changes.
     */
    override fun networkAvailable() = networkAvailable
}
