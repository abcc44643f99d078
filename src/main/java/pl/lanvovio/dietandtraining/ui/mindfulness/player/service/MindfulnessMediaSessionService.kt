/*
 * Runs background audio controls. A bound client hands over a Player with a title, an artwork URL
 * and an intent that reopens its screen, and the service wires that player into a media session
 * and a media-style notification. The session, its connector, the description adapter and the
 * notification manager are built lazily on first use and shared by every playback start. Posting
 * the notification moves the service into the foreground. Unbinding schedules a delayed stop and
 * rebinding cancels it, while removing the task or destroying the service stops at once.
 */
package pl.lanvovio.dietandtraining.ui.mindfulness.player.service

import android.app.Notification
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Binder
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.support.v4.media.session.MediaSessionCompat
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationManagerCompat
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.Player
import app.extensions.cropToSquare
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector
import com.google.android.exoplayer2.ui.PlayerNotificationManager
import app.diet.graphql.DrawableIds
import app.diet.graphql.StringIds
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class MindfulnessMediaSessionService : Service() {

    companion object

    /**
     * Main-thread handler used for the delayed stop; clearing all its callbacks cancels a pending
     * stop.
     */
    private val handler: Handler = Handler(Looper.getMainLooper())
    /**
     * The session is active as soon as it is built; stopPlayback deactivates it, and onDestroy
     * releases it only if it was ever built.
     */
    private val mediaSessionHolder = lazy {
        MediaSessionCompat(this, "AudioControl").apply {
            isActive = true
        }
    }
    private val connectorHolder = lazy {
        MediaSessionConnector(getMediaSession())
    }
    private val callbacksHolder = lazy {
        DescriptionAdapter()
    }
    private val notificationManagerHolder = lazy {
        // Uses notification id 101 and the channel id registered by createNotificationChannel;
        // next and previous are off, while fast-forward and rewind are switched for each playback
        // in updateNotification.
        PlayerNotificationManager.Builder(
            this,
            101,
            "AudioControl"
        )
            .setSmallIconResourceId(DrawableIds.notification_small_icon)
            .setPlayActionIconResourceId(DrawableIds.notification_play_icon)
            .setPauseActionIconResourceId(DrawableIds.notification_pause_icon)
            .setStopActionIconResourceId(DrawableIds.notification_stop_icon).setNotificationListener(createListener())
            .setFastForwardActionIconResourceId(DrawableIds.notification_forward_icon)
            .setMediaDescriptionAdapter(getCallbacks())
            .build().apply {
                setUsePlayPauseActions(true)
                setUseStopAction(true)
                setUseNextAction(false)
                setUsePreviousAction(false)
                setMediaSessionToken(getMediaSession().sessionToken)
            }
    }

    /**
     * Marks that a player is attached, so stopPlayback detaches it only once.
     */
    private var isStarted: Boolean = false
    private var mediaTitle: String? = null
    private var imageUrl: String? = null
    private var contentIntent: PendingIntent? = null
    /**
     * Square artwork cached for imageUrl; cleared when the URL changes or playback stops.
     */
    private var largeIcon: Bitmap? = null

    inner class DescriptionAdapter : PlayerNotificationManager.MediaDescriptionAdapter {

        /**
         * Resolved once when the adapter is first built and shown as the text line for every item.
         */
        private val title = getString(StringIds.mindfulness_title)

        override fun getCurrentContentTitle(player: Player): CharSequence = mediaTitle ?: ""

        override fun createCurrentContentIntent(player: Player): PendingIntent? = contentIntent

        /**
         * Returns the cached bitmap if there is one; otherwise starts an async load for the
         * current URL, returns null and hands the bitmap to callback later. With no URL, no
         * artwork is shown.
         */
        override fun getCurrentLargeIcon(player: Player, callback: PlayerNotificationManager.BitmapCallback): Bitmap? =
            largeIcon ?: imageUrl?.run {
                loadArtwork(
                    this
                ) {
                    callback.onBitmap(it)
                }
                null
            }

        override fun getCurrentContentText(player: Player): CharSequence = title
    }

    private fun createListener(): PlayerNotificationManager.NotificationListener {
        return object : PlayerNotificationManager.NotificationListener {
            /**
             * Every posting, updates included, calls startForeground, which keeps the service in
             * the foreground while the notification is shown.
             */
            override fun onNotificationPosted(notificationId: Int, notification: Notification, ongoing: Boolean) {
                startForeground(notificationId, notification)
            }
        }
    }

    private fun getCallbacks(): PlayerNotificationManager.MediaDescriptionAdapter =
        callbacksHolder.value

    override fun onDestroy() {
        stopPlayback()
        if (mediaSessionHolder.isInitialized()) getMediaSession().release()
        super.onDestroy()
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        stopPlayback()
        super.onTaskRemoved(rootIntent)
    }

    override fun onBind(
        intent: Intent?
    ): IBinder? {
        return MediaBinder()
    }

    private fun getMediaSession(): MediaSessionCompat = mediaSessionHolder.value

    private fun getConnector(): MediaSessionConnector = connectorHolder.value

    private fun getNotificationManager(): PlayerNotificationManager =
        notificationManagerHolder.value

    override fun onStartCommand(
        intent: Intent,
        flags: Int,
        startId: Int
    ): Int {
        // Start requests do nothing, because playback is driven through the binder;
        // START_NOT_STICKY means the service is not recreated after its process is killed.
        return START_NOT_STICKY
    }

    override fun onRebind(intent: Intent?) {
        handler.removeCallbacksAndMessages(null)
        super.onRebind(intent)
    }

    override fun onUnbind(intent: Intent?): Boolean {
        // Returning true lets onRebind run when a client binds again, and that call cancels the
        // stop scheduled here.
        scheduleStop()
        return true
    }

    /**
     * Called on every playback start; creating a channel that already exists does not add a second
     * one.
     */
    private fun createNotificationChannel() {
        val id = "AudioControl"
        val importance = NotificationManagerCompat.IMPORTANCE_LOW
        val mChannel = NotificationChannelCompat.Builder(id, importance).setName(id).build()
        val notificationManager = NotificationManagerCompat.from(this)
        notificationManager.createNotificationChannel(mChannel)
    }

    private fun handlePlayback(
        intent: Intent,
        player: Player,
        title: String,
        image: String,
        seekingEnabled: Boolean
    ) {
        isStarted = true
        mediaTitle = title

        // Only a new URL drops the cached artwork, so restarting with the same URL keeps the
        // loaded bitmap and skips a reload.
        if (imageUrl != image) {
            largeIcon = null
            imageUrl = image
        }

        contentIntent = buildContentIntent(intent)
        // The channel must exist before updateNotification posts, since notifications need a
        // channel on Android 8 and later.
        createNotificationChannel()
        preparePlayer(player, seekingEnabled)
        updateNotification(seekingEnabled, player)
    }

    private fun loadArtwork(url: String, onLoaded: (Bitmap) -> Unit) {
        Glide.with(this)
            .asBitmap()
            .load(url)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    // Ignores results for a URL that has since been replaced, so a slow load
                    // cannot attach an earlier item's artwork.
                    if (url != imageUrl) return
                    val bitmap = resource.cropToSquare()
                    largeIcon = bitmap
                    onLoaded(bitmap)
                }

                // Nothing to clear here; the cached bitmap stays in largeIcon.
                override fun onLoadCleared(placeholder: Drawable?) = Unit
            })
    }

    private fun preparePlayer(
        player: Player,
        seekingEnabled: Boolean
    ): MediaSessionConnector {
        return getConnector().apply {
            // All playback actions; ACTION_SEEK_TO is left out when seeking is disabled
            setEnabledPlaybackActions(if (seekingEnabled) 2360143L else 2359887L)
            setPlayer(player)
            // Pushes the new action set to the session right away.
            invalidateMediaSessionPlaybackState()
        }
    }

    private fun updateNotification(
        seekingEnabled: Boolean,
        player: Player
    ): PlayerNotificationManager {
        return getNotificationManager().apply {
            // The skip buttons follow the same seeking flag as the session actions.
            setUseFastForwardAction(seekingEnabled)
            setUseRewindAction(seekingEnabled)
            setPlayer(player)
            invalidate()
        }
    }

    private fun buildContentIntent(
        intent: Intent
    ): PendingIntent {
        // FLAG_IMMUTABLE is required on newer Android versions; FLAG_UPDATE_CURRENT makes the
        // single pending intent with request code 0 carry the newest extras.
        val flags: Int = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        // Replaces any flags the caller set; SINGLE_TOP reuses the player screen if it is already
        // on top instead of stacking a new copy.
        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
        return PendingIntent.getActivity(this, 0, intent, flags)
    }

    inner class MediaBinder : Binder() {

        /**
         * Client entry point: each call points the session and the notification at the given
         * player.
         */
        fun startPlayback(
            intent: Intent,
            player: Player,
            title: String,
            image: String,
            seekingEnabled: Boolean,
        ) {
            handlePlayback(
                intent,
                player,
                title,
                image,
                seekingEnabled
            )
        }
    }

    /**
     * Cancels any pending delayed stop and detaches the player only if playback had started. It
     * still leaves the foreground while keeping the notification, and stops the service on every
     * call.
     */
    private fun stopPlayback() {
        handler.removeCallbacksAndMessages(null)

        if (isStarted) {
            isStarted = false

            getNotificationManager().setPlayer(null)
            getConnector().setPlayer(null)
            getMediaSession().isActive = false
            largeIcon = null
        }

        stopForeground(false)
        stopSelf()
    }

    private fun scheduleStop() {
        // A 500 ms grace period, so a quick rebind can cancel the stop in onRebind.
        handler.postDelayed({
            stopPlayback()
        }, 500)
    }
}
