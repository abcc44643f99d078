package app.display

import android.net.ConnectivityManager
import pl.lanvovio.dietandtraining.BaseApplication

/**
 * Features that need the network: each is on while the device has a connected network.
 */
object FeatureFlags {

    fun isNetworkAvailable(): Boolean =
        BaseApplication.instance.getSystemService(ConnectivityManager::class.java)
            ?.activeNetworkInfo?.isConnected == true

    fun isEnabled(): Boolean = isNetworkAvailable()

    fun isDownloadAllowed(): Boolean = isNetworkAvailable()
}
