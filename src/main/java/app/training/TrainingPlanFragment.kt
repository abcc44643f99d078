/*
 * Hosts a single training program. onViewCreated reads the program id from the arguments and
 * navigates to the program subscreen, or pops itself off the back stack when the id is absent.
 * Most TrainingSectionsListener callbacks are no-ops; plan-screen requests close the screen and
 * workout clicks become presenter previews. openWorkoutSummary searches the programs held by the
 * activity-scoped ProgramsViewModel. Injection in onAttach runs before super, so viewModelFactory
 * is set before the viewModel delegate is first read.
 */
package app.training

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import app.trainings.sections.SectionType
import app.trainings.sections.TrainingSectionsFragment.Companion.TrainingSectionsListener
import app.training2.TrainingDayInfo
import app.training3.TrainingDay
import javax.inject.Inject
import livestream.LiveStream
import pl.lanvovio.dietandtraining.BaseApplication
import pl.lanvovio.dietandtraining.ui.reminders.popup.RemindersPopupActivity
import program.ProgramFragment
import ui.trainings.list.ProgramsViewModel
import java.time.LocalDate

class TrainingPlanFragment : TrainingHostFragment(), TrainingSectionsListener {

    companion object {
        /**
         * Stores the id under the same key that onViewCreated reads back.
         */
        fun newInstance(programId: Int) =
                TrainingPlanFragment().apply {
                    arguments = bundleOf("EXTRA_PROGRAM_ID" to programId)
                }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The view model is scoped to the host activity, so the program list is whatever was loaded
     * there. The lazy delegate only works after viewModelFactory has been injected.
     */
    private val viewModel: ProgramsViewModel by activityViewModels { viewModelFactory }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.fitsSystemWindows = true
        // -1 is the fallback when the argument is absent and is treated as "no program", so the
        // screen closes instead of navigating; passing -1 to newInstance has the same effect.
        val programId = requireArguments().getInt("EXTRA_PROGRAM_ID", -1)
        if (programId != -1) {
            navigateToSubScreen("subscreen_program", programId)
        } else {
            closeScreen()
        }
    }

    override fun showWorkoutPicker(show: Boolean, sectionType: SectionType?) {
        // do nothing
    }

    /**
     * Both arguments are ignored, and any request to open the plan screen simply leaves this
     * fragment.
     */
    override fun openWorkoutPlanScreen(finished: Boolean, date: LocalDate) {
        closeScreen()
    }

    override fun showRemindersPopup() {
        val type = RemindersPopupActivity.Type.ProgramSelectedNewUsers
        // The popup is started from the activity, so the result for request code 3951 arrives in
        // the activity's onActivityResult, not this fragment's.
        requireActivity().startActivityForResult(RemindersPopupActivity.createIntent(requireContext(), type), 3951)
    }

    override fun onStartDateSelected(startDate: String) {
        // This call resolves to the override above through the overridden declaration's default
        // parameter values. Picking a start date therefore closes this screen, and startDate
        // itself is not used.
        openWorkoutPlanScreen()
    }

    override fun openCalendar() {
        // do nothing
    }

    override fun onWorkoutClick(workout: TrainingDay) {
        presenter.openWorkoutPreview(workout)
    }

    override fun openSubScreen(subscreen: String, argument: String?) {}

    override fun openWorkoutSummary(programId: Int) {
        // If the UI state, its program list or a program with a matching id is missing, the chain
        // yields null and the screen closes instead of showing ProgramFragment.
        val program = viewModel.uiState.value?.programs?.find { it.id == programId }?.also {
            val fragment = ProgramFragment.newInstance(it, true)
            replaceFragment(
                fragment,
                false,
                fragment.javaClass.name,
                false
            )
        }
        if (program == null) {
            closeScreen()
        }
    }

    override fun onTrainingSelected(training: TrainingDayInfo) {
        //ignore
    }

    override fun onLiveStreamSelected(liveStream: LiveStream) {
        // ignore
    }

    fun onSectionSelected(sectionType: SectionType?) {
        // do nothing
    }

    override fun onAttach(context: Context) {
        // Injecting before super.onAttach fills viewModelFactory before any later lifecycle step
        // can read the viewModel delegate.
        BaseApplication.getComponentFrom(requireContext())?.inject(this)
        super.onAttach(context)
    }

    /**
     * Pops the parent manager's back stack asynchronously. The missing-id, plan-screen and
     * unknown-program exits all go through here.
     */
    private fun closeScreen() = parentFragmentManager.popBackStack()
}
