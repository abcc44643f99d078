/*
 * Plays a workout to its end and follows the screens that open next: the player's result goes back
 * to the workout details activity, which starts the review, and the review's OK result makes it
 * start the compliments screen, where texts and the photo share are checked. Results and started
 * intents pass between activities by hand through their shadows, so each receiveResult must come
 * before the nextStartedActivity it leads to. The After method resets RxJava hooks, deletes the
 * default Realm and stops the run.
 */
package pl.lanvovio.dietandtraining.app.compliments

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import io.reactivex.plugins.RxJavaPlugins
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowMediaPlayer
import pl.lanvovio.dietandtraining.AppRun
import pl.lanvovio.dietandtraining.R
import pl.lanvovio.dietandtraining.app.training.TrainingTabs
import pl.lanvovio.dietandtraining.ui.compliments.ComplimentsActivity
import pl.lanvovio.dietandtraining.ui.player.WorkoutRun
import pl.lanvovio.dietandtraining.ui.trainings.program.plan.workout.review.LorveLiaActivity

/**
 * A finished workout opens its review, then the celebration of its ending media; the photo step
 * shares the workout's card as a content Uri of the app's file provider.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1400dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ComplimentsTest {

    private val run = AppRun()

    @After
    fun stop() {
        RxJavaPlugins.reset()
        TrainingTabs.forgetStoredWorkouts()
        run.stop()
    }

    @Test
    fun finishedWorkoutIsReviewedCelebratedAndItsCardShared() {
        // Each clip the player opens reports a 3000 ms length with no preparation delay, so the
        // clips can run to their end.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(3_000, 0) }
        val workout = WorkoutRun(run)
        val player = workout.startWorkout()
        // Six plays take the player to its end, after which its activity is finishing.
        repeat(6) { workout.playExercise(player) }
        assertTrue(player.isFinishing)

        // The player's result reaches the workout details, which open the review.
        shadowOf(workout.activity).receiveResult(workout.playerIntent, shadowOf(player).resultCode, null)
        run.idle(40)
        val review = shadowOf(workout.activity).nextStartedActivity
        assertEquals(LorveLiaActivity::class.java.name, review.component?.className)
        // Handing back this OK result is what leads the details activity to start the compliments
        // activity.
        shadowOf(workout.activity).receiveResult(review, Activity.RESULT_OK, null)
        run.idle(20)

        val intent = shadowOf(workout.activity).nextStartedActivity
        assertEquals(ComplimentsActivity::class.java.name, intent.component?.className)
        // The captured intent is opened as a real activity with run.open, since Robolectric only
        // records the start.
        val compliments = run.open(ComplimentsActivity::class.java, intent)
        val texts = workout.trainings.texts(compliments.window.decorView)
        assertTrue(texts.toString(), texts.containsAll(listOf("Full Body Start - Workout 1", "6")))

        compliments.findViewById<View>(R.id.dialog_button).performClick()
        run.idle(20)
        assertEquals("zalsarex.PhotoFragment", run.screen(compliments))
        compliments.findViewById<View>(R.id.shareButton).performClick()
        run.idle(20)

        // The chooser wraps an ACTION_SEND intent; its stream Uri is read back through the content
        // resolver and the first two bytes are compared.
        val chooser = shadowOf(compliments).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        val uri = share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("content://pl.lanvovio.dietandtraining.fileprovider/pictures/temporaryShare.jpg", uri.toString())
        val jpeg = run.app.contentResolver.openInputStream(uri)!!.use { it.readBytes() }
        assertEquals(listOf(0xFF.toByte(), 0xD8.toByte()), jpeg.take(2))
    }
}
