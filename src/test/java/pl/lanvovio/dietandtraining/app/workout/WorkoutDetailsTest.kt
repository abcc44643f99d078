package pl.lanvovio.dietandtraining.app.workout

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.lanvovio.dietandtraining.AppRun
import pl.lanvovio.dietandtraining.app.training.TrainingTabs

/** A workout of the joined program opens its details; its files download from the stand-in to the app's storage. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1400dp")
class WorkoutDetailsTest {

    private val run = AppRun()

    @After
    fun stop() {
        TrainingTabs.forgetStoredWorkouts()
        run.stop()
    }

    @Test
    fun workoutDetailsOpenAndItsFilesDownload() {
        val trainings = TrainingTabs.joinedFirstProgram(run)
        val activity = trainings.activity

        trainings.tap("Training day number format 1")
        assertEquals("app.workout.WorkoutPreviewFragment > app.workout.WorkoutDetailFragment", run.screen(activity))
        val details = activity.supportFragmentManager.fragments.last().childFragmentManager.fragments.last().requireView()
        assertTrue(trainings.texts(details).containsAll(listOf("Full Body Start - Workout 1", "Download workout", "Dumbbells")))

        // The download runs in the app's files service, started as the system would start it.
        trainings.download(details)

        assertTrue(trainings.texts(details).toString(), "Start workout" in trainings.texts(details))
        // The workout's videos, voices and pictures, stored under its id; the pictures are the stand-in's PNGs.
        val stored = run.app.filesDir.resolve("files/101").listFiles().orEmpty()
        assertTrue(stored.size > 10)
        assertTrue(stored.any { it.readBytes().take(4) == listOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte()) })
    }
}
