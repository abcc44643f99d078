package pl.lanvovio.dietandtraining.app.training

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.main.MainTabsFragment
import app.trainings.sections.TrainingSectionsFragment
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation
import com.google.android.material.tabs.TabLayout
import io.realm.Realm
import pl.lanvovio.dietandtraining.AppRun
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import pl.lanvovio.dietandtraining.R
import pl.lanvovio.dietandtraining.data.database.FilesService
import pl.lanvovio.dietandtraining.ui.navigation.NavigationActivity

/** Steps of the trainings tab the way a user takes them, for the training tests. */
class TrainingTabs(private val run: AppRun, val activity: NavigationActivity) {

    val tabs: MainTabsFragment = activity.supportFragmentManager.fragments.filterIsInstance<MainTabsFragment>().single()

    /** The innermost visible screen of the main tabs. */
    val top: Fragment
        get() {
            var f: Fragment = tabs
            while (true) f = f.childFragmentManager.fragments.lastOrNull { it.isVisible && it.isResumed && it.isMenuVisible } ?: break
            return f
        }

    /** The trainings tab of the bottom bar, then the programs page of its sections. */
    fun openPrograms() {
        tabs.requireView().findViewById<AHBottomNavigation>(R.id.bottomNavigation).setCurrentItem(0)
        run.idle(20)
        val sections = all(tabs).filterIsInstance<TrainingSectionsFragment>().first()
        sections.requireView().findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        run.idle(40)
    }

    /** Joins a program from the programs page: its card, its start button, the days, the start button of the settings. */
    fun joinProgram(name: String, vararg days: String) {
        tap(name)
        click(R.id.action_button_program)
        days.forEach { tap(it) }
        click(R.id.btStartTraining)
        run.idle(60)
    }

    /**
     * Taps the download button of a workout's details and runs the files service it starts, as the system would,
     * until the button offers the workout's start.
     */
    fun download(details: View) {
        details.findViewById<View>(R.id.btnStart).performClick()
        run.idle(20)
        val service = generateSequence { shadowOf(run.app).nextStartedService }.first { it.component?.className == FilesService::class.java.name }
        Robolectric.buildService(FilesService::class.java, service).create().startCommand(0, 1)
        var rounds = 0
        while ("Start workout" !in texts(details) && rounds++ < 40) run.idle(10)
    }

    /** Back on the trainings tab, the program's card opens its plan. */
    fun openProgram(name: String) {
        openPrograms()
        tap(name)
    }

    fun click(id: Int) {
        top.requireView().findViewById<View>(id).performClick()
        run.idle(40)
    }

    /** Taps the text where a user would: the nearest view around it that takes clicks. */
    fun tap(text: String, root: View = top.requireView()) {
        var v: View? = find(root) { it is TextView && it.isShown && it.text.toString() == text } ?: error("No '$text' shown")
        while (v != null) {
            val target = if (v.hasOnClickListeners()) v else find(v) { it.isShown && it.hasOnClickListeners() }
            if (target != null) {
                target.performClick()
                run.idle(40)
                return
            }
            v = v.parent as? View
        }
        error("Nothing takes a tap around '$text'")
    }

    companion object {
        /** A paying user signs in, starts the app and joins the stand-in's first program on Mondays, Wednesdays and Fridays. */
        fun joinedFirstProgram(run: AppRun): TrainingTabs {
            run.backend.register("ann@example.com", "secret12", "Ann")
            run.backend.grantPaidAccess("ann@example.com", 30)
            run.signIn("ann@example.com", "secret12")
            return TrainingTabs(run, run.start()).apply {
                openPrograms()
                joinProgram("Full Body Start", "Mon", "Wed", "Fri")
                openProgram("Full Body Start")
            }
        }

        /** The workout store stand-in lives as long as the test JVM: each test leaves it empty for the next. */
        fun forgetStoredWorkouts() {
            Realm.getDefaultConfiguration()?.let { Realm.deleteRealm(it) }
        }
    }

    fun texts(root: View = top.requireView()): List<String> = views(root).filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() }

    private fun all(f: Fragment): List<Fragment> = listOf(f) + f.childFragmentManager.fragments.flatMap { all(it) }

    private fun views(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    private fun find(root: View, p: (View) -> Boolean): View? = views(root).firstOrNull(p)
}
