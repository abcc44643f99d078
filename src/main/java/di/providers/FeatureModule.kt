/*
 * Binds IntentFlowSource to DefaultIntentFlowSource and creates a new one for every injection,
 * since the binding has no scope.
 */
package di.providers

import dagger.Module
import dagger.Provides
import app.deeplink.IntentFlowSource
import intentflow.DefaultIntentFlowSource

@Module
object FeatureModule {
    @Provides
    fun provideFeatureStore(): IntentFlowSource {
        return DefaultIntentFlowSource()
    }
}
