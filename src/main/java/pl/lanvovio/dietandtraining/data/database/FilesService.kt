/*
 * Runs workout-day downloads one at a time inside a foreground service and reports their status
 * both through DownloadStatusHolder and through notifications. startDownload sends an intent, and
 * onStartCommand turns each intent into a DayDownloader added to the end of pendingTasks. runTask
 * takes the head of that queue, and the listener it attaches starts the next task when the current
 * one finishes. A new intent starts work right away only when currentTask is not downloading.
 * Progress updates share one notification id, while each successful day leaves its own completion
 * notification tagged with its date.
 */
package pl.lanvovio.dietandtraining.data.database

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import androidx.core.app.NotificationCompat
import androidx.core.app.TaskStackBuilder
import app.diet.graphql.AvatarResIds
import app.diet.graphql.DrawableIds
import app.diet.graphql.StringIds
import app.workout.data.DayDownloader
import app.workout.data.WorkoutRepository
import logging.DebugLog
import download.DownloadStatusHolder
import download.DownloadStatusHolder.DownloadStatus
import io.realm.Realm
import java.util.LinkedList
import javax.inject.Inject
import pl.lanvovio.dietandtraining.BaseApplication
import pl.lanvovio.dietandtraining.data.database.realm.WorkoutDetailsEntity
import pl.lanvovio.dietandtraining.ui.navigation.BaseNavigationActivity

class FilesService : Service() {

    /**
     * Assigned in onCreate; every use goes through a safe call, so notifications are skipped while
     * it is unset.
     */
    private var notificationManager: NotificationManager? = null
    /**
     * Holds whatever runTask was last given, so it becomes null once poll finds the queue empty.
     */
    private var currentTask: DayDownloader? = null
    @Inject lateinit var workoutJobManager: WorkoutRepository
    @Inject lateinit var downloadProgressEvents: DownloadStatusHolder

    /**
     * Tasks wait here in arrival order until the running one finishes or fails to start.
     */
    private val pendingTasks = LinkedList<DayDownloader>()
    /**
     * Progress notification updates are posted here, so finishing a task can drop any that have
     * not run yet.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    override fun onBind(intent: Intent): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        BaseApplication.getComponentFrom(applicationContext)!!.inject(this)
        notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Notification channels exist only from Android O; earlier versions build notifications
        // without one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = getString(StringIds.app_name)
            notificationManager?.createNotificationChannel(NotificationChannel(PROGRESS_CHANNEL_ID, name, NotificationManager.IMPORTANCE_DEFAULT))
        }
    }

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        // A missing id reads as -1 and is still queued.
        val workoutId = intent.getIntExtra(EXTRA_ID, -1)
        val date = intent.getStringExtra(EXTRA_DATE)

        // Called for every intent, because on Android O and later a service started with
        // startForegroundService must enter the foreground soon after each start; the bar starts
        // at 0 and indeterminate.
        startForegroundNotification(applicationContext.getString(StringIds.app_name), getString(StringIds.downloading_starting))

        val downloadTask = DayDownloader(workoutJobManager, workoutId, date, filesDir.absolutePath, intent.getBooleanExtra(EXTRA_FORCE_DOWNLOADING, false))
        pendingTasks.add(downloadTask)

        // While a task is downloading, the new one only waits in the queue; otherwise the head
        // runs, which is this task when the queue was empty.
        if (currentTask == null || currentTask?.isDownloading == false) {
            DebugLog.log("Started downloading day: id: $workoutId date: $date")
            runTask(pendingTasks.poll())
        }

        // The system does not recreate the service after killing it; resumeDownloads queues
        // unfinished workouts again instead.
        return START_NOT_STICKY
    }

    private fun runTask(downloadTask: DayDownloader?) {
        currentTask = downloadTask
        // The listener is attached before startDownloading, so it is in place before the task
        // starts.
        downloadTask?.listener = object : DayDownloader.DayDownloadListener {
            override fun onDayDownloadFinished(success: Boolean, workoutId: Int, date: String?, errorCode: Int) {
                // Drops progress posts still queued on mainHandler so that none of them re-shows
                // the progress notification after it is cancelled below.
                mainHandler.removeCallbacksAndMessages(null)

                downloadProgressEvents.publish(if (success) {
                    DownloadStatus.success(workoutId, date)
                } else {
                    DownloadStatus.failure(workoutId, date, errorCode.toFloat())
                })
                runTask(pendingTasks.poll())
                stopForegroundNotification()
                if (success) {
                    postFinishedNotification(workoutId, date)
                }
            }

            override fun onDayProgress(progress: Int, workoutId: Int, date: String?) {
                downloadProgressEvents.publish(DownloadStatus.inProgress(workoutId, date, progress.toFloat()))
                // The status event is published at once, while the notification, which needs the
                // workout title, is built later on the main thread.
                mainHandler.post {
                    val title = loadWorkoutTitle(workoutId, date)
                    showProgressNotification(progress, title, getString(StringIds.downloading_workout))
                }
            }
        }

        // A task that refuses to start is skipped and the next one is tried; for a null task the
        // result is null, not false, so the recursion stops when the queue is empty.
        if (downloadTask?.startDownloading() == false) {
            runTask(pendingTasks.poll())
        }
    }

    /**
     * Null when the repository has no matching workout, which leaves the notification without a
     * title.
     */
    private fun loadWorkoutTitle(workoutId: Int, date: String?): String? = workoutJobManager.findWorkout(workoutId, date)?.title

    private fun postFinishedNotification(workoutId: Int, date: String?) {
        val openIntent = BaseNavigationActivity.createIntent(this, date)
        // The request code keeps the low 28 bits of the current time, so it always fits in a
        // non-negative Int. For example, 0x12345678ABC becomes 0x5678ABC. Completions posted in
        // different milliseconds therefore get separate PendingIntents, and FLAG_UPDATE_CURRENT
        // does not rewrite an earlier notification's intent.
        val openPendingIntent = PendingIntent.getActivity(this, (System.currentTimeMillis() and 0xfffffffL).toInt(), openIntent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)

        // A fresh handler is used, so the removeCallbacksAndMessages call in the finish callback
        // cannot drop this post.
        Handler(Looper.getMainLooper()).post {
            val title = loadWorkoutTitle(workoutId, date)
            val content = getString(StringIds.downloading_finished)

            showCompletedNotification(title, content, date, openPendingIntent)
        }
    }

    private fun startForegroundNotification(title: String, content: String) = startForeground(PROGRESS_NOTIFICATION_ID, buildProgressNotification(0, title, content, true).build())

    private fun stopForegroundNotification() {
        notificationManager?.cancel(PROGRESS_NOTIFICATION_ID)
        // stopForeground(true) also removes the notification; the explicit cancel covers the id
        // when later updates were posted through notify.
        stopForeground(true)
    }

    private fun showProgressNotification(progress: Int, title: String?, content: String?) {
        // Reuses the foreground id, so each update replaces the same notification, and sound off
        // with alert-once keeps repeated updates quiet.
        notificationManager?.notify(PROGRESS_NOTIFICATION_ID, buildProgressNotification(progress, title, content, false).setSound(null).setOnlyAlertOnce(true).build())
    }

    private fun showCompletedNotification(title: String?, content: String?, date: String?, pendingIntent: PendingIntent) {
        notificationManager?.run {
            val builder = buildNotificationBuilder(title, content)
                    .setContentIntent(pendingIntent)
                    .setAutoCancel(true)

            // Tagged by date, so days with different dates keep separate completion notifications,
            // while a later finish for the same date replaces the earlier one.
            notify(date, FINISHED_NOTIFICATION_ID, builder.build())
            cancel(PROGRESS_NOTIFICATION_ID)
        }
    }

    /**
     * The maximum is fixed at 100, so progress is read as a percentage; with indeterminate true
     * the bar ignores the progress value.
     */
    private fun buildProgressNotification(progress: Int, title: String?, content: String?, indeterminate: Boolean): NotificationCompat.Builder {
        return buildNotificationBuilder(title, content)
                .setSound(null)
                .setOnlyAlertOnce(true)
                .setProgress(100, progress, indeterminate)
    }

    /**
     * The default tap action opens BaseNavigationActivity; showCompletedNotification replaces it
     * with its date-specific intent.
     */
    private fun buildNotificationBuilder(title: String?, content: String?): NotificationCompat.Builder = NotificationCompat.Builder(this, PROGRESS_CHANNEL_ID)
            .setSmallIcon(DrawableIds.notification_icon)
            .setContentTitle(title)
            .setColor(resources.getColor(AvatarResIds.notification_color))
            .setContentText(content)
            .setOnlyAlertOnce(true)
            .setContentIntent(providePendingIntent())

    /**
     * Request code 0 is used on every call, so FLAG_UPDATE_CURRENT keeps reusing and updating a
     * single PendingIntent.
     */
    private fun providePendingIntent(): PendingIntent? = TaskStackBuilder.create(this)
            .addNextIntentWithParentStack(BaseNavigationActivity.createIntent(this))
            .getPendingIntent(0, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)

    companion object {

        // The progress id and the completion id differ, so cancelling the progress notification
        // leaves completion notifications in place.
        private const val PROGRESS_NOTIFICATION_ID = 1334
        private const val PROGRESS_CHANNEL_ID = "training-files-downloading"
        private const val FINISHED_NOTIFICATION_ID = 1335

        private const val EXTRA_ID = "extra-id"
        private const val EXTRA_DATE = "extra-date"
        private const val EXTRA_FORCE_DOWNLOADING = "extra-force"

        fun resumeDownloads(context: Context) = launchPending(context)

        fun startDownload(context: Context, workoutId: Int, date: String?, force: Boolean) {
            val intent = Intent(context, FilesService::class.java).apply {
                putExtra(EXTRA_ID, workoutId)
                putExtra(EXTRA_DATE, date)
                putExtra(EXTRA_FORCE_DOWNLOADING, !force)
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(intent)
            } else {
                context.startService(intent)
            }

            // Forcing also requeues every interrupted workout; those calls pass force as false, so
            // launchPending does not run again from them.
            if (force) {
                launchPending(context)
            }
        }

        // Restarts every started workout that still has a downloading or failed file
        private fun launchPending(context: Context) {
            Realm.getDefaultInstance().apply {
                where(WorkoutDetailsEntity::class.java)
                        .findAll()
                        .forEach { workout ->
                            for (file in WorkoutRepository.collectFiles(workout)) {
                                if (workout.startedDownloading && (file.status == "downloading" || file.status == "failed")) {
                                    startDownload(context, workout.workoutId, workout.date, false)
                                    // One start per workout is enough, so its remaining files are
                                    // not checked.
                                    break
                                }
                            }
                        }
            }.close()
        }
    }
}
