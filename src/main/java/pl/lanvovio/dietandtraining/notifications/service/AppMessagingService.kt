/*
 * Receives Firebase Cloud Messaging pushes and registration tokens and routes them onward. Each
 * incoming message is offered to the injected push handlers in the set's iteration order, and the
 * first handler that reports it handled ends processing. If none does, the service builds its own
 * notification: it takes title, body and channel from the data payload first, copies the data into
 * an intent, and passes that intent's pending intent to the notification sender. New tokens are
 * forwarded to every injected token listener.
 */
package pl.lanvovio.dietandtraining.notifications.service

import android.app.PendingIntent
import android.content.Intent
import android.os.Bundle
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import pl.lanvovio.dietandtraining.BaseApplication
import notification.NotificationSender
import push.PushHandler
import app.notifications3.DeepLinkKey as PushKey
import push.PushMessage
import serialization.SerializableMap
import timber.log.Timber
import token.PushTokenListener
import usecase.NotificationClassNameProvider

@AndroidEntryPoint
class AppMessagingService : FirebaseMessagingService() {

    @Inject
    lateinit var pushTokenListeners: Set<@JvmSuppressWildcards PushTokenListener>

    @Inject
    lateinit var pushHandlers: Set<@JvmSuppressWildcards PushHandler>

    @Inject
    lateinit var sender: NotificationSender

    @Inject
    lateinit var getNotificationClassNameUseCase: NotificationClassNameProvider

    override fun onCreate() {
        (application as BaseApplication).appComponent.inject(this)
        super.onCreate()
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // A fresh PushMessage is built for each handler. Its title and body come only from the
        // notification block, not the data map. The whole remote message is converted to an extras
        // bundle, and an empty Bundle is used when there are no extras.
        pushHandlers.forEach { handler ->
            val handled = handler.handlePush(
                message = PushMessage(
                    title = remoteMessage.notification?.title,
                    body = remoteMessage.notification?.body,
                    data = remoteMessage.data,
                    remoteMessagePayload = Intent().apply { putExtras(remoteMessage.toIntent()) }.extras
                        ?: Bundle(0),
                )
            )
            if (handled) {
                Timber.d("Push message handled by ${handler::class.java.simpleName}")
                return
            }
        }
        val data = remoteMessage.data
        // Data keys win over the notification block. For example, data title "A" with notification
        // title "B" gives "A". If both are missing the result is an empty string, never null.
        val title = data["title"] ?: remoteMessage.notification?.title ?: ""
        val body = data["body"] ?: remoteMessage.notification?.body ?: ""
        // the default channel is only used once the sender has been injected
        val channel = data["channel"] ?: sender.let { "default" }
        val intent = Intent().apply {
            setClassName(
                applicationContext,
                getNotificationClassNameUseCase.let { "pl.lanvovio.dietandtraining.start.mobile.StartActivity" }
            )
            // The whole data map travels as one serializable extra under the PARAMETERS key. It is
            // copied into a HashMap first, so the extra holds its own map.
            putExtra(PushKey.PARAMETERS.key, SerializableMap(HashMap(data)))
            // Each DeepLinkKey present in the data is also put as its own string extra, so the
            // opened screen can read it directly. Keys absent from the data are skipped.
            PushKey.values().forEach { key ->
                data[key.key]?.let { putExtra(key.key, it) }
            }
        }

        // The current time in milliseconds is truncated to Int. Pushes in different milliseconds
        // get different ids, and the value may be negative.
        val notificationId = System.currentTimeMillis().toInt()

        // The notification id is the request code, so each push gets its own PendingIntent.
        // FLAG_UPDATE_CURRENT swaps in this message's extras, and FLAG_IMMUTABLE is required on
        // newer Android versions.
        val pendingIntent = PendingIntent.getActivity(
            this,
            notificationId,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        // The same id serves as both notification id and request code, tying each shown
        // notification to its own pending intent.
        sender.send(
            context = applicationContext,
            title = title,
            message = body,
            channel = channel,
            notificationId = notificationId,
            pendingIntent = pendingIntent,
        )
    }

    override fun onNewToken(token: String) {
        // Every listener receives the token; nothing stops the loop early.
        pushTokenListeners.forEach { it.onNewToken(token) }
    }
}
