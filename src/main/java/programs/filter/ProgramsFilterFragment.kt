/*
 * Shows a filter screen for training programs, with toggle buttons for difficulty, level and
 * duration, lists of instructors, labels and equipment, and an apply button that shows how many
 * programs match. Each tap is passed to the activity-scoped ProgramsFilterViewModel through
 * editFilter. The view model's state LiveData drives renderState, which enables, disables or
 * resets the buttons, rebuilds the three list adapters and updates the apply text. The
 * FilterButtonGroups object lives as long as the fragment, so onViewCreated rebinds its views and
 * onDestroyView detaches them. The parent fragment must implement ProgramsFilterFragmentListener,
 * which is told when filters are applied.
 */
package programs.filter

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.analytics2.AnalyticManager
import app.extensions.hide
import app.extensions.makeVisible
import app.viewbinding.fragmentViewBinding
import base.mvvm.BaseFragment
import javax.inject.Inject
import kotlinx.coroutines.launch
import pl.lanvovio.dietandtraining.BaseApplication
import databinding.FragmentProgramsFilterBinding
import ui.filter.adapter.EquipmentFilterAdapter
import ui.filter.adapter.InstructorFilterAdapter
import ui.filter.adapter.LabelFilterAdapter
import programs.filter.model.ButtonState
import programs.filter.model.Difficulty
import programs.filter.model.Duration
import programs.filter.model.EquipmentFilter
import programs.filter.model.FilterId
import programs.filter.model.InstructorFilter
import programs.filter.model.LabelFilter
import programs.filter.model.Level
import programs.filter.model.ProgramFilters
import programs.filter.model.equipments
import programs.filter.model.hasSelection
import programs.filter.model.levels
import programs.filter.model.toggle
import programs.filter.viewmodel.ProgramsFilterViewModel
import programs.filter.viewmodel.editFilter
import programs.filter.viewmodel.state
import ui.trainings.list.ProgramsViewState
import app.training4.Program
import resources.R

/**
 * Acts as the click listener for its own toggle buttons and the apply button, and as the selection
 * callback of the three filter adapters, so every user choice lands in one of the methods below.
 */
class ProgramsFilterFragment : BaseFragment(R.layout.fragment_programs_filter),
    View.OnClickListener,
    LabelFilterAdapter.LabelClickListener,
    InstructorFilterAdapter.InstructorClickListener,
    EquipmentFilterAdapter.EquipmentClickListener {

    /**
     * Filled by the component injection in onCreate.
     */
    @Inject
    internal lateinit var analytics2: AnalyticManager

    private val binding by fragmentViewBinding(FragmentProgramsFilterBinding::bind)
    /**
     * activityViewModels scopes the view model to the host activity, so the filter selections
     * outlive this fragment's view and this fragment.
     */
    private val viewModel by activityViewModels<ProgramsFilterViewModel> { viewModelFactory }
    /**
     * Set in onCreate from the parent fragment; onClick calls it after the apply button submits
     * the filters.
     */
    private lateinit var listener: Companion.ProgramsFilterFragmentListener
    /**
     * Created once by createFilterButtons and kept for the fragment's lifetime;
     * createFilterButtons must run before any method that reads it.
     */
    private lateinit var filterButtons: FilterButtonGroups

    /**
     * Maps a clicked view id to the filter value it toggles. onClick uses the keys to tell filter
     * buttons from other views, and selectFilterButton uses the map again to pick the group and
     * the value sent to editFilter. A new toggle button needs an entry here and in
     * createFilterButtons.
     */
    private val filterByButtonId: Map<Int, FilterId> = mapOf(
        R.id.difficultyEasy to Difficulty.EASY,
        R.id.difficultyMedium to Difficulty.MEDIUM,
        R.id.difficultyHard to Difficulty.HARD,
        R.id.levelEasy to Level.LOW,
        R.id.levelMedium to Level.MEDIUM,
        R.id.levelHard to Level.HIGH,
        R.id.durationMinimum to Duration.LOW,
        R.id.durationMinMedium to Duration.LOW_MEDIUM,
        R.id.durationMediumMax to Duration.MEDIUM_HIGH,
        R.id.durationMaximum to Duration.HIGH
    )

    companion object {
        fun newInstance() = ProgramsFilterFragment()

        // Implemented by the parent fragment; attachListener casts parentFragment to this type.
        interface ProgramsFilterFragmentListener {
            fun onApplyClick()
        }
    }

    private fun setTexts() {
        setLevelTitles()
        setCountTitles()
        setDurationTitles()
    }

    /**
     * The level button group built in createFilterButtons is bound to these tvCount views.
     */
    private fun setCountTitles() = with(binding) {
        tvCountMin.text = getString(R.string.countMinimumTitle)
        tvCountMedium.text = getString(R.string.countMediumTitle)
        tvCountMax.text = getString(R.string.countMaximumTitle)
    }

    /**
     * Sets both text and icon; the difficulty button group built in createFilterButtons is bound
     * to these tvLevel views.
     */
    private fun setLevelTitles() = with(binding) {
        tvLevelEasy.text = getString(R.string.levelEasyTitle)
        tvLevelEasy.setIcon(R.drawable.levelEasy)
        tvLevelMedium.text = getString(R.string.levelMediumTitle)
        tvLevelMedium.setIcon(R.drawable.levelMedium)
        tvLevelHard.text = getString(R.string.levelHardTitle)
        tvLevelHard.setIcon(R.drawable.levelHard)
    }

    private fun setDurationTitles() = with(binding) {
        tvDurationMin.text = getString(R.string.durationMinimumTitle)
        tvDurationMinMedium.text = getString(R.string.durationMinMediumTitle)
        tvDurationMediumMax.text = getString(R.string.durationMediumMaxTitle)
        tvDurationMax.text = getString(R.string.durationMaximumTitle)
    }

    private fun bindClickListeners() {
        binding.toolbar.toolbarIcon.setOnClickListener { activity?.onBackPressed() }
        binding.btnClear.setOnClickListener { clearFilters() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs before attachListener; if getComponentFrom returns null, the safe call
        // skips injection.
        BaseApplication.getComponentFrom(requireContext())?.inject(this)
        attachListener()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The filters are built from the programs the list has loaded before it opened this screen.
        viewModel.initFilters()
        // Both observers registered here deliver only once the view reaches STARTED, which happens
        // after this method returns, so setupViews has already created filterButtons when
        // renderState or loadFilters first runs from them.
        attachViewModel()
        setupViews()
        // loadFilters must follow setupViews because its else branch reads filterButtons.
        loadFilters()
        setupToolbar()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first.
        viewModel.onScreenResumed()
    }

    override fun onDestroyView() {
        // The button objects outlive the view, so their click listeners and views are cleared here
        // to stop them pointing at views being destroyed.
        filterButtons.extractButtons.forEach {
            it.view?.setOnClickListener(null)
            it.view = null
        }
        super.onDestroyView()
    }

    private fun attachListener() {
        try {
            listener = parentFragment as Companion.ProgramsFilterFragmentListener
        } catch (e: Exception) {
            // Any failure of the cast is rethrown as ClassCastException naming the parent,
            // including a null parent, because casting null to a non-null type also throws.
            throw ClassCastException("$parentFragment must implement ProgramFilterFragmentListener")
        }
    }

    private fun attachViewModel() {
        val flow = viewModel.uiState
        val state = Lifecycle.State.STARTED
        val owner = viewLifecycleOwner
        owner.lifecycleScope.launch {
            // repeatOnLifecycle cancels collection when the view falls below STARTED and starts it
            // again when the view returns, so onFilterChanged can run again after each return.
            owner.lifecycle.repeatOnLifecycle(state) {
                flow.collect {
                    onFilterChanged(it)
                }
            }
        }

        // renderState and showError run only while the view lifecycle is at least STARTED; the
        // observers are removed when the view is destroyed.
        viewModel.state
            .observe(viewLifecycleOwner) { renderState(it) }
        viewModel.messages
            .observe(viewLifecycleOwner, ::showError)
    }

    private fun setupViews() {
        bindClickListeners()
        setTexts()
        createFilterButtons()
        setClickListeners()
    }

    private fun createFilterButtons() {
        // On the first view every button starts OFF, and the extra group starts empty.
        if (!::filterButtons.isInitialized) {
            filterButtons = FilterButtonGroups(
                emptyMap(),
                mapOf(
                    Difficulty.EASY to FilterButton(binding.tvLevelEasy, ButtonState.OFF),
                    Difficulty.MEDIUM to FilterButton(binding.tvLevelMedium, ButtonState.OFF),
                    Difficulty.HARD to FilterButton(binding.tvLevelHard, ButtonState.OFF)
                ),
                mapOf(
                    Level.LOW to FilterButton(binding.tvCountMin, ButtonState.OFF),
                    Level.MEDIUM to FilterButton(binding.tvCountMedium, ButtonState.OFF),
                    Level.HIGH to FilterButton(binding.tvCountMax, ButtonState.OFF)
                ),
                mapOf(
                    Duration.LOW to FilterButton(binding.tvDurationMin, ButtonState.OFF),
                    Duration.LOW_MEDIUM to FilterButton(binding.tvDurationMinMedium, ButtonState.OFF),
                    Duration.MEDIUM_HIGH to FilterButton(binding.tvDurationMediumMax, ButtonState.OFF),
                    Duration.HIGH to FilterButton(binding.tvDurationMax, ButtonState.OFF)
                )
            )
        } else {
            // The buttons survive view recreation, so only their views are rebound.
            filterButtons.difficultyButtons.let { buttons ->
                buttons[Difficulty.EASY]?.view = binding.tvLevelEasy
                // Only the view field changes and each status is kept, so syncButtonStates can
                // show an earlier selection again.
                buttons[Difficulty.MEDIUM]?.view = binding.tvLevelMedium
                buttons[Difficulty.HARD]?.view = binding.tvLevelHard
            }
            filterButtons.levelButtons.let { buttons ->
                buttons[Level.LOW]?.view = binding.tvCountMin
                buttons[Level.MEDIUM]?.view = binding.tvCountMedium
                buttons[Level.HIGH]?.view = binding.tvCountMax
            }
            filterButtons.durationButtons.let { buttons ->
                buttons[Duration.LOW]?.view = binding.tvDurationMin
                buttons[Duration.LOW_MEDIUM]?.view = binding.tvDurationMinMedium
                buttons[Duration.MEDIUM_HIGH]?.view = binding.tvDurationMediumMax
                buttons[Duration.HIGH]?.view = binding.tvDurationMax
            }
        }
    }

    private fun loadFilters() {
        // A null state or null filters counts as having no filters.
        val hasFilters = viewModel.state.value?.filters?.hasElements() == true
        if (hasFilters) {
            // When filters already exist, the view model rebuilds them, and this branch does not
            // touch the buttons directly.
            viewModel.rebuildFilters()
        } else {
            // Otherwise the active program id from uiState is stored on the state (null if there
            // is none, and skipped if the state is null). The button views are then restyled from
            // their kept statuses, and the state is rendered at once instead of waiting for an
            // observer.
            viewModel.state.value?.setActiveProgramId(viewModel.uiState.value.activeProgram?.id)
            syncButtonStates()
            renderState(viewModel.state.value)
        }
    }

    private fun setupToolbar() {
        binding.toolbar.apply {
            tvTitle.text = getString(R.string.filters)
            setBarTitleVisibility(false)
            toolbarIcon.makeVisible()
        }
    }

    private fun setClickListeners() {
        // Each button view returned by extractButtons routes its clicks to onClick, as does the
        // apply button.
        filterButtons.extractButtons.forEach { it.view?.setOnClickListener(this@ProgramsFilterFragment) }
        binding.btnApply.setOnClickListener(this)
    }

    /**
     * Used when no program matches, so an empty result cannot be applied.
     */
    private fun disableApplyButton() {
        binding.btnApply.apply {
            isEnabled = false
            text = getString(R.string.applyDisabled)
        }
    }

    private fun clearFilters() = viewModel.clearFilters()

    /**
     * Any non-null emission reruns loadFilters; the emitted value is used only as a null check,
     * because loadFilters reads the view model itself.
     */
    private fun onFilterChanged(filterState: ProgramsViewState?) {
        filterState?.apply {
            loadFilters()
        }
    }

    private fun selectFilterButton(view: View): FilterButton? {
        // The id picks the group and filterByButtonId gives the key. Every id in filterByButtonId
        // is covered by a branch here, and onClick calls this only for those ids, so the else
        // branch and the !! are never reached from onClick.
        val button = when (view.id) {
            R.id.difficultyEasy, R.id.difficultyMedium, R.id.difficultyHard ->
                filterButtons.difficultyButtons.getValue(filterByButtonId.getValue(view.id))
            R.id.levelEasy, R.id.levelMedium, R.id.levelHard ->
                filterButtons.levelButtons.getValue(filterByButtonId.getValue(view.id))
            R.id.durationMinimum,
            R.id.durationMinMedium,
            R.id.durationMediumMax,
            R.id.durationMaximum ->
                filterButtons.durationButtons.getValue(filterByButtonId.getValue(view.id))
            else -> null
        }!!
        // A disabled button that is not selected cannot be switched on.
        if (button.status == ButtonState.OFF && button.view?.isEnabled == false) {
            // Returning null leaves both the view model and the button status unchanged.
            return null
        }
        // The view model is told before onClick flips the status. For example, tapping an enabled
        // durationMinimum button that is OFF sends Duration.LOW to editFilter, then onClick
        // toggles the button to ON and styles it as selected.
        viewModel.editFilter(filterByButtonId.getValue(view.id))
        return button
    }

    override fun onClick(view: View) {
        val button = when {
            view.id == R.id.btnApply -> {
                // Submitting runs before the parent is notified; returning null skips any button
                // restyle.
                viewModel.submitFilters()
                listener.onApplyClick()
                null
            }
            filterByButtonId.containsKey(view.id) -> selectFilterButton(view)
            else -> null
        }
        // Toggles and restyles only when a filter button was returned. Apply clicks, unknown ids
        // and refused disabled buttons give null and change nothing here.
        setFilterButtonState(button?.apply { status = status.toggle() })
    }

    override fun onLabelSelected(label: LabelFilter) {
        // List selections go straight to the view model and keep no local state; the adapters are
        // rebuilt on the next renderState.
        viewModel.editFilter(label)
    }

    override fun onInstructorSelected(instructor: InstructorFilter) {
        viewModel.editFilter(instructor)
    }

    override fun onFilterSelected(equipment: EquipmentFilter) {
        viewModel.editFilter(equipment)
    }

    /**
     * Fully clears a button: enabled, not active, restyled and with status OFF, so
     * selectFilterButton will accept a tap on it.
     */
    private fun resetButton(button: FilterButton) {
        button.view?.apply {
            enable()
            deactivate()
            restyle()
        }
        button.status = ButtonState.OFF
    }

    private fun updateCount(filtered: List<Program>) {
        // An empty list disables apply even after resetFilterButtons has enabled it. For example,
        // with no selection and 0 programs, showFilterCount(0) enables the button, then this
        // branch disables it.
        if (filtered.isNotEmpty()) {
            showFilterCount(filtered.size)
        } else {
            disableApplyButton()
        }
    }

    private fun updateAdapters(
        filters: ProgramFilters,
        selectedFilters: ProgramFilters,
        unavailableFilters: ProgramFilters
    ) {
        setAdapters(filters, selectedFilters, unavailableFilters)
    }

    private fun setAdapters(
        filters: ProgramFilters,
        selectedFilters: ProgramFilters,
        unavailableFilters: ProgramFilters
    ) {
        // New adapters are built on every render instead of being updated; instructors and
        // equipment are sorted by name, while labels keep their given order.
        val instructorAdapter = InstructorFilterAdapter(
            filters.instructors.sortedBy { it.name },
            unavailableFilters.instructors,
            selectedFilters.instructors,
            this@ProgramsFilterFragment
        )
        binding.rvInstructors.adapter = instructorAdapter
        val labelAdapter = LabelFilterAdapter(
            filters.labels,
            unavailableFilters.labels,
            selectedFilters.labels,
            this@ProgramsFilterFragment
        )
        binding.rvLabels.adapter = labelAdapter
        val equipmentAdapter = EquipmentFilterAdapter(
            filters.equipments.sortedBy { it.name },
            unavailableFilters.equipments,
            selectedFilters.equipments,
            this@ProgramsFilterFragment
        )
        binding.rvEquipments.adapter = equipmentAdapter
    }

    private fun syncButtonStates() {
        // Restyles each button from its stored status only; enablement is not changed.
        filterButtons.extractButtons
            .forEach { setFilterButtonState(it) }
    }

    private fun deselectFilter(button: FilterButton) {
        button.view?.apply {
            deactivate()
            restyle()
        }
    }

    private fun selectFilter(button: FilterButton) {
        button.view?.apply {
            activate()
            restyle()
        }
    }

    /**
     * Accepts null so onClick can pass the result of selectFilterButton directly.
     */
    private fun setFilterButtonState(button: FilterButton?) {
        button?.apply {
            when (status) {
                ButtonState.OFF -> deselectFilter(this)
                ButtonState.ON -> selectFilter(this)
            }
        }
    }

    private fun showFilterCount(count: Int) {
        binding.btnApply.apply {
            // The showResults string is formatted with the count as its argument.
            text = getString(R.string.showResults, count)
            isEnabled = true
        }
    }

    /**
     * Called only when something is selected. Because renderState enables the available set before
     * disabling the unavailable set, a value found in both ends up disabled.
     */
    private fun enableAvailableButtons(filters: ProgramFilters) {
        enableDifficultyButtons(filters)
        enableLevelButtons(filters)
        enableDurationButtons(filters)
    }

    private fun enableLevelButtons(filters: ProgramFilters) {
        // Only values listed in the filters are touched; a button whose value is absent keeps its
        // current enabled state.
        filters.levels.forEach {
            filterButtons.levelButtons[it]?.view?.apply {
                enable()
                restyle()
            }
        }
    }

    private fun enableDifficultyButtons(filters: ProgramFilters) {
        filters.difficulties.forEach {
            filterButtons.difficultyButtons[it]?.view?.apply {
                enable()
                restyle()
            }
        }
    }

    private fun enableDurationButtons(filters: ProgramFilters) {
        filters.durations.forEach {
            filterButtons.durationButtons[it]?.view?.apply {
                enable()
                restyle()
            }
        }
    }

    private fun disableUnavailableButtons(filters: ProgramFilters) {
        disableDifficultyButtons(filters)
        disableLevelButtons(filters)
        disableDurationButtons(filters)
    }

    private fun disableLevelButtons(filters: ProgramFilters) {
        filters.levels.forEach {
            filterButtons.levelButtons[it]?.view?.apply {
                disable()
                restyle()
            }
        }
    }

    private fun disableDifficultyButtons(filters: ProgramFilters) {
        filters.difficulties.forEach {
            filterButtons.difficultyButtons[it]?.view?.apply {
                disable()
                restyle()
            }
        }
    }

    private fun disableDurationButtons(filters: ProgramFilters) {
        filters.durations.forEach {
            filterButtons.durationButtons[it]?.view?.apply {
                disable()
                restyle()
            }
        }
    }

    /**
     * A null state is ignored. With a selection, buttons are enabled or disabled by availability
     * and keep their statuses. Without a selection, every button is reset first. Either way the
     * adapters are rebuilt, and updateCount runs last, so its result overrides the count set by
     * resetFilterButtons.
     */
    private fun renderState(state: ProgramsFilterState?) {
        state?.apply {
            if (selectedFilters.hasSelection()) {
                updateAdapters(
                    this.filters,
                    this.selectedFilters,
                    this.unavailableFilters
                )
                enableAvailableButtons(availableFilters)
                disableUnavailableButtons(unavailableFilters)
                showClearButton()
            } else {
                resetFilterButtons(programs.size)
                updateAdapters(
                    this.filters,
                    this.selectedFilters,
                    this.unavailableFilters
                )
                hideClearButton()
            }
            updateCount(programs)
        }
    }

    private fun resetFilterButtons(count: Int) {
        // Sets the apply text before resetting. For example, with 12 programs and no selection the
        // results text shows 12, then every button in all four groups becomes enabled and OFF.
        showFilterCount(count)
        (filterButtons.extraButtons.values +
            filterButtons.difficultyButtons.values +
            filterButtons.levelButtons.values +
            filterButtons.durationButtons.values)
            .forEach { resetButton(it) }
    }

    private fun showClearButton() {
        binding.btnClear.makeVisible()
    }

    private fun hideClearButton() {
        binding.btnClear.hide()
    }
}
