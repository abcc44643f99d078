package app.paths

import app.network.EndpointPathsSingleton

/**
 * Where the store's subscription portal sends the user back to: the settings page of the web app.
 */
object ManageSubscriptionPaths {
    fun url(): String = EndpointPathsSingleton.settingsPath()
}
