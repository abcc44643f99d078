package pl.lanvovio.dietandtraining.app.workout

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.databinding.FragmentWorkoutBinding
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import pl.lanvovio.dietandtraining.AppRun
import pl.lanvovio.dietandtraining.app.training.TrainingTabs
import pl.lanvovio.dietandtraining.ui.trainings.program.preview.VideoPreviewActivity

/** A workout of the joined program opens its details; its files download from the stand-in to the app's storage. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1400dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WorkoutDetailsTest {

    private val run = AppRun()

    @After
    fun stop() {
        TrainingTabs.forgetStoredWorkouts()
        run.stop()
    }

    private fun allTexts(v: View): List<String> = if (v is TextView) listOf(v.text.toString())
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { allTexts(g.getChildAt(it)) } } ?: emptyList()

    @Test
    fun workoutDetailsOpenAndItsFilesDownload() {
        val trainings = TrainingTabs.joinedFirstProgram(run)
        val activity = trainings.activity

        // The program's days show their workouts' names.
        assertTrue(trainings.texts().toString(), trainings.texts().containsAll(listOf("Full Body Start - Workout 1", "Full Body Start - Workout 2")))
        run.screenshot(activity, File("target/screens/program-days.png"))
        trainings.tap("Training day number format 1")
        assertEquals("app.workout.WorkoutPreviewFragment > app.workout.WorkoutDetailFragment", run.screen(activity))
        val details = activity.supportFragmentManager.fragments.last().childFragmentManager.fragments.last().requireView()
        assertTrue(trainings.texts(details).containsAll(listOf("Full Body Start - Workout 1", "Download workout", "Dumbbells")))
        run.screenshot(activity, File("target/screens/workout-details.png"))

        // The workout, not yet done, shows its preview row at a size a finger can tap and, tapped, plays its clip.
        val teaser = DataBindingUtil.getBinding<FragmentWorkoutBinding>(details)!!.teaser.root
        assertTrue(teaser.isShown && teaser.height >= 48 * teaser.resources.displayMetrics.density)
        assertTrue(allTexts(teaser).toString(), allTexts(teaser).containsAll(listOf("Full Body Start - Workout 1", "What to expect.", "0:30")))
        while (shadowOf(activity).nextStartedActivity != null) Unit
        teaser.performClick()
        val preview = shadowOf(activity).nextStartedActivity
        assertEquals(VideoPreviewActivity::class.java.name, preview.component?.className)
        assertTrue(preview.extras.toString(), preview.extras!!.keySet().any { preview.extras!!.get(it).toString().endsWith("workouts/101-teaser.mp4") })

        // The download runs in the app's files service, started as the system would start it.
        trainings.download(details)

        assertTrue(trainings.texts(details).toString(), "Start workout" in trainings.texts(details))
        // The workout's videos, voices and pictures, stored under its id; the pictures are the stand-in's PNGs.
        val stored = run.app.filesDir.resolve("files/101").listFiles().orEmpty()
        assertTrue(stored.size > 10)
        assertTrue(stored.any { it.readBytes().take(4) == listOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte()) })
    }
}
