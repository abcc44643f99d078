/*
 * Signs in a fresh account, opens the programs page through TrainingTabs and checks that the
 * notification card's title and text are among the shown texts. Tapping the card's Join program
 * button must put ProgramFragment on top. That screen must show the program's description and its
 * start label.
 */
package pl.lanvovio.dietandtraining.training.notification

import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.lanvovio.dietandtraining.AppRun
import pl.lanvovio.dietandtraining.app.training.TrainingTabs
import program.ProgramFragment

/** The programs page shows the stand-in's training notification card; its join button opens the program it names. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1400dp")
class NotificationCardTest {

    private val run = AppRun()

    @After
    fun stop() {
        TrainingTabs.forgetStoredWorkouts()
        run.stop()
    }

    @Test
    fun joinProgramCardOpensItsProgram() {
        run.backend.register("ann@example.com", "secret12", "Ann")
        run.signIn("ann@example.com", "secret12")
        val trainings = TrainingTabs(run, run.start())
        trainings.openPrograms()
        assertTrue(trainings.texts().containsAll(listOf("Start your first program", "Pick a program and train at home.")))

        trainings.tap("Join program")

        assertTrue(trainings.top is ProgramFragment)
        val shown = trainings.texts()
        // The shown texts are passed as the assertion message, so a failure lists what the screen
        // actually had.
        assertTrue(shown.toString(), "Full Body Start: a 4-week home program." in shown && "Program start label" in shown)
    }
}
