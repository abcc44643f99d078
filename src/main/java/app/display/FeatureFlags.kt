package app.display

import pl.lanvovio.dietandtraining.core.ConnectionReceiver

/**
 * Whether the features that need the network can run now: without a connection, messages are
 * not loaded, downloads do not start and web pages show the offline view.
 */
object FeatureFlags {

    fun isNetworkAvailable(): Boolean = ConnectionReceiver.isOnline()

    fun isEnabled(): Boolean = isNetworkAvailable()

    fun isDownloadAllowed(): Boolean = isNetworkAvailable()
}
