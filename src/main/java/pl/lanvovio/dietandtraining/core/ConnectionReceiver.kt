/*
 * Reports network connectivity in two ways. The receiver turns connectivity-change broadcasts into
 * a connected flag and passes it to each listener in its list. The companion's isOnline checks the
 * current state on demand through the application instance.
 */
package pl.lanvovio.dietandtraining.core

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import pl.lanvovio.dietandtraining.BaseApplication

class ConnectionReceiver : BroadcastReceiver() {

    private var listeners: List<ConnectivityListener> = java.util.ArrayList()

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != ConnectivityManager.CONNECTIVITY_ACTION) return

        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        // A missing active network counts as offline. A connecting network counts as online, so
        // the flag can be true before traffic flows.
        val isConnected = activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting
        listeners.forEach { it.onConnectionChanged(isConnected) }
    }

    companion object {

        fun isOnline(): Boolean {
            // The cast to a nullable type means a missing service yields false instead of
            // throwing.
            val connectivityManager = BaseApplication.getInstance()
                .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            val netInfo = connectivityManager?.activeNetworkInfo

            return netInfo != null && netInfo.isConnectedOrConnecting
        }

        interface ConnectivityListener {
            fun onConnectionChanged(isConnected: Boolean)
        }
    }
}
