package app.training

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import app.R
import app.navigation2.ScreenChangeUseCase
import app.training3.TrainingDay
import app.training4.Program
import app.trainings.sections.SectionType
import program.ProgramFragment
import program.settings.BaseProgramSettingsFragment.Companion.ProgramSettingsListener
import app.trainings.sections.TrainingSectionsFragment.Companion.TrainingSectionsListener
import javax.inject.Inject
import kotlinx.coroutines.launch
import n00.BaseProgramsFilterResultsFragment
import n00.BaseProgramsFilterResultsFragment.Companion.ProgramListFragmentListener
import pl.lanvovio.dietandtraining.ui.navigation.Screen
import programs.filter.ProgramsFilterFragment
import programs.filter.ProgramsFilterFragment.Companion.ProgramsFilterFragmentListener
import ui.pager.PageFragment

/**
 * Host of the trainings tab: child screens go into the fragment_trainings_wrapper container and
 * the presenter decides which one to show once the user is loaded.
 */
abstract class TrainingHostFragment : PageFragment<TrainingNavigable>(), TrainingNavigable,
    TrainingSectionsListener, ProgramListFragmentListener, ProgramsFilterFragmentListener, ProgramSettingsListener {

    @Inject
    internal lateinit var presenter: TrainingsWrapperPresenter

    @Inject
    lateinit var navigator: ScreenChangeUseCase

    override fun getContainerId(): Int = R.id.content

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_trainings_wrapper, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        attachPresenter(presenter)
        // A restored host already shows the logged-in screen, so it is not opened again.
        presenter.init(loggedInHandled = savedInstanceState != null, refreshOnResume = true)
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    override fun onDestroyView() {
        presenter.detachView(this)
        super.onDestroyView()
    }

    /**
     * "subscreen_program" takes the program id; any other subscreen goes to the presenter with its
     * argument as text.
     */
    open fun navigateToSubScreen(subScreen: String, data: Any?) {
        when (subScreen) {
            "subscreen_program" -> (data as? Int)?.let { presenter.openTrainingById(it) }
            else -> presenter.openSubscreen(subScreen, data?.toString())
        }
    }

    abstract override fun onStartDateSelected(startDate: String)

    // The settings' other answers need nothing of the host.
    override fun onContinue() {}

    override fun onCancel() {}

    abstract fun onWorkoutClick(workout: TrainingDay)

    abstract fun showRemindersPopup()

    override fun openProgramPicker() {
        showWorkoutPicker(false, SectionType.PROGRAMS)
    }

    /**
     * The program's details open over the sections screen and come back on back.
     */
    override fun openProgramDetails(program: Program) {
        val fragment = ProgramFragment.newInstance(program, true)
        replaceFragment(fragment, true, fragment.javaClass.name)
    }

    override fun openPricing() {
        openScreen(Screen.Pricing)
    }

    // No separate announcement screen is reachable from here; it leads to the same offer.
    override fun openAnnouncement() {
        openPricing()
    }

    /**
     * The programs page asks for its filters; they open over the sections screen.
     */
    override fun onProgramsOpened() {
        replaceFragment(ProgramsFilterFragment.newInstance(), true, ProgramsFilterFragment::class.java.name)
    }

    /**
     * The filtered programs open in the results screen titled by the group.
     */
    override fun onProgramsFiltered(programs: List<Program>, groupTitle: String) {
        val fragment = BaseProgramsFilterResultsFragment.newInstance(groupTitle)
        replaceFragment(fragment, true, fragment.javaClass.name)
    }

    /**
     * The applied filters open their programs in the results screen.
     */
    override fun onApplyClick() {
        val fragment = BaseProgramsFilterResultsFragment.newInstance(getString(R.string.programs_filtering_results))
        replaceFragment(fragment, true, fragment.javaClass.name)
    }

    override fun onProgramChosen(program: Program) {
        presenter.openProgram(program)
    }

    override fun onProgramSelected2(program: Program) {
        presenter.openProgram(program)
    }

    /**
     * Pops the whole child back stack first when clearBackStack is set.
     */
    protected fun replaceChild(fragment: Fragment, clearBackStack: Boolean, tag: String, addToBackStack: Boolean) {
        if (clearBackStack) {
            childFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
        replaceFragment(fragment, addToBackStack, tag)
    }

    private fun openScreen(screen: Screen) {
        viewLifecycleOwner.lifecycleScope.launch { navigator(screen) }
    }

    companion object {
        fun newInstance(): TrainingHostFragment = TrainingsWrapperFragment()
    }
}
