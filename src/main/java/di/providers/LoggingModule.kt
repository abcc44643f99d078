package di.providers

import dagger.Module
import dagger.Provides
import app.callbacks.SyncCallback
import timber.log.Timber
import logging.CrashReporter
import logging.LogTree

@Module
object LoggingModule {
    /**
     * Returns a new CrashReporter on each call.
     */
    @Provides
    fun provideErrorReporter(): SyncCallback {
        return CrashReporter()
    }

    /**
     * Returns a new LogTree on each call.
     */
    @Provides
    fun provideLogTree(): Timber.Tree {
        return LogTree()
    }
}
