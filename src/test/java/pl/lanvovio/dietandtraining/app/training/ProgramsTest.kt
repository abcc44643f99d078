package pl.lanvovio.dietandtraining.app.training

import android.view.ViewGroup
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import app.ui.list.TrainingDayAdapter
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation
import io.reactivex.plugins.RxJavaPlugins
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.lanvovio.dietandtraining.AppRun
import pl.lanvovio.dietandtraining.dashboard.ComposeTree
import pl.lanvovio.dietandtraining.R
import program.ProgramFragment

/** The trainings tab lists the stand-in's programs; one is joined for chosen days, its plan is shown and the dashboard shows its workout. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1400dp")
class ProgramsTest {

    private val run = AppRun()

    @After
    fun stop() {
        RxJavaPlugins.reset()
        TrainingTabs.forgetStoredWorkouts()
        run.stop()
    }

    @Test
    fun programIsJoinedForThreeDaysAndItsPlanIsShown() {
        run.backend.register("ann@example.com", "secret12", "Ann")
        run.backend.grantPaidAccess("ann@example.com", 30)
        run.signIn("ann@example.com", "secret12")
        val trainings = TrainingTabs(run, run.start())

        trainings.openPrograms()
        assertTrue(trainings.texts().containsAll(listOf("Recommended for you", "Full Body Start")))

        trainings.joinProgram("Full Body Start", "Mon", "Wed", "Fri")

        assertEquals(1, run.backend.accountState("ann@example.com")["programId"])
        // The days go as a Monday-first bit mask: Mon, Wed and Fri are 1010100.
        assertEquals(0b1010100, run.backend.accountState("ann@example.com")["workoutDays"])
        // Saving the days opens the plan on the dashboard.
        assertEquals("app.main.MainTabsFragment > dashboard2.DashboardFragment", run.screen(trainings.activity))
        // The program's change refreshed the timeline: its workout takes the place of the choice of a program.
        val dashboard = ComposeTree.texts(trainings.activity.window.decorView)
        assertTrue(dashboard.toString(), "Full Body Start - Workout 1" in dashboard && "Section title text" !in dashboard)

        trainings.openProgram("Full Body Start")
        assertTrue(trainings.top is ProgramFragment)
        val shown = trainings.texts()
        assertTrue(shown.toString(), "Program in progress label" in shown)
        assertEquals(listOf("Training day number format 1", "Training day number format 2", "Training day number format 3"),
            shown.filter { it.startsWith("Training day number") })
    }

    /**
     * A single workout, shown by its name, opens from its list and is stored without a program day's date; at the
     * next start the programs page checks the stored workouts without an error.
     */
    @Test
    fun singleWorkoutOpensFromItsListAndTheProgramsPageTakesItAtTheNextStart() {
        val errors = mutableListOf<Throwable>()
        RxJavaPlugins.setErrorHandler { errors += it }
        run.backend.register("ann@example.com", "secret12", "Ann")
        run.backend.grantPaidAccess("ann@example.com", 30)
        run.signIn("ann@example.com", "secret12")
        val trainings = TrainingTabs(run, run.start())
        trainings.tabs.requireView().findViewById<AHBottomNavigation>(R.id.bottomNavigation).setCurrentItem(0)
        run.idle(20)

        val views = generateSequence(listOf(trainings.activity.window.decorView)) { level ->
            level.flatMap { (it as? ViewGroup)?.children.orEmpty() }.ifEmpty { null }
        }.flatten()
        val singles = views.filterIsInstance<RecyclerView>().first { it.adapter is TrainingDayAdapter }
        // Each row shows the workout's picture and name.
        assertTrue(singles.height > 100)
        assertEquals(listOf("20 Minute HIIT", "Morning Yoga Flow"), singles.children.flatMap { trainings.texts(it) }.toList())
        singles.getChildAt(0).performClick()
        run.idle(40)
        assertEquals("app.workout.WorkoutWrapperFragment > app.workout.WorkoutDetailFragment", run.screen(trainings.activity))

        TrainingTabs(run, run.start()).openPrograms()
        assertEquals(emptyList<Throwable>(), errors)
    }
}
