/*
 * Turns a LiveStream into delayed WorkManager requests, one per LiveNotificationType whose moment
 * is still ahead. Each request is named "live_notification-<id>-<type>" and tagged with TAG. The
 * names let remove cancel exactly one stream's work, and the tag lets clear cancel every stream's
 * work at once.
 */
package app.live

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.WorkManager
import app.livenotification.LiveNotificationType
import app.variants.usecase.VariantCache
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import livestream.LiveStream
import pl.lanvovio.dietandtraining.architecture.live.notifications.LiveNotificationWorker

/**
 * Schedules the notifications of an upcoming live stream: one an hour before it starts and one at
 * its start, each as unique work named after the stream, so adding a stream again replaces them.
 */
class LiveNotificationScheduler @Inject constructor(private val context: Context) : VariantCache {

    override fun add(item: LiveStream) {
        // A stream without a date schedules nothing.
        val start = item.date?.time ?: return
        val now = System.currentTimeMillis()
        LiveNotificationType.values().forEach { type ->
            val at = if (type == LiveNotificationType.HOUR_TO_LIVE_START) start - TimeUnit.HOURS.toMillis(1) else start
            // A moment already past is skipped rather than fired at once. Adding a stream 30
            // minutes before its start keeps only the work that fires at the start.
            if (at <= now) return@forEach
            val request = LiveNotificationWorker.buildWorkRequest(type, item)
                .setInitialDelay(at - now, TimeUnit.MILLISECONDS)
                .addTag(TAG)
                .build()
            WorkManager.getInstance(context).enqueueUniqueWork(workName(item, type), ExistingWorkPolicy.REPLACE, request)
        }
    }

    override fun remove(item: LiveStream) {
        // Every type's name is cancelled, even one never enqueued. The stream's notification is
        // then also handed to LiveNotificationWorker.cancelNotification.
        LiveNotificationType.values().forEach { WorkManager.getInstance(context).cancelUniqueWork(workName(item, it)) }
        LiveNotificationWorker.cancelNotification(item)
    }

    override fun clear() {
        // Going by the tag reaches every stream's work without knowing any ids.
        WorkManager.getInstance(context).cancelAllWorkByTag(TAG)
    }

    /**
     * Names differ only by id and type, so two streams sharing an id overwrite each other's work.
     */
    private fun workName(item: LiveStream, type: LiveNotificationType) = "$TAG-${item.id}-${type.name}"

    private companion object {
        const val TAG = "live_notification"
    }
}
