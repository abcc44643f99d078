/*
 * Runs a bound foreground service that shows an ongoing playback notification with play and pause
 * buttons and passes taps on those buttons back to a listener. A client binds, gets the binder and
 * calls showNotification, which stores the listener and promotes the service to the foreground.
 * Button taps come back as start commands carrying an action string, and these are routed to the
 * stored listener. Unbinding clears the listener and stops the service, so taps after that do
 * nothing.
 */
package pl.lanvovio.dietandtraining.ui.mindfulness.player.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import pl.lanvovio.dietandtraining.R
import pl.lanvovio.dietandtraining.ui.mindfulness.player.MindfulnessPlayerActivity

class AudioControlService : Service() {

    /**
     * Set only when the notification is shown and cleared on unbind and destroy; while it is null,
     * button taps are ignored.
     */
    private var audioControlListener: PlaybackListener? = null

    override fun onBind(intent: Intent?): IBinder {
        return AudioControlBinder()
    }

    /**
     * Unbinding removes the notification and stops the service, so the notification lasts only
     * while a client stays bound.
     */
    override fun onUnbind(intent: Intent?): Boolean {
        audioControlListener = null
        stopForeground(true)
        stopSelf()
        return super.onUnbind(intent)
    }

    override fun onDestroy() {
        audioControlListener = null
        super.onDestroy()
    }

    private fun createNotificationChannel() {
        // Notification channels exist only from API 26; older versions build the notification
        // without a channel.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return
        }

        NotificationChannel(
            NOTIFICATION_CHANNEL_ID,
            NOTIFICATION_CHANNEL_ID,
            NotificationManager.IMPORTANCE_LOW
        ).also {
            getSystemService(NotificationManager::class.java)?.createNotificationChannel(it)
        }
    }

    /**
     * Both action intents use request code 0 and the same component, but their actions differ, so
     * they resolve to two separate PendingIntents.
     */
    private fun createPauseIntent(): PendingIntent =
        Intent(this, AudioControlService::class.java).apply { action = ACTION_PAUSE }
            .let { PendingIntent.getService(this, 0, it, PendingIntent.FLAG_IMMUTABLE) }

    private fun createPlayIntent(): PendingIntent =
        Intent(this, AudioControlService::class.java).apply { action = ACTION_PLAY }
            .let { PendingIntent.getService(this, 0, it, PendingIntent.FLAG_IMMUTABLE) }

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        handleIntentAction(intent)
        // Not sticky: the system won't recreate the service after killing it unless start intents
        // are still pending.
        return START_NOT_STICKY
    }

    private fun handleIntentAction(intent: Intent) {
        // Any other action, including none, is silently ignored.
        when (intent.action) {
            ACTION_PAUSE -> audioControlListener?.onPause()
            ACTION_PLAY -> audioControlListener?.onPlay()
        }
    }

    private fun showForegroundNotification(
        listener: PlaybackListener,
        servicePlayer: String?,
        playLabel: String,
        pauseLabel: String
    ) {
        audioControlListener = listener
        createNotificationChannel()
        val notificationIntent = Intent(this, MindfulnessPlayerActivity::class.java).apply {
            // SINGLE_TOP reuses the player activity when it is already on top instead of stacking
            // a new copy.
            flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
        }
        val pendingIntent =
            PendingIntent.getActivity(
                this,
                0,
                notificationIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID)
            .setContentTitle(getString(R.string.notification_title))
            .setSmallIcon(R.drawable.ic_notification)
            .setDefaults(NotificationCompat.DEFAULT_ALL)
            .setContentIntent(pendingIntent)
            .setOngoing(true)
            .addAction(R.drawable.ic_play, playLabel, createPlayIntent())
            .addAction(R.drawable.ic_pause, pauseLabel, createPauseIntent())
            .apply {
                // A second text line appears only when a name is passed.
                servicePlayer?.let {
                    setContentText(it)
                }
            }
            .run {
                // The fixed ID means later calls replace the same notification rather than adding
                // another.
                startForeground(FOREGROUND_SERVICE_ID, build())
            }
    }

    inner class AudioControlBinder : Binder() {

        fun showNotification(
            listener: PlaybackListener,
            ownerName: String?,
            playText: String,
            pauseText: String
        ) {
            showForegroundNotification(listener, ownerName, playText, pauseText)
        }
    }

    /**
     * Callbacks fired by the notification's play and pause buttons.
     */
    interface PlaybackListener {

        fun onPlay()

        fun onPause()
    }

    companion object {

        private const val FOREGROUND_SERVICE_ID = 101

        private const val NOTIFICATION_CHANNEL_ID = "AudioForegroundService"

        private const val ACTION_PLAY = "action.play"

        private const val ACTION_PAUSE = "action.pause"
    }

}
