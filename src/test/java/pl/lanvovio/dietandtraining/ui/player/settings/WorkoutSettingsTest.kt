/*
 * Starts a workout through WorkoutRun, then plays, pauses and opens the settings from the player.
 * It switches the voice coach off and saves. The test hands the settings' result back to the
 * player itself, then checks the stored preference and that moving to the next exercise starts its
 * timer at once. Teardown resets RxJavaPlugins, because WorkoutRun swaps the computation
 * scheduler.
 */
package pl.lanvovio.dietandtraining.ui.player.settings

import android.app.Activity
import android.widget.CompoundButton
import io.reactivex.plugins.RxJavaPlugins
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import pl.lanvovio.dietandtraining.core.common.PlayerController
import pl.lanvovio.dietandtraining.ui.player.WorkoutRun
import pl.lanvovio.dietandtraining.ui.player.settings.container.WorkoutSettingsActivity

/** The voice coach, switched off in the workout settings opened from the player's pause options, is kept and the player follows it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1400dp")
class WorkoutSettingsTest {

    private val run = AppRun()

    @After
    fun stop() {
        RxJavaPlugins.reset()
        TrainingTabs.forgetStoredWorkouts()
        run.stop()
    }

    @Test
    fun voiceCoachTurnedOffInTheSettingsIsKeptAndThePlayerStartsTheNextExerciseWithoutIt() {
        val workout = WorkoutRun(run)
        val player = workout.startWorkout()
        // Play, then pause, so that the settings button is tapped while the workout is paused.
        workout.tap(player, R.id.play)
        workout.tap(player, R.id.pause)

        workout.tap(player, R.id.btSettings)
        val intent = shadowOf(player).nextStartedActivity
        assertEquals(WorkoutSettingsActivity::class.java.name, intent.component?.className)
        val settings = Robolectric.buildActivity(WorkoutSettingsActivity::class.java, intent).setup().get()
        run.idle(20)
        // The voice-coach switch has the id switchShowRest. It must start checked, so the click
        // below turns it off.
        val voiceCoach = settings.findViewById<CompoundButton>(R.id.switchShowRest)
        assertTrue(voiceCoach.isChecked)
        voiceCoach.performClick()
        settings.findViewById<android.view.View>(R.id.btnSave).performClick()
        run.idle(20)

        assertTrue(settings.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(settings).resultCode)
        // Robolectric does not pass results between activities built separately. This line
        // delivers the settings' result intent to the player's onActivityResult.
        shadowOf(player).receiveResult(intent, Activity.RESULT_OK, shadowOf(settings).resultIntent)
        run.idle(20)
        // The default is true, so this passes only if false was actually stored under the key.
        assertFalse(player.preferences.getBoolean("pref-program-lector", true))

        // Without the voice coach's introduction the next exercise's countdown runs at once.
        workout.tap(player, R.id.btRefresh)
        workout.tap(player, R.id.btNextExercise)
        assertEquals("Warm-up exercise 2", workout.exercise(player))
        // The timer is checked right after the step, without advancing any clock, so it must
        // already be running.
        assertTrue(player.findViewById<PlayerController>(R.id.controls).isTimerRunning)
    }
}
