package programs.filter

import app.training4.Program
import ui.trainings.model.filters.TrainingFilters

/** What the filter screens show: the selection being edited, the options and the matching programs. */
class ProgramsFilterState {
    /** The selection being edited; toggles change it in place. */
    var filters = TrainingFilters()
        private set
    var initialFilters = TrainingFilters()
        private set
    var currentFilters = TrainingFilters()
        private set
    var selectedFilters = TrainingFilters()
        private set
    var programs: List<Program> = emptyList()
        private set
    var activeProgramId: Int? = null
        private set

    /** The options the shown programs still offer. */
    val availableFilters: TrainingFilters
        get() = TrainingFilters.of(programs)

    /** The options of the full list that none of the shown programs offers. */
    val unavailableFilters: TrainingFilters
        get() = initialFilters - availableFilters

    fun setFilters(filters: TrainingFilters) {
        this.filters = filters.copy()
    }

    fun setInitialFilters(filters: TrainingFilters) {
        initialFilters = filters.copy()
    }

    fun setCurrentFilters(filters: TrainingFilters) {
        currentFilters = filters.copy()
    }

    fun setSelectedFilters(filters: TrainingFilters) {
        selectedFilters = filters.copy()
    }

    fun setPrograms(programs: List<Program>) {
        this.programs = programs
    }

    fun setActiveProgramId(id: Int?) {
        activeProgramId = id
    }
}
