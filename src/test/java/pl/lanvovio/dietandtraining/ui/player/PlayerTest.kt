package pl.lanvovio.dietandtraining.ui.player

import android.view.View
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
import pl.lanvovio.dietandtraining.AppRun
import pl.lanvovio.dietandtraining.R
import pl.lanvovio.dietandtraining.app.training.TrainingTabs
import pl.lanvovio.dietandtraining.ui.player.container.PlayerActivity

/** The start button of a downloaded workout plays it exercise by exercise; the stand-in records it done. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1400dp")
class PlayerTest {

    private val run = AppRun()

    @After
    fun stop() {
        RxJavaPlugins.reset()
        TrainingTabs.forgetStoredWorkouts()
        run.stop()
    }

    @Test
    fun workoutPlaysThroughItsExercisesAndIsRecordedDone() {
        val trainings = TrainingTabs.joinedFirstProgram(run)
        val activity = trainings.activity
        trainings.tap("Training day number format 1")
        val details = activity.supportFragmentManager.fragments.last().childFragmentManager.fragments.last().requireView()
        trainings.download(details)
        val start = details.findViewById<View>(R.id.btnStart)
        while (shadowOf(activity).nextStartedActivity != null) Unit

        start.performClick()
        run.idle(20)
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(PlayerActivity::class.java.name, intent.component?.className)
        // The exercise countdown ticks on Rx's computation clock, which the test moves on.
        val clock = TestScheduler()
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        val player = Robolectric.buildActivity(PlayerActivity::class.java, intent).setup().get()
        run.idle(40)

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
        assertEquals(1, run.backend.calls().count { it == "GraphQL SingleWorkoutDoneMutation" })
        assertEquals(1, run.backend.accountState("ann@example.com")["workoutsDone"])
    }
}
