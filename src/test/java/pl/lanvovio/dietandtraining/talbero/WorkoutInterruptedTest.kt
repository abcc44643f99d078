/*
 * Checks what leaving the workout player does, using WorkoutRun to start a workout and tap its
 * views. When play and pause have run, tapping btRetry brings up
 * talbero.WorkoutInterruptedFragment. Choosing llHard and sending then finishes the player and
 * stores one survey through SaveUserSurveyResponse. When nothing has played, the same tap finishes
 * the player while it shows player.NextExerciseFragment, with no survey stored.
 */
package pl.lanvovio.dietandtraining.talbero

import android.view.View
import io.reactivex.plugins.RxJavaPlugins
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.lanvovio.dietandtraining.AppRun
import pl.lanvovio.dietandtraining.R
import pl.lanvovio.dietandtraining.app.training.TrainingTabs
import pl.lanvovio.dietandtraining.ui.player.WorkoutRun

/** Leaving a started workout asks why; the chosen reason reaches the stand-in, which keeps it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1400dp")
class WorkoutInterruptedTest {

    private val run = AppRun()

    @After
    fun stop() {
        RxJavaPlugins.reset()
        TrainingTabs.forgetStoredWorkouts()
        run.stop()
    }

    @Test
    fun leavingAStartedWorkoutShowsTheSurveyAndTheReasonIsStored() {
        val workout = WorkoutRun(run)
        val player = workout.startWorkout()
        // Play followed by pause is what separates this test from the one below, where leaving
        // skips the survey.
        workout.tap(player, R.id.play)
        workout.tap(player, R.id.pause)

        workout.tap(player, R.id.btRetry)
        run.idle(20)
        assertEquals("talbero.WorkoutInterruptedFragment", run.screen(player))

        workout.tap(player, R.id.llHard)
        workout.tap(player, R.id.btnSend)
        // The longer idle lets the survey request reach the backend before the checks run.
        run.idle(40)

        assertTrue(player.isFinishing)
        assertTrue("GraphQL SaveUserSurveyResponse" in run.backend.calls())
        assertEquals(1, run.backend.accountState("ann@example.com")["surveys"])
    }

    @Test
    fun leavingBeforeAnyExerciseRanClosesThePlayerWithoutTheSurvey() {
        val workout = WorkoutRun(run)
        val player = workout.startWorkout()

        workout.tap(player, R.id.btRetry)

        assertTrue(player.isFinishing)
        assertEquals("player.NextExerciseFragment", run.screen(player))
        assertEquals(0, run.backend.accountState("ann@example.com")["surveys"])
    }
}
