/*
 * Goes from a joined program to a downloaded workout's start button and builds the player from the
 * intent that button started. It plays six exercises, each by tapping play and advancing an Rx
 * test clock by 41 seconds. The test checks the group title and the next-exercise preview, the
 * order of the exercises played, that the player finishes, that exactly one done mutation was
 * sent, and that the account counts one workout done. Teardown resets RxJavaPlugins so the swapped
 * computation scheduler does not reach other tests.
 */
package pl.lanvovio.dietandtraining.ui.player

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import pl.lanvovio.dietandtraining.AppRun
import pl.lanvovio.dietandtraining.R
import pl.lanvovio.dietandtraining.app.training.TrainingTabs
import pl.lanvovio.dietandtraining.ui.player.container.PlayerActivity

/** The start button of a downloaded workout plays it exercise by exercise; the stand-in records it done. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1400dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PlayerTest {

    private val run = AppRun()

    @After
    fun stop() {
        RxJavaPlugins.reset()
        TrainingTabs.forgetStoredWorkouts()
        run.stop()
    }

    /**
     * Collects the text of every TextView under a view, depth first in child order. A view that is
     * neither a TextView nor a ViewGroup gives an empty list.
     */
    private fun allTexts(v: View): List<String> = if (v is TextView) listOf(v.text.toString())
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { allTexts(g.getChildAt(it)) } } ?: emptyList()

    @Test
    fun workoutPlaysThroughItsExercisesAndIsRecordedDone() {
        val trainings = TrainingTabs.joinedFirstProgram(run)
        val activity = trainings.activity
        trainings.tap("Training day number format 1")
        val details = activity.supportFragmentManager.fragments.last().childFragmentManager.fragments.last().requireView()
        trainings.download(details)
        val start = details.findViewById<View>(R.id.btnStart)
        // Pops every intent started so far; the empty body only repeats the pop. The intent read
        // after the start button is then the one that button started.
        while (shadowOf(activity).nextStartedActivity != null) Unit

        start.performClick()
        run.idle(20)
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(PlayerActivity::class.java.name, intent.component?.className)
        // The exercise countdown ticks on Rx's computation clock, which the test moves on.
        val clock = TestScheduler()
        // The handler is set before the player is built, so the countdown the player schedules
        // runs on this test clock and moves only when the test advances it.
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        val player = Robolectric.buildActivity(PlayerActivity::class.java, intent).setup().get()
        run.idle(40)
        // The subtitles name the exercise's group, the preview the exercise that comes next.
        val screen = player.window.decorView
        assertEquals("Warm-up", screen.findViewById<TextView>(R.id.tvExerciseGroupTitle).text.toString())
        assertTrue(allTexts(screen.findViewById(R.id.viewNextExercise)).contains("Warm-up exercise 2"))
        run.screenshot(player, java.io.File("target/screens/player.png"))

        // Six rounds, one per exercise. Each round reads the shown exercise name before playing
        // it, so the list records what was on screen at each step.
        val played = (1..6).map {
            val exercise = trainings.texts(player.window.decorView).first { it.contains(" exercise ") }
            // The spoken introduction cannot play here (the stand-in's media are empty), so the user starts the countdown.
            player.window.decorView.findViewById<View>(R.id.play).performClick()
            clock.advanceTimeBy(41, TimeUnit.SECONDS)
            run.idle(20)
            exercise
        }

        assertEquals(listOf("Warm-up exercise 1", "Warm-up exercise 2", "Main training exercise 1", "Main training exercise 2",
            "Stretching exercise 1", "Stretching exercise 2"), played)
        assertTrue(player.isFinishing)
        // Counting exact matches makes a repeated done mutation fail the test as well as a missing
        // one.
        assertEquals(1, run.backend.calls().count { it == "GraphQL SingleWorkoutDoneMutation" })
        assertEquals(1, run.backend.accountState("ann@example.com")["workoutsDone"])
    }
}
