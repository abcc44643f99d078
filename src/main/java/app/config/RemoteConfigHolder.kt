/*
 * Base for holders of a remote config provider; subclasses decide how listeners are added.
 */
package app.config

import remoteconfig.RemoteConfigProvider

abstract class RemoteConfigHolder {
    interface ConfigListener {
        fun onConfigChanged(key: String)
    }

    /**
     * Must be assigned before it is read, or lateinit throws UninitializedPropertyAccessException.
     */
    lateinit var remoteConfigProvider: RemoteConfigProvider

    abstract fun addListener(listener: ConfigListener, sizeLimit: Long)

    companion object
}
