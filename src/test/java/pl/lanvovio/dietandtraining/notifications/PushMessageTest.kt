package pl.lanvovio.dietandtraining.notifications

import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import com.google.firebase.messaging.RemoteMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pl.lanvovio.dietandtraining.AppRun
import pl.lanvovio.dietandtraining.notifications.service.AppMessagingService

/** A push message that no feature handles becomes a notification that carries its deep link to the start screen. */
@RunWith(RobolectricTestRunner::class)
class PushMessageTest {

    private val run = AppRun()

    @After
    fun stopBackend() = run.stop()

    @Test
    fun pushMessageIsPostedAsANotificationWithItsLink() {
        run.start()
        val service = Robolectric.buildService(AppMessagingService::class.java).create().get()
        val data = Bundle().apply {
            putString("title", "Time to train")
            putString("body", "Your workout is ready")
            putString("deep_link", "https://app.example/w_today")
        }
        service.onMessageReceived(RemoteMessage(data))
        run.idle(5)

        val manager = run.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val posted = shadowOf(manager).allNotifications.single()
        assertEquals("Time to train", shadowOf(posted).contentTitle.toString())
        assertEquals("Your workout is ready", shadowOf(posted).contentText.toString())
        val opens = shadowOf(posted.contentIntent).savedIntent
        assertEquals("pl.lanvovio.dietandtraining.start.mobile.StartActivity", opens.component?.className)
        assertEquals("https://app.example/w_today", opens.getStringExtra("deep_link"))
    }
}
