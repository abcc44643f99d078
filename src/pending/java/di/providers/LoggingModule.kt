package di.providers

import app.callbacks.SyncCallback
import timber.log.Timber
import logging.CrashReporter
import logging.LogTree

object LoggingModule {
    /**
     * Returns a new CrashReporter on each call.
     */
    fun provideErrorReporter(): SyncCallback {
        return CrashReporter()
    }

    /**
     * Returns a new LogTree on each call.
     */
    fun provideLogTree(): Timber.Tree {
        return LogTree()
    }
}
