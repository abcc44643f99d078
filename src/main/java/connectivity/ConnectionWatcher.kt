package connectivity

import android.net.ConnectivityManager
import android.net.Network
import pl.lanvovio.dietandtraining.BaseApplication

/**
 * Calls back once the network comes back after being lost, as long as the page it watches has
 * not loaded yet.
 */
class ConnectionWatcher {

    private var loaded = false
    private var lost = false
    private var onRestored: (() -> Unit)? = null

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onLost(network: Network) {
            lost = true
        }

        override fun onAvailable(network: Network) {
            if (lost && !loaded) onRestored?.invoke()
            lost = false
        }
    }

    fun setOnConnectionRestored(callback: () -> Unit) {
        // A loaded page is never reloaded by this watcher, so nothing is registered for it.
        if (loaded) return
        if (onRestored == null) {
            BaseApplication.instance.getSystemService(ConnectivityManager::class.java)
                ?.registerDefaultNetworkCallback(networkCallback)
        }
        onRestored = callback
    }

    fun markLoaded() {
        loaded = true
        if (onRestored != null) {
            BaseApplication.instance.getSystemService(ConnectivityManager::class.java)
                ?.unregisterNetworkCallback(networkCallback)
            onRestored = null
        }
    }
}
