/*
 * Joins the first program, opens its first training day and reaches the review activity through
 * the details' retry button, then picks two options and submits. The review must finish, the
 * survey mutation must appear in the backend's call log, and the account's survey count must be
 * exactly 1.
 */
package pl.lanvovio.dietandtraining.app.lorvelia

import android.view.View
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.lanvovio.dietandtraining.AppRun
import pl.lanvovio.dietandtraining.R
import pl.lanvovio.dietandtraining.app.training.TrainingTabs
import pl.lanvovio.dietandtraining.ui.trainings.program.plan.workout.review.LorveLiaActivity

/** The workout review, opened from the workout's details, is sent to the stand-in, which keeps it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1400dp")
class ReviewTest {

    private val run = AppRun()

    @After
    fun stop() {
        TrainingTabs.forgetStoredWorkouts()
        run.stop()
    }

    @Test
    fun reviewIsSentAndStored() {
        val trainings = TrainingTabs.joinedFirstProgram(run)
        val activity = trainings.activity
        trainings.tap("Training day number format 1")
        // Drains the intents recorded so far, so the next nextStartedActivity returns the one the
        // retry button starts.
        while (shadowOf(activity).nextStartedActivity != null) Unit

        // The details screen's reload (its retry button) is where the tree opens the review.
        activity.supportFragmentManager.fragments.last().childFragmentManager.fragments.last()
            .requireView().findViewById<View>(R.id.retryButton).performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(LorveLiaActivity::class.java.name, intent.component?.className)
        // Robolectric only records the start, so the review activity is built and set up from the
        // captured intent.
        val review = Robolectric.buildActivity(LorveLiaActivity::class.java, intent).setup().get()
        run.idle(20)

        review.findViewById<View>(R.id.llPerfect).performClick()
        review.findViewById<View>(R.id.llLike).performClick()
        review.findViewById<View>(R.id.btnSubmit).performClick()
        run.idle(40)

        assertTrue(review.isFinishing)
        assertTrue("GraphQL SaveUserSurveyResponse" in run.backend.calls())
        assertEquals(1, run.backend.accountState("ann@example.com")["surveys"])
    }
}
