/*
 * Two tests each register a paying account, sign in, open the programs page and its filter screen
 * through shareButton, then apply one filter. The shown texts are narrowed to the three known
 * program names before comparing, so other texts on the page do not affect the check, while their
 * shown order does. After each test the default Realm is deleted and the run stopped.
 */
package pl.lanvovio.dietandtraining.app.training

import n00.BaseProgramsFilterResultsFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.lanvovio.dietandtraining.AppRun
import pl.lanvovio.dietandtraining.R
import programs.filter.ProgramsFilterFragment

/**
 * The filter card of the programs page opens the filters; every label of the stand-in's programs starts
 * selected, and the label turned off leaves out its program from the results.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1400dp")
class ProgramsFilterTest {

    private val run = AppRun()

    @After
    fun stop() {
        TrainingTabs.forgetStoredWorkouts()
        run.stop()
    }

    @Test
    fun turnedOffLabelLeavesItsProgramOutOfTheResults() {
        run.backend.register("ann@example.com", "secret12", "Ann")
        run.backend.grantPaidAccess("ann@example.com", 30)
        run.signIn("ann@example.com", "secret12")
        val trainings = TrainingTabs(run, run.start())
        trainings.openPrograms()

        // On the programs page the shareButton id opens the filter screen, checked as the top
        // fragment before its labels are read.
        trainings.click(R.id.shareButton)
        assertTrue(trainings.top.toString(), trainings.top is ProgramsFilterFragment)
        assertTrue(trainings.texts().toString(), trainings.texts().containsAll(listOf("Full body", "Strength", "Cardio")))

        // Every label starts selected, so this tap turns Strength off; Strength Builder must then
        // be missing while the other two remain.
        trainings.tap("Strength")
        trainings.click(R.id.btnApply)

        assertTrue(trainings.top.toString(), trainings.top is BaseProgramsFilterResultsFragment)
        val shown = trainings.texts()
        assertEquals(shown.toString(), listOf("Full Body Start", "Power Burn"), shown.filter { it in setOf("Full Body Start", "Strength Builder", "Power Burn") })
    }

    @Test
    fun difficultyButtonFiltersByItsLevel() {
        run.backend.register("ann@example.com", "secret12", "Ann")
        run.backend.grantPaidAccess("ann@example.com", 30)
        run.signIn("ann@example.com", "secret12")
        val trainings = TrainingTabs(run, run.start())
        trainings.openPrograms()
        trainings.click(R.id.shareButton)

        // Picking only the hard level must keep Full Body Start and Strength Builder and drop
        // Power Burn.
        trainings.click(R.id.difficultyHard)
        trainings.click(R.id.btnApply)

        val shown = trainings.texts()
        assertEquals(shown.toString(), listOf("Full Body Start", "Strength Builder"), shown.filter { it in setOf("Full Body Start", "Strength Builder", "Power Burn") })
    }
}
