/*
 * Covers recorded live classes. It checks the mindfulness list row and details page, and that the
 * stream player opens for a paying user while the pricing screen opens for a user without access.
 * It also checks the calendar insert intent, the trainings tab's live category row, and the page
 * reached from a live-started notification. Each test registers and signs in a user on the test
 * backend, whose data carries the class titles asserted here. Lists are measured and laid out by
 * hand so their rows exist as children. Started activities are read from Robolectric's queue of
 * started intents.
 */
package pl.lanvovio.dietandtraining.mindfulness

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.provider.CalendarContract
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.work.testing.TestListenableWorkerBuilder
import app.intent.LiveDetailsFragment
import app.live.player.StreamPlayerFragment
import app.livenotification.LiveNotificationType
import app.streams.ending.StreamFinishedFragment
import app.ui.list.LiveItemAdapter
import app.ui.list.WorkoutListAdapter
import app.workout.list.WorkoutListItem
import java.io.File
import livestream.LiveStream
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import pl.lanvovio.dietandtraining.AppRun
import pl.lanvovio.dietandtraining.R
import pl.lanvovio.dietandtraining.architecture.live.notifications.LiveNotificationWorker
import pl.lanvovio.dietandtraining.profile.find
import pl.lanvovio.dietandtraining.profile.openTab
import pl.lanvovio.dietandtraining.ui.navigation.NavigationActivity
import pl.lanvovio.dietandtraining.ui.pricing.PricingActivity

/** A recorded live class from the mindfulness tab shows its details, and the stream player opens it for a paying user. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LiveClassTest {

    private val run = AppRun()

    @After
    fun stopBackend() = run.stop()

    /**
     * Depth-first list of a view and all its descendants, parent first.
     */
    private fun views(v: View): List<View> =
        listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /**
     * Unlike a shown-only filter, hidden TextViews are included too.
     */
    private fun texts(v: View): List<String> = views(v).filterIsInstance<TextView>().map { it.text.toString() }

    /**
     * Fixed 1080 x 4000 measure and layout so the list's rows are bound and reachable as children.
     */
    private fun laidOut(list: RecyclerView): RecyclerView {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return list
    }

    @Test
    fun liveClassDetailsShowAndTheStreamPlayerOpensIt() {
        run.backend.register("ann@example.com", "secret12", "Ann")
        run.backend.grantPaidAccess("ann@example.com", 30)
        run.signIn("ann@example.com", "secret12")
        val activity = run.start()
        val list = run.mindfulnessList(activity, "Past live classes")
        // Its row shows the class's title.
        assertTrue(texts(list.items()).toString(), "Evening yoga (recording)" in texts(list.items()))
        run.tapItem(list, 0)

        // find returns null when no such fragment is present, and !! then fails the test.
        val details = activity.find<LiveDetailsFragment>()!!
        assertEquals("Evening yoga (recording)", details.requireView().findViewById<TextView>(R.id.tvLiveTitle).text.toString())
        details.requireView().findViewById<View>(R.id.btnAction).performClick()
        run.idle()
        // The player must be the whole screen path after the tap.
        assertEquals(StreamPlayerFragment::class.java.name, run.screen(activity))
    }

    @Test
    fun trainingsTabListsThePastLiveClassWithItsTitleDateAndLength() {
        run.backend.register("ann@example.com", "secret12", "Ann")
        run.signIn("ann@example.com", "secret12")
        val activity = run.start()
        run.openTab(activity, 0)
        val workouts = views(activity.window.decorView).filterIsInstance<RecyclerView>().first { it.adapter is WorkoutListAdapter }
        // The position comes from the adapter's list, not from laid-out rows, because the category
        // may be off screen. indexOfFirst gives -1 when absent, and no holder exists there.
        val position = (workouts.adapter as WorkoutListAdapter).currentList.indexOfFirst { it is WorkoutListItem.LiveWorkoutCategory }
        // Scrolls, then lays out again so the holder at that position is bound. It is re-run on
        // each use because recycling can hand the item a different view.
        fun category(): View {
            laidOut(workouts).scrollToPosition(position)
            return laidOut(workouts).findViewHolderForAdapterPosition(position)!!.itemView
        }
        category()
        run.idle()
        // The category row counts its classes beside its name.
        assertTrue(texts(category()).toString(), texts(category()).containsAll(listOf("Past live classes", "1")))
        val live = views(category()).filterIsInstance<RecyclerView>().single()
        // A horizontal LinearLayoutManager is set only when none exists, since a RecyclerView
        // without one lays out no children.
        if (live.layoutManager == null) live.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        laidOut(live)
        run.idle()
        // Looked up again after idling, as the row may have been rebound meanwhile.
        val row = laidOut(views(category()).filterIsInstance<RecyclerView>().single()).getChildAt(0)
        assertTrue(texts(row).toString(), texts(row).containsAll(listOf("Live Pilates (recording)", activity.getString(R.string.duration_minutes_only, 45))))
        // The start date is only checked for being non-empty, not for a format.
        assertTrue(row.findViewById<TextView>(R.id.startDate).text.isNotEmpty())
        run.screenshot(activity, java.io.File("target/screens/trainings-live.png"))
    }

    @Test
    fun withoutPaidAccessTheClassOpensThePricingScreenInsteadOfThePlayer() {
        run.backend.register("ann@example.com", "secret12", "Ann")
        run.signIn("ann@example.com", "secret12")
        val activity = run.start()
        run.tapItem(run.mindfulnessList(activity, "Past live classes"), 0)

        activity.find<LiveDetailsFragment>()!!.requireView().findViewById<View>(R.id.btnAction).performClick()
        run.idle()
        // Drains every started intent until nextStartedActivity returns null, so pricing is found
        // even if other activities were started first.
        val started = generateSequence { shadowOf(activity).nextStartedActivity }.map { it.component?.className }.toList()
        assertTrue(started.toString(), PricingActivity::class.java.name in started)
        // The details page stays the current screen.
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
        // first throws if the drained intents hold no ACTION_INSERT.
        val insert = generateSequence { shadowOf(activity).nextStartedActivity }.first { it.action == Intent.ACTION_INSERT }
        assertEquals(activity.getString(R.string.calendar_event_title, "Evening yoga (recording)"), insert.getStringExtra(CalendarContract.Events.TITLE))
        val start = insert.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0)
        // The expected start is midnight UTC three days before today.
        assertEquals(java.time.LocalDate.now().minusDays(3).atStartOfDay(java.time.ZoneOffset.UTC).toInstant().toEpochMilli(), start)
        // 3,600,000 ms is one hour, so the event must end one hour after it starts.
        assertEquals(start + 3_600_000, insert.getLongExtra(CalendarContract.EXTRA_EVENT_END_TIME, 0))
    }

    @Test
    fun liveClassNotificationTapOpensTheClassPage() {
        run.backend.register("ann@example.com", "secret12", "Ann")
        run.signIn("ann@example.com", "secret12")
        // A stream built locally, with its title replaced through copy.
        val stream = LiveStream.create(7, LiveStream.LiveStreamType.NON_TRAINING, false).copy(title = "Morning flow")
        // The input data comes from the worker's own request builder for LIVE_STARTED, and doWork
        // runs the worker synchronously.
        val input = LiveNotificationWorker.buildWorkRequest(LiveNotificationType.LIVE_STARTED, stream).build().workSpec.input
        TestListenableWorkerBuilder.from(run.app, LiveNotificationWorker::class.java).setInputData(input).build().doWork()

        val manager = run.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The content intent's savedIntent is the Intent wrapped by the PendingIntent; single
        // fails unless exactly one notification was posted.
        val opens = shadowOf(shadowOf(manager).allNotifications.single().contentIntent).savedIntent
        // Launching NavigationActivity with that intent acts as the tap on the notification.
        val tapped = Robolectric.buildActivity(NavigationActivity::class.java, opens).setup().get().also { run.idle() }
        // The stand-in has no class coming, so the page says the class has ended.
        assertEquals(StreamFinishedFragment::class.java.name, run.screen(tapped))
        run.screenshot(tapped, File("target/live-notification.png"))
    }
}
