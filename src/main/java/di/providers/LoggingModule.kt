package di.providers

import dagger.Module
import dagger.Provides
import app.callbacks.SyncCallback
import timber.log.Timber
import android.util.Log
import logging.DebugLog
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

    /**
     * Hands each line of the app's log on to logcat under one tag, whatever Timber tree is planted.
     */
    @Provides
    fun provideDebugLogListener(): DebugLog.Listener = DebugLog.Listener { priority, message, throwable ->
        Log.println(priority, "DebugLog", listOfNotNull(message, throwable?.let(Log::getStackTraceString)).joinToString("\n"))
    }
}
