/*
 * Reports internet connectivity changes from Android's ConnectivityManager through two plain
 * callbacks. startMonitoring stores the callbacks, reports the lost state at once if the injected
 * NetworkConnection says there is no connection, then registers a NetworkCallback for networks
 * with internet capability that forwards onAvailable and onLost. stopMonitoring clears the stored
 * callbacks and unregisters that NetworkCallback, so it only has an effect after startMonitoring
 * has run.
 */
package app.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import app.network2.NetworkConnection
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ConnectivityMonitor(private val context: Context) : NetworkMonitor, KoinComponent {
    private var connectivityManager: ConnectivityManager? = null
    private var networkCallback: ConnectivityManager.NetworkCallback? = null

    private var onAvailableCallback: (() -> Unit)? = null
    private var onLostCallback: (() -> Unit)? = null

    /**
     * Resolved lazily through Koin, on first access at the start of startMonitoring.
     */
    private val connectionChecker:NetworkConnection by inject()

    override fun startMonitoring(onAvailable: () -> Unit, onLost: () -> Unit) {
        onAvailableCallback = onAvailable
        onLostCallback = onLost

        // Report the lost state right away when there is no connection at start.
        if(!connectionChecker.isConnected()){
            onLostCallback?.invoke()
        }

        connectivityManager =
            context.getSystemService(ConnectivityManager::class.java)

        networkCallback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                // The field is read when the event fires, so after stopMonitoring nulls it, a late
                // event does nothing.
                onAvailableCallback?.invoke()
            }

            override fun onLost(network: Network) {
                onLostCallback?.invoke()
            }
        }

        connectivityManager?.registerNetworkCallback(
            NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .build(), networkCallback!!
        )
    }

    override fun stopMonitoring() {
        onAvailableCallback = null
        onLostCallback = null

        if (networkCallback != null) {
            connectivityManager?.unregisterNetworkCallback(networkCallback!!)
        }
    }
}
