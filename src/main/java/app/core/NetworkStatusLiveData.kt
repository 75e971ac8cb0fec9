package app.core

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.ConnectivityManager.NetworkCallback
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Build
import androidx.lifecycle.LiveData

/**
 * A [LiveData] class that observes and reports the network connectivity status.
 *
 * - Uses [ConnectivityManager.NetworkCallback] on API 24+.
 * - Falls back to [BroadcastReceiver] with connectivity intent on API <24.
 */
class NetworkStatusLiveData(private val context: Context) : LiveData<Boolean>() {
    /**
     * Only the field matching the SDK branch in onActive() is ever initialised; onInactive() takes the same
     * branch, and calling onInactive() before onActive() throws UninitializedPropertyAccessException.
     */
    private lateinit var broadcastReceiver: BroadcastReceiver
    private lateinit var networkCallback: NetworkCallback

    private fun createBroadcastReceiver(): BroadcastReceiver {
        return object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                // A missing intent or extras is treated as no connectivity, so false is reported.
                val noConnectivity = intent?.extras?.getBoolean(ConnectivityManager.EXTRA_NO_CONNECTIVITY) ?: true

                postValue(!noConnectivity)
            }
        }
    }

    private fun createNetworkCallback(): NetworkCallback {
        return object : NetworkCallback() {
            override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
                val hasInternet = networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                val isValidated = networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
                // A network that has internet capability but is not yet validated reports false.
                postValue(hasInternet && isValidated)
            }

            override fun onLost(network: Network) {
                postValue(false)
            }
        }
    }

    override fun onActive() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

            // A fresh callback replaces the stored one on each onActive(), so onInactive() unregisters only the
            // latest.
            networkCallback = createNetworkCallback()

            connectivityManager.registerDefaultNetworkCallback(networkCallback)
        } else {
            val intentFilter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)

            broadcastReceiver = createBroadcastReceiver()

            context.registerReceiver(broadcastReceiver, intentFilter)
        }
    }

    override fun onInactive() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            connectivityManager.unregisterNetworkCallback(networkCallback)
        } else {
            context.unregisterReceiver(broadcastReceiver)
        }
    }
}
