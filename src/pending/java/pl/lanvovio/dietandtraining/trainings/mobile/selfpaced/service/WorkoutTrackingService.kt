/*
 * Keeps an ongoing notification for a running self-paced workout, showing its elapsed time and a
 * pause or resume button. A start intent without a known action stores the workout extras in
 * fields and enters the foreground with a 00:00 notification. It then collects the repository's
 * running-part flow and reposts the notification on each emission, stopping the service once the
 * list is empty. Pause and resume intents from the notification button only call the use cases and
 * return. The content intent, built in buildContentIntent, opens workout details through a screen
 * intent, or through a deeplink URI once the task has been removed.
 */
package pl.lanvovio.dietandtraining.trainings.mobile.selfpaced.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.content.pm.ServiceInfo
import android.net.Uri
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import pl.lanvovio.dietandtraining.R
import dagger.hilt.android.AndroidEntryPoint
import deeplink.BuildDeeplinkUriFromScreenUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import navigation.BuildActivityScreenIntentUseCase
import pl.lanvovio.dietandtraining.domain.navigation.WorkoutDetailsScreen
import pl.lanvovio.dietandtraining.trainings.mobile.TrainingActivity
import selfpaced.SelfPacedWorkoutRepository
import selfpaced.SelfPacedWorkoutUseCase

/**
 * The same ID goes to startForeground, to every notify and to cancel, so each update replaces the
 * foreground notification instead of adding another.
 */
private const val WORKOUT_SERVICE_NOTIFICATION_ID = 9001

@AndroidEntryPoint
class WorkoutTrackingService : Service() {

    @Inject lateinit var workoutRepository: SelfPacedWorkoutRepository
    @Inject lateinit var pauseSelfPacedWorkoutUseCase: SelfPacedWorkoutUseCase
    @Inject lateinit var resumeSelfPacedWorkoutUseCase: SelfPacedWorkoutUseCase
    @Inject lateinit var buildDeeplinkUriFromScreenUseCase: BuildDeeplinkUriFromScreenUseCase
    @Inject lateinit var buildActivityScreenIntentUseCase: BuildActivityScreenIntentUseCase
    @Inject lateinit var notificationManager: NotificationManager

    /**
     * SupervisorJob keeps a failing child from cancelling the scope; onDestroy cancels the whole
     * scope.
     */
    private val supervisorJob = SupervisorJob()
    private val scope = CoroutineScope(supervisorJob + Dispatchers.Main)

    /**
     * The one collector of the running-part flow; it is replaced on each start that is not a pause
     * or resume action.
     */
    private var timerJob: Job? = null
    private var workoutName: String? = null
    /**
     * -1 marks a missing extra; these fields are read only when building the content intent.
     */
    private var workoutId: Int = -1
    private var workoutDate: Long = -1
    private var programId: Int = -1
    /**
     * Set by onTaskRemoved and reset on each new start; it selects the deeplink form of the
     * content intent.
     */
    private var taskRemoved = false

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        // Channels exist only from API 26; the builder posts to "workout-tracking", and onCreate
        // runs before onStartCommand, so the channel exists before the first notification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                "workout-tracking",
                getString(R.string.workout_tracking_notification_channel_name),
                NotificationManager.IMPORTANCE_DEFAULT
            )
            notificationManager.createNotificationChannel(channel)
        }
    }

    override fun onDestroy() {
        timerJob?.cancel()
        supervisorJob.cancel()
        super.onDestroy()
    }

    override fun onTaskRemoved(intent: Intent?) {
        super.onTaskRemoved(intent)
        taskRemoved = true
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Action intents return before the extras are read, so they neither overwrite the stored
        // workout fields nor restart the collector; the notification changes only through the
        // repository flow.
        when (intent?.action) {
            "action_resume" -> {
                resumeSelfPacedWorkoutUseCase()
                return START_NOT_STICKY
            }
            "action_pause" -> {
                pauseSelfPacedWorkoutUseCase.repository.pauseWorkout()
                return START_NOT_STICKY
            }
        }

        // A null intent leaves the name null and all IDs at -1.
        workoutName = intent?.getStringExtra("workoutName")
        workoutId = intent?.getIntExtra("workoutId", -1) ?: -1
        workoutDate = intent?.getLongExtra("workoutDate", -1) ?: -1
        programId = intent?.getIntExtra("programId", -1) ?: -1
        taskRemoved = false

        // From API 29 the data-sync foreground type is passed; the older overload has no type
        // parameter.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startForeground(
                WORKOUT_SERVICE_NOTIFICATION_ID,
                buildNotification(0, false),
                ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC
            )
        } else {
            startForeground(
                WORKOUT_SERVICE_NOTIFICATION_ID,
                buildNotification(0, false)
            )
        }

        // Cancelling first keeps a repeated start from leaving two collectors posting to the same
        // ID.
        timerJob?.cancel()
        timerJob = scope.launch {
            // collectLatest drops handling of an older emission when a newer one arrives; only the
            // first running part is shown.
            workoutRepository.flowRunningWorkoutPart().collectLatest { parts ->
                parts.firstOrNull()?.let { part ->
                    val notification = if (part.isPaused) {
                        buildNotification(part.durationInSeconds, true)
                    } else {
                        buildNotification(part.durationInSeconds, false)
                    }
                    notificationManager.notify(
                        WORKOUT_SERVICE_NOTIFICATION_ID,
                        notification
                    )
                } ?: run {
                    // An empty list means no running part, so the notification is removed and the
                    // service stops, and onDestroy then cancels the scope.
                    notificationManager.cancel(WORKOUT_SERVICE_NOTIFICATION_ID)
                    stopSelf()
                }
            }
        }

        return START_NOT_STICKY
    }

    private fun buildNotification(durationInSeconds: Int, isPaused: Boolean): Notification {
        val title = workoutName.orEmpty()

        val contentPendingIntent = buildContentIntent()

        // Request codes 2 and 1 keep the resume and pause PendingIntents apart, since both target
        // this service.
        val actionIntent = if (isPaused) {
            Intent(this, WorkoutTrackingService::class.java).apply {
                action = "action_resume"
            }.let { intent ->
                PendingIntent.getService(
                    this,
                    2,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            }
        } else {
            Intent(this, WorkoutTrackingService::class.java).apply {
                action = "action_pause"
            }.let { intent ->
                PendingIntent.getService(
                    this,
                    1,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            }
        }

        val action = if (isPaused) {
            NotificationCompat.Action(
                android.R.drawable.ic_media_play,
                getString(R.string.mds_workoutTrackingNotification_action_resume),
                actionIntent
            )
        } else {
            NotificationCompat.Action(
                android.R.drawable.ic_media_pause,
                getString(R.string.mds_workoutTrackingNotification_action_pause),
                actionIntent
            )
        }

        return NotificationCompat.Builder(this, "workout-tracking")
            .apply {
                setSmallIcon(R.drawable.notification_icon)
                setContentTitle(title)

                // Example: 125 seconds gives 2 and 5, shown as "02:05"; minutes are not carried
                // into hours, so 3725 seconds shows "62:05".
                val minutes = durationInSeconds / 60
                val seconds = durationInSeconds % 60
                val formattedTime = String.format("%02d:%02d", minutes, seconds)

                setContentText(formattedTime)
                setCategory(NotificationCompat.CATEGORY_WORKOUT)
                setPriority(NotificationCompat.PRIORITY_HIGH)
                setContentIntent(contentPendingIntent)
                addAction(action)
                setOngoing(true)
                // With ongoing set the user cannot swipe the notification away, and
                // only-alert-once keeps the repeated timer updates from alerting again.
                setOnlyAlertOnce(true)
            }
            .build()
    }

    private fun buildContentIntent(): PendingIntent {
        // This intent has no component, so the system resolves it by its URI alone.
        if (taskRemoved) {
            val deeplinkUseCase = buildDeeplinkUriFromScreenUseCase
            val screen = WorkoutDetailsScreen(workoutId, workoutDate, programId)

            // A configured custom scheme opens the app directly, otherwise the first known host is used over https.
            val scheme = deeplinkUseCase.appConfigSource.currentConfig().deeplinkScheme
            // Hosts are collected in provider order, each primary host before its alternative;
            // only the first one is used.
            val hosts = ArrayList<String>()
            for (provider in deeplinkUseCase.hostProviders) {
                val hostConfig = provider.hostConfig.resolve()
                val candidates = ArrayList<String>()
                candidates.add(hostConfig.host)
                val alternativeHost = hostConfig.alternativeHost
                if (alternativeHost != null) {
                    candidates.add(alternativeHost)
                }
                hosts.addAll(candidates.toList())
            }
            val host = hosts.firstOrNull()
            val baseUrl = if (host == null) {
                null
            } else if (scheme != null) {
                "$scheme://open"
            } else {
                "https://$host"
            }

            val deeplinkUri = if (baseUrl != null) {
                // program_id is left out when programId is -1; the workout date never reaches the
                // URI.
                val programIdQuery = if (screen.programId != -1) "&program_id=${screen.programId}" else ""
                Uri.parse("$baseUrl/w_singleworkouts?id=${screen.workoutId}$programIdQuery")
            } else {
                null
            }

            val intent = Intent().apply {
                data = deeplinkUri
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            }
            return PendingIntent.getActivity(
                this,
                0,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        } else {
            // When the use case returns null, a plain TrainingActivity intent without the screen
            // is used.
            val intent = buildActivityScreenIntentUseCase(
                this,
                WorkoutDetailsScreen(workoutId, workoutDate, programId),
                TrainingActivity::class
            ) ?: Intent(this, TrainingActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP

            return PendingIntent.getActivity(
                this,
                0,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        }
    }
}
