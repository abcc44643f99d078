/*
 * Binds RemoteConfigHolder to a new DefaultRemoteConfigHolder; the binding is unscoped, so each
 * injection gets a fresh instance.
 */
package di.providers

import dagger.Module
import dagger.Provides
import app.config.RemoteConfigHolder
import content.DefaultRemoteConfigHolder

@Module
object ContentModule {
    @Provides
    fun provideContentRepository(): RemoteConfigHolder {
        return DefaultRemoteConfigHolder()
    }
}
