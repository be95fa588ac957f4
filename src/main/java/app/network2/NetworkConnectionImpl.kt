/*
 * Answers whether the device is online from the system ConnectivityManager's active network,
 * checked anew on each call.
 */
package app.network2

import android.content.Context
import android.net.ConnectivityManager

/**
 * Connected when the system reports an active, connected network.
 */
class NetworkConnectionImpl(private val context: Context) : NetworkConnection {

    @Suppress("DEPRECATION")
    override fun isConnected(): Boolean {
        val connectivityManager = context.getSystemService(ConnectivityManager::class.java) ?: return false
        // No active network gives null, which is not equal to true, so the result is false.
        return connectivityManager.activeNetworkInfo?.isConnected == true
    }
}
