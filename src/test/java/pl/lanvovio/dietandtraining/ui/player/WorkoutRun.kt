package pl.lanvovio.dietandtraining.ui.player

import android.content.Intent
import android.view.View
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import java.util.concurrent.TimeUnit
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import pl.lanvovio.dietandtraining.AppRun
import pl.lanvovio.dietandtraining.R
import pl.lanvovio.dietandtraining.app.training.TrainingTabs
import pl.lanvovio.dietandtraining.ui.navigation.NavigationActivity
import pl.lanvovio.dietandtraining.ui.player.container.PlayerActivity

/**
 * The way to the player the user takes: a paid account joins a program, downloads the first
 * workout and taps its start button. The exercise countdown ticks on Rx's computation clock,
 * which the tests move on (the caller resets RxJavaPlugins).
 */
class WorkoutRun(val run: AppRun) {

    lateinit var activity: NavigationActivity
    lateinit var trainings: TrainingTabs
    lateinit var playerIntent: Intent
    val clock = TestScheduler()

    fun startWorkout(): PlayerActivity {
        trainings = TrainingTabs.joinedFirstProgram(run)
        activity = trainings.activity
        trainings.tap("Training day number format 1")
        val details = activity.supportFragmentManager.fragments.last().childFragmentManager.fragments.last().requireView()
        trainings.download(details)
        while (shadowOf(activity).nextStartedActivity != null) Unit
        details.findViewById<View>(R.id.btnStart).performClick()
        run.idle(20)
        playerIntent = shadowOf(activity).nextStartedActivity
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        val player = Robolectric.buildActivity(PlayerActivity::class.java, playerIntent).setup().get()
        run.idle(40)
        return player
    }

    /** Taps a view of the player's screen. */
    fun tap(player: PlayerActivity, id: Int) {
        player.window.decorView.findViewById<View>(id).performClick()
        run.idle(10)
    }

    /** The exercise the player shows. */
    fun exercise(player: PlayerActivity): String = trainings.texts(player.window.decorView).first { it.contains(" exercise ") }

    /** The user starts the countdown (the spoken introduction cannot play here) and the exercise runs out. */
    fun playExercise(player: PlayerActivity) {
        tap(player, R.id.play)
        clock.advanceTimeBy(41, TimeUnit.SECONDS)
        run.idle(20)
    }
}
