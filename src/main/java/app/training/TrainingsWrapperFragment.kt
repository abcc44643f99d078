/*
 * Hosts the training area's child screens and routes navigation requests either to the presenter
 * or to a TrainingSectionsFragment placed in its child fragment manager. Most open methods replace
 * the single child tagged with TrainingSectionsFragment's class name. Whether any child already
 * exists decides the back button and whether the back stack is cleared and recorded. Sub-screen
 * keys are mapped to presenter calls or section switches, and unknown keys fall back to the host
 * class. Dependencies are injected in onAttach before the superclass runs.
 */
package app.training

import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import app.extensions.toLocalDate2 as toLocalDate
import kotlinx.coroutines.launch
import livestream.LiveStream
import pl.lanvovio.dietandtraining.BaseApplication
import pl.lanvovio.dietandtraining.ui.navigation.TrainingScreen
import pl.lanvovio.dietandtraining.ui.reminders.popup.RemindersPopupActivity
import app.trainings.sections.SectionType
import app.trainings.sections.TrainingSectionsFragment
import app.training2.TrainingDayInfo
import app.training3.TrainingDay
import workoutplan.presenter.WorkoutPlanFragment
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.util.Locale

class TrainingsWrapperFragment : TrainingHostFragment(),
    TrainingSectionsFragment.Companion.TrainingSectionsListener {

    /**
     * Locale.ENGLISH keeps parsing of the yyyy-MM-dd pattern independent of the device locale.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)

    override fun onAttach(context: Context) {
        // Injection happens before super.onAttach so injected fields are set before the
        // superclass's attach code runs.
        BaseApplication.getAppComponent(requireContext())?.inject(this)
        super.onAttach(context)
    }

    override fun navigateToSubScreen(subScreen: String, data: Any?) {
        // The single-workout keys select section 0 of the sections fragment, the program-list key
        // selects section 1, and unknown keys go to the host class.
        when (subScreen) {
            "subscreen_live_details" -> presenter.openEvnoTix(data as? String)
            "subscreen_archived_live_details" -> {
                // The id may arrive as an Int or as a numeric String. Any other type, or null,
                // throws a cast exception, and a non-numeric string throws NumberFormatException.
                val liveStreamId = (data as? Int) ?: Integer.valueOf(data as String)
                // Builds a minimal finished TRAINING stream from the id alone for the presenter to
                // open.
                presenter.openLiveDetails(
                    liveStream = LiveStream.create(
                        id = liveStreamId,
                        type = LiveStream.LiveStreamType.TRAINING,
                        finished = true
                    )
                )
            }

            "subscreen_switch_to_single_workouts", "subscreen_single_workouts" -> switchChildFragment(0)

            "subscreen_switch_to_program_list" -> switchChildFragment(1)

            else -> super.navigateToSubScreen(subScreen, data)
        }
    }

    override fun openWorkoutPlanScreen(virtualShifts: Boolean, date: LocalDate) {
        // If a WorkoutPlanFragment is present, the whole child back stack is popped inclusively;
        // otherwise children are popped one by one before the dashboard opens.
        if (childFragmentManager.findFragmentByTag(WorkoutPlanFragment::class.java.name) != null) {
            childFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        } else popAllChildFragments()
        presenter.openDashboard(date)
    }

    override fun onStartDateSelected(startDate: String) {
        // A malformed string makes parse throw ParseException, and a parsed date opens the plan
        // screen with virtualShifts false.
        dateFormat.parse(startDate)?.let { openWorkoutPlanScreen(false, it.toLocalDate()) }
    }

    override fun onTrainingSelected(training: TrainingDayInfo) {
        // Navigation runs in a coroutine tied to the view lifecycle, so it is cancelled if the
        // view is destroyed first.
        viewLifecycleOwner.lifecycleScope.launch {
            navigator(TrainingScreen.SingleWorkout(training))
        }
    }

    override fun onWorkoutClick(workout: TrainingDay) {
        presenter.openWorkoutPreview(workout)
    }

    override fun onLiveStreamSelected(liveStream: LiveStream) {
        presenter.openLiveDetails(liveStream)
    }

    fun openTrainingsScreenFromState(selection: SectionType) {
        // History is kept only when the child manager already holds fragments.
        showWorkoutPicker(childFragmentManager.fragments.size > 0, selection)
    }

    override fun showWorkoutPicker(clearHistory: Boolean, screenType: SectionType?) {
        // saveToHistory is true when the caller asks for it or a child exists, and that one flag
        // drives the back button, the clearing of the back stack and adding to it.
        val saveToHistory = clearHistory || childFragmentManager.run { fragments.size > 0 }
        replaceChild(
            fragment = TrainingSectionsFragment.newInstanceForSection(
                saveToHistory,
                screenType
            ), clearBackStack = saveToHistory,
            tag = TrainingSectionsFragment::class.java.name,
            addToBackStack = saveToHistory
        )
    }

    override fun openWorkoutSummary(sectionOrder: Int) {
        // sectionOrder is passed on as programId.
        val saveToHistory = childFragmentManager.fragments.size > 0
        replaceChild(
            fragment = TrainingSectionsFragment.newInstanceForProgram(
                showBackButton = saveToHistory,
                programId = sectionOrder
            ),
            clearBackStack = saveToHistory,
            tag = TrainingSectionsFragment::class.java.name,
            addToBackStack = saveToHistory
        )
    }

    override fun openCalendar() {
        // Unlike the other openers, this one never records history and shows no back button,
        // always landing on single workouts.
        replaceChild(
            fragment = TrainingSectionsFragment.newInstanceForSection(
                showBackButton = false,
                requestedSection = SectionType.SINGLE_WORKOUTS
            ),
            clearBackStack = false,
            tag = TrainingSectionsFragment::class.java.name,
            addToBackStack = false
        )
    }

    override fun openSubScreen(subscreen: String, data: String?) {
        val saveToHistory = childFragmentManager.fragments.size > 0
        replaceChild(
            fragment = TrainingSectionsFragment.newInstanceForSubscreen(
                showBackButton = saveToHistory,
                forwardSubscreen = subscreen,
                id = data,
            ),
            clearBackStack = saveToHistory,
            tag = TrainingSectionsFragment::class.java.name,
            addToBackStack = saveToHistory
        )
    }

    // Pops one more time than there are back stack entries.
    private fun popAllChildFragments() {
        // The range is inclusive and its bound is read once, so with 2 entries the loop runs 3
        // times and the last pop finds nothing and returns false.
        for (i in 0..childFragmentManager.backStackEntryCount) {
            childFragmentManager.popBackStackImmediate()
        }
    }

    override fun showRemindersPopup() {
        // The activity starts the popup, so the result is delivered to the activity rather than to
        // this fragment.
        requireActivity().startActivityForResult(
            RemindersPopupActivity.createIntent(requireContext(), RemindersPopupActivity.Type.ProgramSelectedNewUsers),
            3951
        )
    }

    private fun switchChildFragment(order: Int) {
        // Clearing the back stack first leaves the base child in place; if no
        // TrainingSectionsFragment is present, nothing is selected.
        popAllChildFragments()
        val childFragment =
            childFragmentManager.fragments.filterIsInstance<TrainingSectionsFragment>().firstOrNull()
        childFragment?.selectSection(order)
    }
}
