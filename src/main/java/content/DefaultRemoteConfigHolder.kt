package content

import app.config.RemoteConfigHolder
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * Tells a screen when the remote configuration asks for a newer app than the running one, with
 * the store address to update from.
 */
class DefaultRemoteConfigHolder : RemoteConfigHolder() {

    /**
     * [sizeLimit] is the running app's version code.
     */
    override fun addListener(listener: ConfigListener, sizeLimit: Long) {
        val config = try {
            FirebaseRemoteConfig.getInstance()
        } catch (notInitialised: IllegalStateException) {
            // Without Firebase there is no remote configuration, so no update is forced.
            return
        }
        if (config.getLong(KEY_FORCE_UPDATE_VERSION) > sizeLimit) {
            listener.onConfigChanged(config.getString(KEY_FORCE_UPDATE_URL))
        }
    }

    private companion object {
        const val KEY_FORCE_UPDATE_VERSION = "android_force_update_version_code"
        const val KEY_FORCE_UPDATE_URL = "android_force_update_store_url"
    }
}
