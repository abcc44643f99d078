package pl.lanvovio.dietandtraining.mindfulness

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import androidx.work.testing.TestListenableWorkerBuilder
import app.livenotification.LiveNotificationType
import app.streams.ending.StreamFinishedFragment
import java.io.File
import livestream.LiveStream
import org.robolectric.Robolectric
import org.robolectric.annotation.GraphicsMode
import pl.lanvovio.dietandtraining.architecture.live.notifications.LiveNotificationWorker
import pl.lanvovio.dietandtraining.ui.navigation.NavigationActivity
import android.provider.CalendarContract
import android.view.View
import android.widget.TextView
import app.intent.LiveDetailsFragment
import app.live.player.StreamPlayerFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pl.lanvovio.dietandtraining.AppRun
import pl.lanvovio.dietandtraining.R
import pl.lanvovio.dietandtraining.profile.find
import pl.lanvovio.dietandtraining.ui.pricing.PricingActivity

/** A recorded live class from the mindfulness tab shows its details, and the stream player opens it for a paying user. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LiveClassTest {

    private val run = AppRun()

    @After
    fun stopBackend() = run.stop()

    @Test
    fun liveClassDetailsShowAndTheStreamPlayerOpensIt() {
        run.backend.register("ann@example.com", "secret12", "Ann")
        run.backend.grantPaidAccess("ann@example.com", 30)
        run.signIn("ann@example.com", "secret12")
        val activity = run.start()
        run.tapItem(run.mindfulnessList(activity, "Past live classes"), 0)

        val details = activity.find<LiveDetailsFragment>()!!
        assertEquals("Evening yoga (recording)", details.requireView().findViewById<TextView>(R.id.tvLiveTitle).text.toString())
        details.requireView().findViewById<View>(R.id.btnAction).performClick()
        run.idle()
        assertEquals(StreamPlayerFragment::class.java.name, run.screen(activity))
    }

    @Test
    fun withoutPaidAccessTheClassOpensThePricingScreenInsteadOfThePlayer() {
        run.backend.register("ann@example.com", "secret12", "Ann")
        run.signIn("ann@example.com", "secret12")
        val activity = run.start()
        run.tapItem(run.mindfulnessList(activity, "Past live classes"), 0)

        activity.find<LiveDetailsFragment>()!!.requireView().findViewById<View>(R.id.btnAction).performClick()
        run.idle()
        val started = generateSequence { shadowOf(activity).nextStartedActivity }.map { it.component?.className }.toList()
        assertTrue(started.toString(), PricingActivity::class.java.name in started)
        assertEquals(LiveDetailsFragment::class.java.name, run.screen(activity))
    }

    @Test
    fun classIsAddedToTheCalendarWithItsTitleAndStart() {
        run.backend.register("ann@example.com", "secret12", "Ann")
        run.signIn("ann@example.com", "secret12")
        val activity = run.start()
        run.tapItem(run.mindfulnessList(activity, "Past live classes"), 0)

        activity.find<LiveDetailsFragment>()!!.requireView().findViewById<View>(R.id.btnAddToCalendar).performClick()
        run.idle()
        val insert = generateSequence { shadowOf(activity).nextStartedActivity }.first { it.action == Intent.ACTION_INSERT }
        assertEquals(activity.getString(R.string.calendar_event_title, "Evening yoga (recording)"), insert.getStringExtra(CalendarContract.Events.TITLE))
        val start = insert.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0)
        assertEquals(java.time.LocalDate.now().minusDays(3).atStartOfDay(java.time.ZoneOffset.UTC).toInstant().toEpochMilli(), start)
        assertEquals(start + 3_600_000, insert.getLongExtra(CalendarContract.EXTRA_EVENT_END_TIME, 0))
    }

    @Test
    fun liveClassNotificationTapOpensTheClassPage() {
        run.backend.register("ann@example.com", "secret12", "Ann")
        run.signIn("ann@example.com", "secret12")
        val stream = LiveStream.create(7, LiveStream.LiveStreamType.NON_TRAINING, false).copy(title = "Morning flow")
        val input = LiveNotificationWorker.buildWorkRequest(LiveNotificationType.LIVE_STARTED, stream).build().workSpec.input
        TestListenableWorkerBuilder.from(run.app, LiveNotificationWorker::class.java).setInputData(input).build().doWork()

        val manager = run.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val opens = shadowOf(shadowOf(manager).allNotifications.single().contentIntent).savedIntent
        val tapped = Robolectric.buildActivity(NavigationActivity::class.java, opens).setup().get().also { run.idle() }
        // The stand-in has no class coming, so the page says the class has ended.
        assertEquals(StreamFinishedFragment::class.java.name, run.screen(tapped))
        run.screenshot(tapped, File("target/live-notification.png"))
    }
}
