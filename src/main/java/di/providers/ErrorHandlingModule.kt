/*
 * Provides two singletons: a FitnessDataSource built from the Context and a SyncCallback, and an
 * ActivityConnector created with no dependencies.
 */
package di.providers

import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import android.content.Context
import app.callbacks.SyncCallback
import fitness.ActivityConnector
import fitness.FitnessDataSource
import fitnessdata.DefaultActivityConnector
import fitnessdata.DefaultFitnessDataSource

@Module
object ErrorHandlingModule {
    @Provides
    @Singleton
    fun provideErrorHandler(
        context: Context,
        crashReporter: SyncCallback
    ): FitnessDataSource {
        // The SyncCallback binding is unscoped, so this singleton keeps the one instance it
        // received when it was created.
        return DefaultFitnessDataSource(context, crashReporter)
    }

    @Provides
    @Singleton
    fun provideErrorLogger(): ActivityConnector {
        return DefaultActivityConnector()
    }
}
