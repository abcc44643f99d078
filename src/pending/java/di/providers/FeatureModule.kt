package di.providers

import app.deeplink.IntentFlowSource
import intentflow.DefaultIntentFlowSource

object FeatureModule {
    /**
     * Returns a new source on each call, with no dependencies.
     */
    fun provideFeatureStore(): IntentFlowSource {
        return DefaultIntentFlowSource()
    }
}
