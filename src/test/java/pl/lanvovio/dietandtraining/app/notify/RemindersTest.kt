/*
 * Joins the first program, which must send reminder days to the backend, then selects bottom-bar
 * item 4, opens the training reminders from the profile wrapper and switches them on. WorkManager
 * must then hold work tagged workout_reminder, all of it enqueued. The reminder worker is run
 * directly with TestListenableWorkerBuilder instead of through WorkManager, and exactly one
 * notification with the expected title must be posted.
 */
package pl.lanvovio.dietandtraining.app.notify

import android.app.NotificationManager
import android.widget.CompoundButton
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.TestListenableWorkerBuilder
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.lanvovio.dietandtraining.AppRun
import pl.lanvovio.dietandtraining.R
import pl.lanvovio.dietandtraining.app.training.TrainingTabs
import pl.lanvovio.dietandtraining.architecture.reminders.WorkoutReminderSingleWorker
import profile.ProfileWrapperFragment

/** Reminders for the joined program's workout days: saved on the stand-in, scheduled when switched on, and they post their notification. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1400dp")
class RemindersTest {

    private val run = AppRun()

    @After
    fun stop() {
        TrainingTabs.forgetStoredWorkouts()
        run.stop()
    }

    @Test
    fun remindersForTheProgramDaysAreScheduledAndNotify() {
        val trainings = TrainingTabs.joinedFirstProgram(run)
        val activity = trainings.activity
        // Joining sends the program's reminder days to the stand-in.
        assertTrue("GraphQL RemindersSettingsMutation" in run.backend.calls())

        trainings.tabs.requireView().findViewById<AHBottomNavigation>(R.id.bottomNavigation).setCurrentItem(4)
        run.idle(20)
        // The reminders list of the settings opens the training reminders (SettingsPagesTest walks that menu).
        activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<ProfileWrapperFragment>().single().openTrainingReminders()
        run.idle(20)
        // top is the innermost visible, resumed fragment, which after opening the reminders holds
        // the switch.
        val switch = trainings.top.requireView().findViewById<CompoundButton>(R.id.switchReminders)
        switch.performClick()
        run.idle(20)

        assertTrue(switch.isChecked)
        // get() blocks on the future; the list must also be non-empty, since all() is true for an
        // empty list.
        val scheduled = WorkManager.getInstance(run.app).getWorkInfosByTag("workout_reminder").get()
        assertTrue(scheduled.isNotEmpty() && scheduled.all { it.state == WorkInfo.State.ENQUEUED })

        val reminder = TestListenableWorkerBuilder.from(run.app, WorkoutReminderSingleWorker::class.java).build()
        reminder.startWork().get()
        // allNotifications holds every notification posted so far, so an extra post would fail the
        // single-element compare.
        val posted = shadowOf(run.app.getSystemService(NotificationManager::class.java)).allNotifications
        assertEquals(listOf("Workout reminder title"), posted.map { it.extras.getCharSequence("android.title").toString() })
    }
}
