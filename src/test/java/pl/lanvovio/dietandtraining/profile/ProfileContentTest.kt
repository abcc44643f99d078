/*
 * Seeds the backend through GraphQL with a female profile weighing 92 kg with an 84 kg goal and
 * with workouts 901 and 902 done on otherDay and today, then signs in, opens tab 4 and hands the
 * ProfileFragment's view to each test. The first test checks the avatar, the calendar's dots and
 * footer, the weights and the achievements; the second steps the month forward and back, taps
 * otherDay and follows the footer card into the training screen. Day cells are found by their
 * tvDayText child inside the calendar's first child.
 */
package pl.lanvovio.dietandtraining.profile

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.workout.WorkoutWrapperFragment
import java.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pl.lanvovio.dietandtraining.AppRun
import pl.lanvovio.dietandtraining.R
import pl.lanvovio.dietandtraining.ui.navigation.NavigationActivity
import userprofile.ProfileFragment

/**
 * The profile tab of an account that weighs 92 kg, aims at 84 kg and finished a workout today and
 * one on another day of this month shows its avatar, the month with both marked, the weights and
 * the achievements; a tapped day shows its workout, whose card opens that day's training.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileContentTest {

    private val run = AppRun()
    /**
     * Read once per test instance, so the seeding and the assertions use the same date.
     */
    private val today = LocalDate.now()
    // Yesterday, unless today opens the month.
    private val otherDay = if (today.dayOfMonth > 1) today.minusDays(1) else today.plusDays(1)

    @After
    fun stopBackend() = run.stop()

    @Test
    fun profileShowsTheMonthOfFinishedWorkoutsTheWeightsAndTheAchievements() {
        val (activity, view) = openProfile()

        // The header's avatar: without a photo, the placeholder with the name's initial.
        assertEquals("A", view.findViewById<View>(R.id.avatarView).findViewById<TextView>(R.id.tvInitials).text.toString())

        // Today is the selected day, its workout in the footer; the other day has the done dot.
        assertEquals(listOf(otherDay.dayOfMonth.toString()), dayCells(view).filter { it.findViewById<View>(R.id.vDot).isShown }.map { it.dayText() })
        // Today is selected, so the footer shows workout 902's title through calendar_event_title.
        assertEquals(activity.getString(R.string.calendar_event_title, "20 Minute HIIT"), footerText(view))

        // Start and current are both 92, the only weight saved, and the goal is 84.
        assertEquals(listOf("92", "92", "84", "kg"), listOf(R.id.tvWeightStart, R.id.tvWeightCurrent, R.id.tvWeightGoal, R.id.tvUnitCurrent).map { view.findViewById<TextView>(it).text.toString() })
        assertTrue(view.findViewById<View>(R.id.pbWeightGoal).isShown)

        val achievements = view.findViewById<RecyclerView>(R.id.achievementsList)
        // Names are read from the list's laid-out children in order.
        assertEquals(listOf("First workout", "Five workouts", "Hydration goal reached"), (0 until achievements.childCount).map { achievements.getChildAt(it).findViewById<TextView>(R.id.tvName).text.toString() })
    }

    @Test
    fun theMonthsChangeAndATappedDayShowsItsWorkoutWhoseCardOpensThatDaysTraining() {
        val (activity, view) = openProfile()
        val month = view.findViewById<TextView>(R.id.tvMonth)
        val names = activity.resources.getStringArray(R.array.month_names)

        // The count before pressing next lets the check below see a new calendar query.
        val asked = run.backend.calls().count { it == "GraphQL CalendarEventsQuery" }
        view.findViewById<View>(R.id.ivNext).performClick()
        // month_names is indexed from 0 and monthValue from 1, so December plus one month gives
        // January at index 0; startsWith ignoring case allows text after the name.
        assertTrue(month.text.toString(), run.waitFor { month.text.startsWith(names[today.plusMonths(1).monthValue - 1], ignoreCase = true) })
        assertTrue(run.waitFor { run.backend.calls().count { it == "GraphQL CalendarEventsQuery" } > asked })
        view.findViewById<View>(R.id.ivPrevious).performClick()
        assertTrue(month.text.toString(), run.waitFor { month.text.startsWith(names[today.monthValue - 1], ignoreCase = true) })

        // single fails if no shown cell, or more than one, carries that number.
        dayCells(view).single { it.dayText() == otherDay.dayOfMonth.toString() }.performClick()
        run.idle()
        assertEquals(activity.getString(R.string.calendar_event_title, "Morning Yoga Flow"), footerText(view))

        // The footer's first child is the workout card.
        view.findViewById<ViewGroup>(R.id.calendarFooter).getChildAt(0).performClick()
        run.idle()
        // The message is the whole screen path.
        assertTrue(run.screen(activity), WorkoutWrapperFragment::class.java.name in run.screen(activity))
    }

    private fun openProfile(): Pair<NavigationActivity, View> {
        val token = run.backend.register("ann@example.com", "secret12", "Ann")
        // The escaped dollar signs keep the GraphQL variables literal in the Kotlin string.
        run.graphQl(token, "SaveOnboardingSettings", "mutation SaveOnboardingSettings(\$w: W, \$g: W) { me { saveOnboardingSettings(sex: \"female\", weight: \$w, goalWeight: \$g) { __typename } } }",
            """{"w":{"unit":"kg","value":92},"g":{"unit":"kg","value":84}}""")
        // Each workout is marked done at 08:00 UTC on its date.
        for ((workoutId, day) in listOf(901 to otherDay, 902 to today)) {
            run.graphQl(token, "SingleWorkoutDoneMutation", "mutation SingleWorkoutDoneMutation(\$id: Int, \$at: String) { videoWorkout { videoWorkoutMarkDoneById(workoutId: \$id, doneAt: \$at) { __typename } } }",
                """{"id":$workoutId,"at":"${day}T08:00:00+00:00"}""")
        }
        // Signing in comes after the seeding.
        run.signIn("ann@example.com", "secret12")
        val activity = run.start()
        run.openTab(activity, 4)
        return activity to activity.find<ProfileFragment>()!!.requireView()
    }

    /** The day cells of the month in view that show their number. */
    private fun dayCells(view: View): List<View> {
        // The calendar's first child is taken as the month in view.
        val month = view.findViewById<RecyclerView>(R.id.profileCalendar).getChildAt(0)
        // Cells whose number is hidden are dropped.
        return cells(month).filter { it.findViewById<View>(R.id.tvDayText).isShown }
    }

    /**
     * A cell is a view whose direct child is tvDayText; otherwise its children are searched, and a
     * leaf without one yields nothing.
     */
    private fun cells(v: View): List<View> =
        if (v.findViewById<View>(R.id.tvDayText)?.parent == v) listOf(v)
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { cells(g.getChildAt(it)) } } ?: emptyList()

    private fun View.dayText() = findViewById<TextView>(R.id.tvDayText).text.toString()

    /**
     * Null when the footer holds no tvEventTitle.
     */
    private fun footerText(view: View) =
        view.findViewById<View>(R.id.calendarFooter).findViewById<TextView>(R.id.tvEventTitle)?.text?.toString()
}
