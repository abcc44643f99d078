package programs.filter.viewmodel

import androidx.lifecycle.LiveData
import programs.filter.ProgramsFilterState
import programs.filter.model.FilterId
import ui.trainings.list.ProgramsViewModel

/** The filter screen shares the program list's view model, so both see one selection. */
typealias ProgramsFilterViewModel = ProgramsViewModel

val ProgramsFilterViewModel.state: LiveData<ProgramsFilterState>
    get() = filtersLiveData

fun ProgramsFilterViewModel.editFilter(filter: FilterId) = toggleFilter(filter)
