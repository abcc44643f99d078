package di.providers

import app.callbacks.SyncCallback
import d20.a_2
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
    fun provideLogTree(): a_2.c_2 {
        return LogTree()
    }
}
