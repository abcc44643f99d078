/*
 * Runs as one-time work built by createRequestBuilder, which stores the notification type's name
 * in the input data. doWork reads the name back, asks the injected FastingController whether that
 * kind is enabled, and if so posts a notification that opens the app's launcher activity.
 * Injection happens in init, and only when the application is a BaseApplication.
 */
package pl.lanvovio.dietandtraining.architecture.valtaria.notifications

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.Worker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import app.fasting3.notificationBody
import app.fasting3.notificationTitle
import app.fasting6.FastingNotificationType
import app.notifications3.NotificationHelper
import javax.inject.Inject
import pl.lanvovio.dietandtraining.BaseApplication
import valtaria.FastingController

/**
 * Shows one fasting notification when its moment comes, unless the user turned that kind off.
 */
class ValtaRiaNotificationWorker(
    appContext: Context, workerParams: WorkerParameters
) : Worker(appContext, workerParams) {

    init {
        (appContext.applicationContext as? BaseApplication)?.injector?.injectWorker(this)
    }

    @Inject
    lateinit var repository: FastingController

    override fun doWork(): Result {
        // A missing name, or one that fromName maps to null, fails the work; a failed result is
        // not retried.
        val type = inputData.getString(PARAM_NOTIFICATION_TYPE)
            ?.let(FastingNotificationType::fromName)
            ?: return Result.failure()
        // A disabled kind is skipped but still reports success, so nothing is retried.
        if (repository.buildNotification(type).enabled) {
            // Falls back to an empty intent when the package has no launcher activity.
            val intent = applicationContext.packageManager
                .getLaunchIntentForPackage(applicationContext.packageName)
                ?: Intent()
            // Request code 0 with the same intent reuses one PendingIntent every time, and
            // FLAG_UPDATE_CURRENT refreshes it. Apps targeting Android 12 or later must give a
            // mutability flag, here FLAG_IMMUTABLE.
            val pendingIntent = PendingIntent.getActivity(
                applicationContext, 0, intent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
            // Each type gets its own notification id, 1040 plus its ordinal, so ordinal 2 gives
            // 1042. Different types never replace one another, while a repeat of the same type
            // replaces its earlier notification.
            NotificationHelper.show(
                applicationContext,
                applicationContext.getString(type.notificationTitle()),
                applicationContext.getString(type.notificationBody()),
                "default",
                NOTIFICATION_ID_FASTING + type.ordinal,
                pendingIntent
            )
        }
        return Result.success()
    }

    companion object {
        private const val NOTIFICATION_ID_FASTING = 1040
        private const val PARAM_NOTIFICATION_TYPE = "notification_type"

        /**
         * The type is passed by its name, which doWork turns back into a type through fromName.
         */
        fun createRequestBuilder(type: FastingNotificationType): OneTimeWorkRequest.Builder =
            OneTimeWorkRequestBuilder<ValtaRiaNotificationWorker>()
                .setInputData(workDataOf(PARAM_NOTIFICATION_TYPE to type.name))
    }
}
