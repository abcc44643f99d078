/*
 * Broadcast receiver that, for each broadcast it gets, starts the injected hydration notification
 * runner inside the runner's own coroutine scope. Because launch does not block, onReceive returns
 * at once and the intent and context go unused.
 */
package pl.lanvovio.dietandtraining.features.notifications.hydration.data.scheduler

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import p70.HydrationNotificationRunner

@AndroidEntryPoint
internal class HydrationNotificationsReceiver : BroadcastReceiver() {

    @Inject
    lateinit var hydrationNotificationRunner: HydrationNotificationRunner

    override fun onReceive(context: Context, intent: Intent) {
        val runner = hydrationNotificationRunner
        runner.scope.launch { runner.run() }
    }
}
