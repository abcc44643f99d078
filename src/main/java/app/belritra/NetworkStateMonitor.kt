/*
 * Tracks whether the device is online and pushes each change both to registered listeners and to a
 * StateFlow. Two sources feed it: the default-network callback registered in init (onAvailable,
 * onLost, onUnavailable) and onConnectionChanged from ConnectionReceiver's listener interface.
 * Every path notifies listeners first and then sets the flow value.
 */
package app.belritra

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import pl.lanvovio.dietandtraining.BaseApplication
import pl.lanvovio.dietandtraining.core.ConnectionReceiver

class NetworkStateMonitor :
    ConnectivityManager.NetworkCallback(),
    ConnectionReceiver.Companion.ConnectivityListener {

    /**
     * Backed by a ConcurrentHashMap, so callbacks can iterate while another thread adds or removes
     * listeners without a ConcurrentModificationException.
     */
    private val listeners: MutableSet<Listener> =
        Collections.newSetFromMap(ConcurrentHashMap())

    /**
     * Connectivity state flow
     */
    private val connectedState = MutableStateFlow(isConnected())
    /**
     * Seeded once from ConnectionReceiver.isOnline() at construction; later values come only from
     * the callbacks below.
     */
    val connected: StateFlow<Boolean> = connectedState

    /**
     * Runs after the property initializers above, so a callback that arrives as soon as
     * registration happens finds listeners and connectedState already set.
     */
    init {
        registerNetworkCallback()
    }

    private fun registerNetworkCallback() {
        val connectivityManager =
            BaseApplication.getInstance().applicationContext.getSystemService(
                Context.CONNECTIVITY_SERVICE,
            ) as ConnectivityManager
        connectivityManager.registerDefaultNetworkCallback(this)
    }

    override fun onConnectionChanged(isConnected: Boolean) {
        listeners.forEach {
            // A listener receives only the event whose interface it implements; one that
            // implements neither is skipped.
            if (isConnected) {
                (it as? OnlineListener)?.onOnline()
            } else {
                (it as? OfflineListener)?.onOffline()
            }
        }
        connectedState.value = isConnected
    }

    fun isConnected(): Boolean {
        return ConnectionReceiver.isOnline()
    }

    fun addListener(listener: Listener) {
        if (listeners.contains(listener)) return
        listeners.add(listener)
    }

    fun removeListener(listener: Listener) {
        listeners.remove(listener)
    }

    override fun onAvailable(network: Network) {
        super.onAvailable(network)
        listeners.forEach {
            (it as? OnlineListener)?.onOnline()
        }
        connectedState.value = true
    }

    override fun onLost(network: Network) {
        super.onLost(network)
        listeners.forEach {
            (it as? OfflineListener)?.onOffline()
        }
        connectedState.value = false
    }

    override fun onUnavailable() {
        super.onUnavailable()
        listeners.forEach {
            (it as? OfflineListener)?.onOffline()
        }
        connectedState.value = false
    }

    companion object {
        /**
         * Marker type accepted by addListener, letting one object implement OnlineListener,
         * OfflineListener or both.
         */
        interface Listener

        interface OnlineListener : Listener {
            fun onOnline()
        }

        interface OfflineListener : Listener {
            fun onOffline()
        }
    }
}
