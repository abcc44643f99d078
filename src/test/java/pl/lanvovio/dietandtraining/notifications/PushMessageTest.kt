/*
 * Builds AppMessagingService with Robolectric and calls onMessageReceived and onNewToken on it
 * directly. The first test reads posted notifications through the shadow NotificationManager,
 * checks their text and the intent saved in the content PendingIntent, posts a second message to
 * see the first link unchanged, then resolves that intent to NavigationActivity and launches it to
 * check the opened screen. The second test checks that the backend keeps only the latest push
 * token for the account.
 */
package pl.lanvovio.dietandtraining.notifications

import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import com.google.firebase.messaging.RemoteMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pl.lanvovio.dietandtraining.AppRun
import pl.lanvovio.dietandtraining.profile.waitFor
import pl.lanvovio.dietandtraining.notifications.service.AppMessagingService
import pl.lanvovio.dietandtraining.ui.navigation.NavigationActivity

/** A push message that no feature handles becomes a notification whose tap opens the screen of its deep link. */
@RunWith(RobolectricTestRunner::class)
class PushMessageTest {

    /**
     * A fresh AppRun for each test.
     */
    private val run = AppRun()

    @After
    fun stopBackend() = run.stop()

    @Test
    fun pushMessageIsPostedAsANotificationThatOpensItsLink() {
        run.backend.register("ann@example.com", "secret12", "Ann")
        run.signIn("ann@example.com", "secret12")
        val service = Robolectric.buildService(AppMessagingService::class.java).create().get()
        val data = Bundle().apply {
            putString("title", "Time to train")
            putString("body", "Your workout is ready")
            putString("deep_link", "https://app.example/w_today")
        }
        // The message carries only a data bundle; idle lets the service post its notification.
        service.onMessageReceived(RemoteMessage(data))
        run.idle(5)

        val manager = run.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // single fails if no notification or more than one was posted.
        val posted = shadowOf(manager).allNotifications.single()
        assertEquals("Time to train", shadowOf(posted).contentTitle.toString())
        assertEquals("Your workout is ready", shadowOf(posted).contentText.toString())
        // savedIntent is the intent the PendingIntent was built from.
        val opens = shadowOf(posted.contentIntent).savedIntent
        // The component is compared by name, which is resolved to a real activity below.
        assertEquals("pl.lanvovio.dietandtraining.start.mobile.StartActivity", opens.component?.className)
        assertEquals("https://app.example/w_today", opens.getStringExtra("deep_link"))
        // A later push with another link leaves the first notification's link as it was.
        service.onMessageReceived(RemoteMessage(Bundle(data).apply { putString("deep_link", "https://app.example/mindfulness") }))
        run.idle(5)
        // Two notifications: the second post did not replace the first.
        assertEquals(2, shadowOf(manager).allNotifications.size)
        // Reads the first notification's intent again after the second post.
        assertEquals("https://app.example/w_today", shadowOf(posted.contentIntent).savedIntent.getStringExtra("deep_link"))

        // the name the service gives is the launcher's alias, which opens the link's tab
        val target = run.app.packageManager.resolveActivity(opens, 0)!!.activityInfo.targetActivity
        assertEquals(NavigationActivity::class.java.name, target)
        // setup creates, starts and resumes the activity with the notification's intent.
        val tapped = Robolectric.buildActivity(NavigationActivity::class.java, opens).setup().get().also { run.idle() }
        // Only the first two levels of the screen path are compared.
        assertEquals("app.main.MainTabsFragment > app.training.TrainingsWrapperFragment",
            run.screen(tapped).split(" > ").take(2).joinToString(" > "))
    }

    @Test
    fun newPushTokenOfASignedInUserReplacesTheRegisteredOne() {
        run.backend.register("ann@example.com", "secret12", "Ann")
        run.signIn("ann@example.com", "secret12")
        val service = Robolectric.buildService(AppMessagingService::class.java).create().get()

        service.onNewToken("token-1")
        // waitFor polls until the account's device set is exactly the first token.
        assertTrue(run.waitFor { run.backend.accountState("ann@example.com")["devices"] == setOf("token-1") })
        service.onNewToken("token-2")
        // Set equality shows the second token replaced the first rather than joining it.
        assertTrue(run.waitFor { run.backend.accountState("ann@example.com")["devices"] == setOf("token-2") })
    }
}
