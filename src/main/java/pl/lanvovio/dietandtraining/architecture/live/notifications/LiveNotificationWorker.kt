/*
 * Shows a reminder notification for a live stream when scheduled work runs. buildWorkRequest packs
 * the notification type and the stream's id, title, type and optional category into input data.
 * doWork reads them back, asks the repository for that type's setting, and calls showNotification
 * only when it is enabled. showNotification builds an intent into the live details subscreen of
 * the training or mindfulness tab and posts it through NotificationHelper. The notification id is
 * a fixed base plus the stream id, and cancelNotification computes the same sum to remove it.
 */
package pl.lanvovio.dietandtraining.architecture.live.notifications

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.livenotification.LiveNotificationType
import app.live.repository.LiveRepository
import app.menu.RouteNames
import app.notifications3.DeepLinkKey
import app.notifications3.NotificationHelper
import javax.inject.Inject
import live.analytics.ReminderPushEvent
import app.language.LanguageManager
import texts.NotificationTexts
import pl.lanvovio.dietandtraining.BaseApplication
import livestream.LiveStream

class LiveNotificationWorker(
        appContext: Context, workerParams: WorkerParameters
) : Worker(appContext, workerParams) {

    init {
        // When the component lookup yields null, no injection runs and the lateinit fields below
        // stay uninitialized, so reading them in doWork would throw.
        BaseApplication.getComponentOf(appContext)?.inject(this)
    }

    @Inject
    lateinit var languageManager: LanguageManager

    @Inject
    lateinit var repository: LiveRepository

    private fun showNotification(
            type: LiveNotificationType,
            id: Int,
            title: String,
            liveStreamType: LiveStream.LiveStreamType,
            category: String?
    ) {
        // Example: stream id 7 gives 1020 + 7 = 1027, the same id cancelNotification computes for
        // that stream.
        val notificationId = NOTIFICATION_ID_NEXT_LIVE_STREAM + id
        val messageTitle = languageManager.translate(NotificationTexts.titleRes(type), applicationContext)
        val message = languageManager.translate(NotificationTexts.messageRes(type), applicationContext)

        // Any stream type other than TRAINING opens the mindfulness tab.
        val tabName = if (liveStreamType == LiveStream.LiveStreamType.TRAINING) {
            RouteNames.trainingsRoute
        } else {
            RouteNames.mindfulnessRoute
        }

        val notificationIntent = Intent().apply {
            setClassName(applicationContext, "pl.lanvovio.dietandtraining.ui.navigation.NavigationActivity")
            putExtra(DeepLinkKey.TAB.key, tabName)
            putExtra(DeepLinkKey.SUBSCREEN.key, "subscreen_live_details")
            putExtra(DeepLinkKey.ITEM_ID.key, title)

            ReminderPushEvent(id, type, liveStreamType, category).putInto(this)
        }

        // The notification id as request code gives each stream its own PendingIntent;
        // FLAG_UPDATE_CURRENT refreshes only that stream's extras.
        val pendingIntent = PendingIntent.getActivity(
                applicationContext, notificationId, notificationIntent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

        NotificationHelper
                .show(
                        applicationContext,
                        messageTitle,
                        message,
                        "default",
                        notificationId,
                        pendingIntent
                )
    }

    override fun doWork(): Result {
        // A missing notification name, title or stream type ends the work as failed. A missing id
        // falls back to 0, and a missing category stays null.
        val notification = inputData.getString(PARAM_NOTIFICATION)
                ?: return Result.failure()
        val id = inputData.getInt(PARAM_LIVE_STREAM_ID, 0)
        val title = inputData.getString(PARAM_LIVE_STREAM_TITLE)
                ?: return Result.failure()
        val type = inputData.getString(PARAM_LIVE_STREAM_TYPE)
                ?: return Result.failure()
        val category = inputData.getString(PARAM_LIVE_STREAM_CATEGORY)

        val notificationType = LiveNotificationType.fromName(notification)
                ?: return Result.failure()

        val setting = repository.wrapNotification(notificationType)
        // A disabled setting still returns success, so the request counts as done without showing
        // anything.
        if (setting.enabled) {
            showNotification(
                    notificationType,
                    id,
                    title,
                    LiveStream.LiveStreamType.valueOf(type),
                    category
            )
        }

        return Result.success()
    }

    companion object {

        const val NOTIFICATION_ID_NEXT_LIVE_STREAM = 1020
        
        private const val PARAM_NOTIFICATION = "PARAM_NOTIFICATION"
        private const val PARAM_LIVE_STREAM_ID = "PARAM_LIVE_STREAM_ID"
        private const val PARAM_LIVE_STREAM_TITLE = "PARAM_LIVE_STREAM_TITLE"
        private const val PARAM_LIVE_STREAM_TYPE = "PARAM_LIVE_STREAM_TYPE"
        private const val PARAM_LIVE_STREAM_CATEGORY = "PARAM_LIVE_STREAM_CATEGORY"
        
        fun cancelNotification(liveStream: LiveStream) {
            NotificationHelper
                    .cancelNotification(NOTIFICATION_ID_NEXT_LIVE_STREAM + liveStream.id)
        }
        
        /**
         * Returns the builder, not a built request, so callers can set further options before
         * build. The keys written here must match those read in doWork.
         */
        fun buildWorkRequest(type: LiveNotificationType, liveStream: LiveStream): OneTimeWorkRequest.Builder {
            val data = Data.Builder()
                    .putString(PARAM_NOTIFICATION, type.name)
                    .putInt(PARAM_LIVE_STREAM_ID, liveStream.id)
                    .putString(PARAM_LIVE_STREAM_TITLE, liveStream.title)
                    .putString(PARAM_LIVE_STREAM_TYPE, liveStream.type.name)
                    .putString(PARAM_LIVE_STREAM_CATEGORY, liveStream.category?.name)
                    .build()
            
            return OneTimeWorkRequestBuilder<LiveNotificationWorker>()
                    .setInputData(data)
        }
    }
}
