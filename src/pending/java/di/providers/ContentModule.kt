package di.providers

import app.config.RemoteConfigHolder
import content.DefaultRemoteConfigHolder

object ContentModule {
    /**
     * Returns a new holder on each call.
     */
    fun provideContentRepository(): RemoteConfigHolder {
        return DefaultRemoteConfigHolder()
    }
}
