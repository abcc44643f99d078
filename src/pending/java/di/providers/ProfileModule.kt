package di.providers

import app.json.AppInitializer
import initializer.DefaultAppInitializer

object ProfileModule {
    /**
     * Returns a new initializer on each call.
     */
    fun provideProfileRepository(): AppInitializer {
        return DefaultAppInitializer()
    }
}
