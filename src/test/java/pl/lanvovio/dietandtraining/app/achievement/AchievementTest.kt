package pl.lanvovio.dietandtraining.app.achievement

import android.view.View
import androidx.databinding.DataBindingUtil
import app.achievement.AchievementDialog
import app.databinding.AchievementDialogBinding
import model.Achievement
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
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
class AchievementTest {

    private val run = AppRun()

    @After
    fun stopBackend() = run.stop()

    @Test
    fun newAchievementIsAnnouncedOnceAndMarkedSeen() {
        val token = run.backend.register("ann@example.com", "secret12", "Ann")
        run.signIn("ann@example.com", "secret12")
        var activity = run.start()
        assertTrue(run.waitFor { shadowOf(activity).peekNextStartedActivity() != null })
        assertEquals(AnnouncementActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)

        // A first workout done (on another device) earns the first achievement.
        run.graphQl(token, "SingleWorkoutDoneMutation", "mutation SingleWorkoutDoneMutation(\$id: Int, \$at: String) { videoWorkout { videoWorkoutMarkDoneById(workoutId: \$id, doneAt: \$at) { __typename } } }",
            """{"id":901,"at":"${java.time.LocalDate.now()}T08:00:00+00:00"}""")
        run.host.pause().stop().destroy()
        activity = run.start()
        assertTrue(run.backend.calls().toString(), run.waitFor { activity.find<AchievementDialog>()?.view != null })
        run.idle()
        // The dialog binds the achievement it announces.
        val shown = DataBindingUtil.getBinding<AchievementDialogBinding>(activity.find<AchievementDialog>()!!.requireView())!!.achievement
        assertEquals("First workout", (shown as Achievement).name)
        assertTrue("GraphQL markAchievementsAsSeen" in run.backend.calls())
        // Its close button takes it away.
        activity.find<AchievementDialog>()!!.requireView().findViewById<View>(R.id.closeButton).performClick()
        run.idle()
        assertNull(activity.find<AchievementDialog>())

        run.host.pause().stop().destroy()
        activity = run.start()
        assertFalse(run.waitFor(4) { activity.find<AchievementDialog>() != null })
        assertEquals(1, run.backend.calls().count { it == "GraphQL markAchievementsAsSeen" })
    }
}
