package logging

import android.content.Context
import app.callbacks.SyncCallback
import pl.lanvovio.dietandtraining.core.model.User

/**
 * Reports the steps of a sync and its failures to the app's log (and through it to DebugLog's
 * listeners).
 */
class CrashReporter : SyncCallback {

    override fun onStart(context: Context) {
        DebugLog.d("Sync started")
    }

    override fun onSaved(user: User, token: String) {
        DebugLog.d("Sync saved the user")
    }

    override fun onError(e: Throwable) {
        DebugLog.e(e, "Sync failed")
    }
}
