/*
 * Starts the app three times for one account, each time after pausing, stopping and destroying the
 * previous host so that a fresh NavigationActivity is created. Between the first and second start,
 * a GraphQL mutation and a REST POST change the account on BackendStub. The second start must show
 * AchievementDialog and record markAchievementsAsSeen. The third start must show no dialog and
 * leave that call count at one.
 */
package pl.lanvovio.dietandtraining.app.achievement

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.achievement.AchievementDialog
import java.net.HttpURLConnection
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import pl.lanvovio.dietandtraining.AppRun
import pl.lanvovio.dietandtraining.R
import pl.lanvovio.dietandtraining.profile.find
import pl.lanvovio.dietandtraining.profile.graphQl
import pl.lanvovio.dietandtraining.profile.waitFor
import pl.lanvovio.dietandtraining.ui.announcement.container.AnnouncementActivity

/**
 * The first start on the main tabs shows the one-time feature announcement; the next start announces an
 * achievement earned meanwhile, once, and the stand-in marks it seen.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AchievementTest {

    private val run = AppRun()

    @After
    fun stopBackend() = run.stop()

    /**
     * Collects the text of every shown TextView under v, depth-first; hidden TextViews are
     * skipped, but ViewGroups are searched whether or not they are shown.
     */
    private fun texts(v: View): List<String> = if (v is TextView && v.isShown) listOf(v.text.toString())
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } } ?: emptyList()

    @Test
    fun newAchievementIsAnnouncedOnceAndMarkedSeen() {
        val token = run.backend.register("ann@example.com", "secret12", "Ann")
        run.signIn("ann@example.com", "secret12")
        var activity = run.start()
        // peekNextStartedActivity leaves the intent queued, so the next line can take it with
        // nextStartedActivity.
        assertTrue(run.waitFor { shadowOf(activity).peekNextStartedActivity() != null })
        assertEquals(AnnouncementActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)

        // A first workout done (on another device) earns the first achievement.
        run.graphQl(token, "SingleWorkoutDoneMutation", "mutation SingleWorkoutDoneMutation(\$id: Int, \$at: String) { videoWorkout { videoWorkoutMarkDoneById(workoutId: \$id, doneAt: \$at) { __typename } } }",
            """{"id":901,"at":"${java.time.LocalDate.now()}T08:00:00+00:00"}""")
        // A program joined there too leaves no message unread.
        val join = URL(run.backend.baseUrl() + "/user/video-workout/program").openConnection() as HttpURLConnection
        // The POST sends the form body "programId=1" with the token in the X-Authentication
        // header.
        join.requestMethod = "POST"
        join.doOutput = true
        join.setRequestProperty("X-Authentication", token)
        join.outputStream.use { it.write("programId=1".toByteArray()) }
        // The 200 has to arrive before the restart, so the change is already on BackendStub when
        // the app queries it.
        assertEquals(200, join.responseCode)
        run.host.pause().stop().destroy()
        activity = run.start()
        // On failure the message lists every call BackendStub recorded.
        assertTrue(run.backend.calls().toString(), run.waitFor { activity.find<AchievementDialog>()?.view != null })
        run.idle()
        // The dialog shows the achievement it announces.
        val shown = texts(activity.find<AchievementDialog>()!!.requireView())
        assertTrue(shown.toString(), shown.containsAll(listOf("First workout", "You earned: First workout")))
        run.screenshot(activity, java.io.File("target/screens/achievement.png"))
        // The seen mark is recorded while the dialog is still open, before it is closed.
        assertTrue("GraphQL markAchievementsAsSeen" in run.backend.calls())
        // Its close button takes it away, back to the dashboard.
        activity.find<AchievementDialog>()!!.requireView().findViewById<View>(R.id.closeButton).performClick()
        run.idle()
        assertNull(activity.find<AchievementDialog>())
        assertEquals("app.main.MainTabsFragment > dashboard2.DashboardFragment", run.screen(activity))

        run.host.pause().stop().destroy()
        activity = run.start()
        // waitFor(4) bounds the wait, and false means the dialog never appeared on this start.
        assertFalse(run.waitFor(4) { activity.find<AchievementDialog>() != null })
        // Exactly one mark across all three starts shows the achievement was marked seen once.
        assertEquals(1, run.backend.calls().count { it == "GraphQL markAchievementsAsSeen" })
    }
}
