/*
 * Shows training programs grouped by category in a RecyclerView, driven by a ProgramsViewModel
 * shared across the activity. In onCreate the parent fragment is bound as the navigation listener.
 * onViewCreated wires the retry button and the subclass views, starts collecting uiState, then
 * clears filters and requests programs. Each SUCCESS state hides the progress view, applies the
 * active program, hands the categories to the subclass to render, and then runs any one-shot
 * forward subscreen stored in the arguments. Navigation such as opening a program, showing results
 * or opening filters goes out through ProgramsFragmentListener.
 */
package ui.trainings.list

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.transition.Fade
import androidx.transition.TransitionManager
import app.R
import autoclear.autoClearedValue
import databinding.FragmentProgramsBinding
import app.training.TrainingRoutes.TrainingsFilterScreen
import app.extensions.hide
import app.extensions.makeVisible
import app.extensions.observeLiveData
import app.cyneren.CategoryListAdapter as BaseTrainingProgramAdvancedAdapter
import app.cyneren.ProgramAdapter
import app.cyneren.ProgramListAdapter
import app.cyneren.ProgramsAdapter
import app.ui2.DownloadState
import app.viewbinding.fragmentViewBinding
import base.mvvm.BaseFragment
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import app.training4.NotificationList
import app.training4.Program
import app.training4.ProgramCategory
import app.difficulty.Difficulty
import programs.tags.Location
import programs.tags.ProgramTagUtils

/**
 * Subclasses must implement openProgramDetails and updateCategories, usually by calling
 * showCategories. The fragment must be hosted inside a parent fragment that implements
 * ProgramsFragmentListener, or onCreate throws.
 */
abstract class BaseProgramsFragment :
    BaseFragment(R.layout.fragment_programs),
    ProgramAdapter.ProgramListener,
    BaseTrainingProgramAdvancedAdapter.Companion.Listener {

    protected val binding by fragmentViewBinding(FragmentProgramsBinding::bind)
    /**
     * Because the view model is scoped to the activity, the active program and filter state
     * outlive this fragment's view.
     */
    protected val viewModel by activityViewModels<ProgramsViewModel> { viewModelFactory }

    private var filterAdapter: ProgramListAdapter? = null
    /**
     * The adapter is built with this fragment as its listener; showCategories checks the
     * RecyclerView's adapter type to decide whether to attach it.
     */
    private val advancedAdapter: BaseTrainingProgramAdvancedAdapter by autoClearedValue { ProgramsAdapter(this) }

    /**
     * Assigned in onCreate, so any access before onCreate fails as an uninitialized lateinit.
     */
    protected lateinit var listener: ProgramsFragmentListener

    protected open fun setupViews() {
    }

    protected open fun setupRetryButton() {
        // A retry does the same work as the first load: it clears the filters and fetches again.
        binding.noNetworkLayout.btnRetry.setOnClickListener(::onRetryClick)
    }

    override fun onStart() {
        super.onStart()
        // This runs on every start, including a return from the background, apart from the
        // getPrograms call made in onViewCreated.
        startLoading()
    }

    protected open fun startLoading() {
        viewModel.openPrograms()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRetryButton()
        setupViews()
        // The collector only runs once the view reaches STARTED, after refreshPrograms has already
        // fired. uiState exposes a current value, so the collector still receives the latest state
        // when it begins.
        attachViewModel()
        refreshPrograms()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        attachListener()
    }

    override fun onDestroyView() {
        filterAdapter = null
        super.onDestroyView()
    }

    private fun attachListener() {
        listener = try {
            // A null parent fails the cast as well; either failure is rethrown as
            // ClassCastException.
            parentFragment as ProgramsFragmentListener
        } catch (e: Exception) {
            throw ClassCastException("$parentFragment must implement ProgramListFragmentListener")
        }
    }

    private fun attachViewModel() {
        viewModel.apply {
            viewLifecycleOwner.lifecycleScope.launch {
                // Collection is cancelled below STARTED and restarted on return, so state is never
                // rendered into a stopped view.
                viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    uiState.collect(::handleState)
                }
            }

            // Observation is tied to the view lifecycle, so it ends when the view is destroyed.
            viewLifecycleOwner.observeLiveData(messages, ::showError)
        }
    }

    protected open fun onNoProgramSelected() {
    }

    private fun handleForwardSubscreen() {
        // The null check comes first because requireArguments throws when there are no arguments.
        if (arguments == null
            || !requireArguments().containsKey("extra_forward_subscreen")
        ) {
            return
        }
        when (requireArguments().getString("extra_forward_subscreen")) {
            "subscreen_results" -> showResults()
            "subscreen_program" -> {
                // getInt returns 0 when the key is missing. If no program matches, nothing opens,
                // but the arguments are still cleared.
                val program = findProgramById(requireArguments().getInt("extra_program_id"))
                if (program != null) {
                    onProgramSelected(program)
                }
            }
            "subscreen_filters" -> openFilters()
        }
        // Clearing makes the routing one-shot, so later SUCCESS states from a restart or retry do
        // not navigate again. Unknown subscreen values are cleared too.
        requireArguments().clear()
    }

    /**
     * Searches every category in order and returns the first program whose id matches, so a
     * program listed under several categories resolves to its first occurrence.
     */
    private fun findProgramById(id: Int): Program? =
        viewModel.programs.flatMap { it.programs }.find { it.id == id }

    private fun filterPrograms(predicate: (Program) -> Boolean): List<Program> =
        viewModel.programs.flatMap { it.programs.filter(predicate) }.distinct()

    private fun refreshPrograms() {
        viewModel.clearFilters()
        viewModel.getPrograms()
    }

    protected open fun onProgramShown() {
    }

    private fun selectProgram(program: Program?) {
        if (program != null) {
            openProgramDetails(program)
            onProgramShown()
        } else {
            onNoProgramSelected()
        }
    }

    private fun showResults() {
        val subscreenId = requireArguments().getString("subscreen_id")
        // Duration buckets by average minutes: 45 falls in medium, 46 in high, 29 in low. A
        // negative average matches none of them. A null or unknown subscreen_id yields an empty
        // list.
        val programs = when (subscreenId) {
            "results_location_homegym" -> filterPrograms {
                ProgramTagUtils.tagOf(it)?.let(ProgramTagUtils::locationOf) == Location.HOME_GYM
            }
            "results_duration_high" -> filterPrograms { it.getAverageDurationMinutes() >= 46 }
            "results_duration_medium" -> filterPrograms { it.getAverageDurationMinutes() in 30..45 }
            "results_duration_low" -> filterPrograms { it.getAverageDurationMinutes() in 0..29 }
            "results_difficulty_medium" -> filterPrograms { it.difficulty === Difficulty.MEDIUM }
            "results_difficulty_easy" -> filterPrograms { it.difficulty === Difficulty.EASY }
            "results_difficulty_hard" -> filterPrograms { it.difficulty === Difficulty.HARD }
            "results_location_home" -> filterPrograms {
                ProgramTagUtils.tagOf(it)?.let(ProgramTagUtils::locationOf) == Location.HOME
            }
            "results_location_gym" -> filterPrograms {
                ProgramTagUtils.tagOf(it)?.let(ProgramTagUtils::locationOf) == Location.GYM
            }
            else -> emptyList()
        }

        // Location results are titled with the tag name of the first result, and with an empty
        // string when there are no results. Every other filter uses a generic title.
        val filterName = when (subscreenId) {
            "results_location_homegym", "results_location_home", "results_location_gym" ->
                programs.firstOrNull()
                    ?.let { ProgramTagUtils.tagOf(it) }
                    ?.let(ProgramTagUtils::nameOf)
                    ?: ""
            else -> getString(R.string.title_programs_filtering_results)
        }
        showPrograms(programs, filterName)
    }

    private fun handleState(state: ProgramsViewState?) {
        // A null state and any other DownloadState value are ignored.
        when (state?.state) {
            DownloadState.DOWNLOADING -> showLoading()
            DownloadState.SUCCESS -> showSuccess(state)
            DownloadState.ERROR -> showError()
            else -> Unit
        }
    }

    private fun showError() {
        hideProgress()
        showNoNetwork()
    }

    private fun showLoading() {
        showProgress()
        hideNoNetwork()
    }

    private fun hideProgress() {
        binding.viewProgress.hide()
    }

    private fun showProgress() {
        binding.viewProgress.makeVisible()
    }

    private fun hideNoNetwork() {
        // The delayed transition must start before the visibility change so that the change
        // animates as a fade.
        TransitionManager.beginDelayedTransition(binding.container, Fade(Fade.OUT))
        binding.noNetworkLayout.root.hide()
    }

    private fun showNoNetwork() {
        TransitionManager.beginDelayedTransition(binding.container, Fade(Fade.IN))
        binding.noNetworkLayout.root.makeVisible()
    }

    private fun showSuccess(state: ProgramsViewState) {
        // The progress view stays visible when a success arrives with no categories. The
        // no-network view is not touched here; only the DOWNLOADING state hides it.
        if (state.categories.isNotEmpty()) {
            hideProgress()
        }
        // Selection and rendering happen before the forward subscreen is handled, so any
        // navigation it triggers happens after the list has been updated.
        selectProgram(state.activeProgram)
        updateCategories(state.activeProgram?.id, state.categories)
        handleForwardSubscreen()
    }

    private fun onRetryClick(view: View) {
        refreshPrograms()
    }

    abstract fun openProgramDetails(program: Program)

    abstract fun updateCategories(
        activeProgramId: Int?,
        categories: List<ProgramCategory>
    )

    private fun showPrograms(programs: List<Program>, filterName: String) {
        (viewModel.filtersLiveData.value)?.run {
            setPrograms(programs.toList())
            setActiveProgramId(viewModel.uiState.value!!.activeProgram?.id)
        }
        listener.showPrograms(programs, filterName)
    }

    private fun openFilters() {
        listener.openFilters()
    }

    protected fun openFiltersIfLoaded() {
        // Until programs have loaded, this does nothing.
        if (viewModel.programs.isNotEmpty()) {
            openFilters()
        }
    }

    protected fun showCategories(
        activeProgramId: Int?,
        categories: List<ProgramCategory>
    ) {
        binding.rvPrograms.apply {
            advancedAdapter.setCategories(activeProgramId, categories)
            // The layout manager and adapter are set only on the first call, so later updates keep
            // the existing scroll position.
            if (adapter !is BaseTrainingProgramAdvancedAdapter) {
                layoutManager = LinearLayoutManager(context)
                adapter = advancedAdapter
            }
        }
    }

    protected fun scrollToTopOnUpdate(list: NotificationList?) {
        // setProgramData reports whether the data changed.
        val listChanged = advancedAdapter.setProgramData(list)
        binding.rvPrograms.apply {
            val manager = layoutManager as LinearLayoutManager?
            val position =
                manager?.findFirstCompletelyVisibleItemPosition()
            // Jumps to the top only when the data changed and item 0 was fully visible, which
            // keeps newly inserted top items in view. A user who has scrolled down stays where
            // they are, and a return of -1 (nothing fully visible) also skips the jump.
            if (listChanged && position != null && position == 0) {
                layoutManager?.scrollToPosition(0)
            }
        }
    }

    override fun onProgramSelected(program: Program) {
        // The selection is recorded in the view model before navigating, so selectedPosition
        // reflects it.
        viewModel.onProgramSelected(program.id)
        listener.openProgram(program)
    }

    override fun onProgramClick(programId: Int) {
        // An id that matches no program is ignored.
        findProgramById(programId)?.let { listener.openProgram(it) }
    }

    override fun onAddClicked() {
        viewModel.dispatchEvent(TrainingsFilterScreen)
        openFiltersIfLoaded()
    }

    override fun onNotificationClick(id: Int) {
        /* NO-OP */
    }

    override fun onProgramsChanged(programs: List<Program>) {
        // Uses the location id of the first program's tag. It is an empty string when the list is
        // empty or the program has no tag or location.
        val info = programs.firstOrNull()?.let { ProgramTagUtils.tagOf(it) }?.let(ProgramTagUtils::locationOf)?.id ?: ""
        viewModel.onInfoClick(info)
        showPrograms(
            programs,
            getString(
                R.string.tv_title_location_programs,
                programs.firstOrNull()
                    ?.let { ProgramTagUtils.tagOf(it) }
                    ?.let(ProgramTagUtils::nameOf)
            )
        )
    }

    /**
     * Returns the active program's id, not an adapter index, and -1 when there is no state or no
     * active program.
     */
    override val selectedPosition: Int
        get() = viewModel.uiState.value?.activeProgram?.id ?: -1

    companion object {

        interface ProgramsFragmentListener {
            fun showPrograms(programs: List<Program>, filterName: String)

            fun openFilters()

            fun openProgram(program: Program)
        }

        /**
         * Created without arguments, so handleForwardSubscreen returns at once.
         */
        fun createDefault(): TrainingNotificationsFragment {
            return TrainingNotificationsFragment()
        }

        /**
         * forwardSubscreen should be one of the values matched in handleForwardSubscreen. id is
         * stored as subscreen_id, which selects the filter in showResults.
         */
        fun createForSubscreen(
            forwardSubscreen: String,
            id: String?
        ): TrainingNotificationsFragment {
            return TrainingNotificationsFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("extra_back_button_visibility", false)
                    putString("extra_forward_subscreen", forwardSubscreen)
                    putString("subscreen_id", id)
                }
            }
        }

        /**
         * The program id is read back with getInt and looked up across all categories once
         * programs load.
         */
        fun createForProgram(programId: Int): TrainingNotificationsFragment {
            return TrainingNotificationsFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("extra_back_button_visibility", false)
                    putString("extra_forward_subscreen", "subscreen_program")
                    putInt("extra_program_id", programId)
                }
            }
        }
    }
}
