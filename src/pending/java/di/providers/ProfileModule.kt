/*
 * Binds AppInitializer to a fresh DefaultAppInitializer on every injection, since the binding
 * carries no scope.
 */
package di.providers

import dagger.Module
import dagger.Provides
import app.json.AppInitializer
import initializer.DefaultAppInitializer

@Module
object ProfileModule {
    @Provides
    fun provideProfileRepository(): AppInitializer {
        return DefaultAppInitializer()
    }
}
