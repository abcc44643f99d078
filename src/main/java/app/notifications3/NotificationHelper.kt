/*
 * Posts and cancels Android notifications through one NotificationManager, fetched from the
 * application context when the object is first used. On Android O and later, the init block
 * registers three channels before any method of this object can run. show is the public entry
 * point. It passes its arguments to postNotification, which builds a notification with the default
 * sound, the given PendingIntent, and dismissal on tap. Callers must pass one of the registered
 * channel ids.
 */
package app.notifications3

import android.annotation.TargetApi
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import app.diet.graphql.AvatarResIds
import app.diet.graphql.DrawableIds
import app.diet.graphql.StringIds
import pl.lanvovio.dietandtraining.BaseApplication

object NotificationHelper {
    /**
     * The service lookup result is nullable, so every call below does nothing when it is null.
     */
    private val notificationManager: NotificationManager? =
        BaseApplication.getInstance()
            .applicationContext
            .getSystemService(Context.NOTIFICATION_SERVICE)
                as NotificationManager?

    init {
        // Notification channels exist only from API 26; on older versions NotificationCompat
        // ignores the channel id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createChannels()
        }
    }

    @TargetApi(Build.VERSION_CODES.O)
    private fun createChannels() {

        val baseApplication = BaseApplication.getInstance()
        val context = baseApplication.applicationContext
        val defaultChannelName = context.getString(StringIds.notification_channel_default)
        val measurementRemindersChannelName = context.getString(StringIds.notification_channel_measurement_reminders)
        val articlesChannelName = context.getString(StringIds.notification_channel_articles);
        // The ids "default", "measurement-reminders" and "articles" are the only values a caller
        // can pass as channel to show. On Android O and later, a notification posted to an
        // unregistered id is not displayed.
        val defaultChannel =
            NotificationChannel("default", defaultChannelName, NotificationManager.IMPORTANCE_DEFAULT)

        val measurementRemindersChannel = NotificationChannel(
            "measurement-reminders",
            measurementRemindersChannelName,
            NotificationManager.IMPORTANCE_DEFAULT
        )
        val articlesChannel = NotificationChannel(
            "articles",
            articlesChannelName,
            NotificationManager.IMPORTANCE_DEFAULT,
        )

        notificationManager?.run {
            createNotificationChannel(defaultChannel)
            createNotificationChannel(measurementRemindersChannel)
            createNotificationChannel(articlesChannel)
        }
    }

    private fun postNotification(
        context: Context,
        title: String,
        text: String,
        channel: String,
        id: Int,
        intent: PendingIntent?,
    ) {
        val soundUri: Uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        // BigTextStyle shows the full body when the notification is expanded, and setContentText
        // gives the one-line collapsed view. setAutoCancel removes the notification once it is
        // tapped.
        val notification = NotificationCompat.Builder(context, channel)
            .setSmallIcon(DrawableIds.ic_notification)
            .setColor(context.getResources().getColor(AvatarResIds.notification_accent))
            .setContentTitle(title)
            .setStyle(NotificationCompat.BigTextStyle().bigText(text))
            .setContentText(text)
            .setSound(soundUri)
            .setContentIntent(intent)
            .setAutoCancel(true)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .build();
        // Posting again with the same id replaces the earlier notification, and cancelNotification
        // needs that same id to remove it.
        notificationManager?.notify(id, notification)
    }

    fun cancelNotification(id: Int) {
        notificationManager?.cancel(id)
    }

    fun show(
        context: Context,
        title: String,
        body: String,
        channel: String,
        id: Int,
        pendingIntent: PendingIntent,
    ) {
        // Only show is public for posting, and it requires a non-null PendingIntent even though
        // postNotification accepts null.
        postNotification(context, title, body, channel, id, pendingIntent);
    }
}
