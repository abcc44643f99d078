/*
 * Loads training programs into a StateFlow-backed view state and drives a filter screen through
 * LiveData. getPrograms reads the cached result on every call and calls fetchProgram only when a
 * refresh is requested or pending. Both paths go through updateState, which hides the active
 * program while the ended flag is set. initFilters must run after programs load and before any
 * toggle, because it creates the lateinit filter that rebuildFilters uses. Most public handlers
 * just log a route or analytics event, and logout events clear the active program and force the
 * next load to fetch again.
 */
package ui.trainings.list

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics2.AnalyticsEvent
import app.domain.UseCase
import app.mapper.TrainingRepository
import app.navigation2.NavigationFlowUseCase
import app.training.TrainingRoutes
import app.training.submit.AllTrainingsCompletedCheck
import app.training.submit.IsTrainingFiltersEnabled
import app.ui2.DownloadState
import base.mvvm.BaseViewModel
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import programs.filter.ProgramsFilter
import programs.filter.ProgramsFilterState
import app.training4.Program
import app.training4.ProgramCategory
import programs.model.ProgramsResult
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import ui.trainings.model.filters.TrainingFilter
import ui.trainings.model.filters.TrainingFilters
import ui.trainings.model.filters.TrainingFiltersDays
import ui.trainings.model.filters.TrainingFiltersDifficulty
import ui.trainings.model.filters.TrainingFiltersDuration
import ui.trainings.model.filters.TrainingFiltersEquipment
import ui.trainings.model.filters.TrainingFiltersInstructor
import ui.trainings.model.filters.TrainingFiltersLabel
import ui.trainings.model.filters.TrainingFiltersLocation
import ui.trainings.model.filters.TrainingFiltersType

abstract class BaseProgramsViewModel(
    private val trainingsDataService: TrainingRepository,
    private val checkIfTrainingProgramEnded: AllTrainingsCompletedCheck,
    private val checkIfFiltersEnabled: IsTrainingFiltersEnabled,
    getLogoutEventUseCase: NavigationFlowUseCase,
) : BaseViewModel() {

    /**
     * Replaced as a whole on every load step; uiState exposes it read-only.
     */
    private val state = MutableStateFlow(ProgramsViewState())

    val uiState: StateFlow<ProgramsViewState>
        get() = state

    /**
     * The toggles mutate its inner filter lists in place, so the value is reassigned after each
     * change to notify observers.
     */
    val filtersLiveData = MutableLiveData(ProgramsFilterState())

    /**
     * Assigned only in initFilters; reading it earlier throws
     * UninitializedPropertyAccessException, so rebuildFilters and every toggle depend on that
     * call.
     */
    private lateinit var filter: ProgramsFilter
    var programs: List<ProgramCategory> = listOf()
        private set

    private var activeProgram: Program? = null
    /**
     * While true, updateState drops the result's active program, so the view state carries none
     * until selectActiveProgram clears the flag.
     */
    private var programEnded: Boolean = false

    private val filtersEnabled: Boolean by lazy {
        checkIfFiltersEnabled()
    }

    // Forces a fresh download on the next getPrograms call
    private var refreshPending = true

    init {
        // Runs the ended check with no result, so a change there only updates the flag and the
        // next updateState applies it.
        checkIfTrainingProgramEnded()
        getPrograms()

        // After logout the current view state is left as is, but the next load hides the active
        // program and forces a fetch.
        getLogoutEventUseCase.execute()
            .onEach {
                activeProgram = null
                programEnded = true
                refreshPending = true
            }
            .launchIn(viewModelScope)
    }

    fun initFilters() {
        // Built from the programs in view state at call time; a later load does not rebuild it.
        filter = ProgramsFilter(state.value.programs)
        // The same state object is mutated and reassigned so observers fire; its initial and
        // current filters both start as the full option set.
        filtersLiveData.value = filtersLiveData.value?.apply {
            setInitialFilters(filter.filters)
            setFilters(filter.filters)
            setPrograms(state.value.programs.toList())
            setActiveProgramId(state.value.activeProgram?.id)
        }
    }

    fun getPrograms(refresh: Boolean = false) {
        // A second call during a download is ignored, including the forced refresh from
        // selectActiveProgram.
        if (state.value.state == DownloadState.DOWNLOADING) return

        // On the first call or after an error, the view is reset to an empty downloading state and
        // a fetch is forced; a successful state keeps its content while refreshing.
        if (state.value.state != DownloadState.SUCCESS) {
            state.value = ProgramsViewState(state = DownloadState.DOWNLOADING)
            refreshPending = true
        }

        // The cache is read on every call, so the view can fill before the fetch returns.
        subscribeToTrainings()

        if (refresh || refreshPending) {
            // Cleared before fetching, so a later call without refresh reads only the cache.
            refreshPending = false
            subscribeToPrograms()
        }
    }

    fun rebuildFilters() {
        // Uses the user's current selection as input; the result supplies the program list and the
        // options shown next.
        with(filtersLiveData.value!!.filters) {
            val result = filter.applyFilters(this)

            filtersLiveData.value = filtersLiveData.value?.apply {
                setPrograms(result.programs.toList())
                setFilters(result.filters)
                // Each category joins the full option list from initFilters with the options left
                // after filtering.
                setSelectedFilters(
                    TrainingFilters(
                        locations = (filter.filters.locations + result.filters.locations).toList(),
                        difficulties = (filter.filters.difficulties + result.filters.difficulties).toList(),
                        instructors = (filter.filters.instructors + result.filters.instructors).toList(),
                        labels = (filter.filters.labels + result.filters.labels).toList(),
                        days = (filter.filters.days + result.filters.days).toList(),
                        durations = (filter.filters.durations + result.filters.durations).toList(),
                        equipment = (filter.filters.equipment + result.filters.equipment).toList(),
                        types = (filter.filters.types + result.filters.types).toList()
                    )
                )
            }
        }
    }

    private fun subscribeToTrainings() {
        trainingsDataService.loadCachedProgram { result: ProgramsResult? ->
            result?.let { cachedResult ->
                updateState(cachedResult)
            }
        }.also { addDisposable(it) }
    }

    private fun subscribeToPrograms() {
        trainingsDataService.fetchProgram({ result: ProgramsResult? ->
            result?.let { programsResult ->
                updateState(programsResult)
                // Rechecks the ended flag with this result, so the view is rebuilt if the flag
                // flipped.
                checkIfTrainingProgramEnded(programsResult)
            } ?: run {
                // A null result and a failed fetch both end in an empty error state that discards
                // loaded programs; the next getPrograms then resets to downloading and fetches
                // again.
                state.value = ProgramsViewState(state = DownloadState.ERROR)
            }
        }, {
            state.value = ProgramsViewState(state = DownloadState.ERROR)
        })
            .also {
                addDisposable(it)
            }
    }

    /**
     * Adds the option if absent, otherwise removes it, then refilters; the toggles below follow
     * the same pattern for their own filter type.
     */
    private fun MutableList<TrainingFiltersDays>.toggleDays(days: TrainingFiltersDays) {
        if (days !in this) this += days else this -= days

        rebuildFilters()
    }

    private fun MutableList<TrainingFiltersDifficulty>.toggleDifficulty(difficulty: TrainingFiltersDifficulty) {
        if (difficulty !in this) this += difficulty else this -= difficulty

        rebuildFilters()
    }

    private fun MutableList<TrainingFiltersDuration>.toggleDuration(duration: TrainingFiltersDuration) {
        if (duration !in this) this += duration else this -= duration

        rebuildFilters()
    }

    private fun MutableList<TrainingFiltersEquipment>.toggleEquipment(equipment: TrainingFiltersEquipment) {
        if (equipment !in this) this += equipment else this -= equipment

        rebuildFilters()
    }

    private fun MutableList<TrainingFiltersInstructor>.toggleInstructor(trainer: TrainingFiltersInstructor) {
        if (trainer !in this) this += trainer else this -= trainer

        rebuildFilters()
    }

    private fun MutableList<TrainingFiltersLabel>.toggleLabel(label: TrainingFiltersLabel) {
        if (label !in this) this += label else this -= label

        rebuildFilters()
    }

    private fun MutableList<TrainingFiltersLocation>.toggleLocation(location: TrainingFiltersLocation) {
        if (location !in this) this += location else this -= location

        rebuildFilters()
    }

    private fun MutableList<TrainingFiltersType>.toggleType(type: TrainingFiltersType) {
        if (type !in this) this += type else this -= type

        rebuildFilters()
    }

    private fun updateState(result: ProgramsResult) {
        programs = result.categories

        // While the ended flag is set, the active program is cleared even if the result names one.
        activeProgram = if (!programEnded) {
            result.activeProgram
        } else {
            null
        }

        // Keeps the first program of each id, e.g. a program with id 7 listed in two categories
        // appears once, taken from the earlier category.
        val filteredPrograms = programs.flatMap { category -> category.programs }
            .distinctBy {
                it.id
            }

        // Positional arguments: active program, categories, the deduplicated list, then SUCCESS.
        state.value = ProgramsViewState(activeProgram, programs, filteredPrograms, DownloadState.SUCCESS)
    }

    private fun checkIfTrainingProgramEnded(result: ProgramsResult? = null) {
        // The result is delivered on the main thread before the flag and state are touched.
        checkIfTrainingProgramEnded.run(UseCase.None())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy { programEndedResult ->
                if (programEnded != programEndedResult) {
                    // Only a change in the flag acts; when a result was passed in, the view is
                    // rebuilt so the active program appears or disappears.
                    programEnded = programEndedResult
                    if (result != null) {
                        updateState(result)
                    }
                }
            }.also {
                addDisposable(it)
            }
    }

    fun openTraining(id: String) {
        logEvent(TrainingRoutes.CategoryTypeDetailsScreen(id))
    }

    fun dispatchEvent(event: AnalyticsEvent) {
        logEvent(event)
    }

    fun submitFilters() {
        with(filtersLiveData.value!!.filters) {
            logEvent(
                TrainingRoutes.TrainingFilterScreenLists(
                    this.locations.map {
                        // A location named HOME_GYM is logged as homegym; difficulty names are
                        // only lowercased, and instructors are sent by id.
                        it.name.lowercase(Locale.getDefault()).replace("_", "")
                    },
                    this.difficulties.map {
                        it.name.lowercase(Locale.getDefault())
                    },
                    this.instructors.map { it.id }
                )
            )
        }
    }

    fun onScreenResumed() = logEvent(TrainingRoutes.TrainingsFilterScreen)

    fun handleNoArgEvent() {
        logEvent(TrainingRoutes.TrainingsSearchScreen)
    }

    fun onInfoClick(id: String) {
        logEvent(TrainingRoutes.CategoryTypeScreen(id))
    }

    fun onProgramSelected(id: Int) {
        // The flag is true only when this id matches the active program; with no active program it
        // is false.
        logEvent(TrainingRoutes.TrainingPreselectScreen(id, activeProgram?.id == id))
    }

    fun onNoArgClick() {
        logEvent(TrainingRoutes.TrainingsOverviewScreen)
    }

    fun onProgramDetails(id: Int) {
        logEvent(TrainingRoutes.TrainingPreselectEventScreen(id, activeProgram?.id == id))
    }

    fun toggleFilter(filter: TrainingFilter) {
        with(filtersLiveData.value!!.filters) {
            // Each branch mutates the matching list inside the current filter state and refilters.
            when (filter) {
                is TrainingFiltersLocation -> {
                    locations.toggleLocation(filter)
                }

                is TrainingFiltersDifficulty -> {
                    difficulties.toggleDifficulty(filter)
                }

                is TrainingFiltersInstructor -> {
                    instructors.toggleInstructor(filter)
                }

                is TrainingFiltersLabel -> {
                    labels.toggleLabel(filter)
                }

                is TrainingFiltersDays -> {
                    days.toggleDays(filter)
                }

                is TrainingFiltersDuration -> {
                    durations.toggleDuration(filter)
                }

                is TrainingFiltersEquipment -> {
                    equipment.toggleEquipment(filter)
                }

                is TrainingFiltersType -> {
                    types.toggleType(filter)
                }
            }
            // Logs the selection after every toggle, not only on an explicit submit.
            submitFilters()
        }
    }

    fun selectActiveProgram(activeProgram: Program) {
        // Making a program active also clears the ended flag, so later loads keep it.
        this.activeProgram = activeProgram

        if (this.programEnded) {
            this.programEnded = false
        }

        // Updates the visible state at once, before the forced fetch returns.
        state.value = state.value.copy(activeProgram = activeProgram)

        // Forced refresh, ignored if a download is already running.
        getPrograms(true)
    }

    fun clearFilters() {
        // Empties the selection lists in place before the state is reset and reassigned.
        filtersLiveData.value!!.filters.clear()
        filtersLiveData.value = filtersLiveData.value?.apply {
            setCurrentFilters(TrainingFilters())
            setSelectedFilters(TrainingFilters())
            // Shows the full loaded program list again.
            setPrograms(state.value.programs.toList())
        }
    }
}
