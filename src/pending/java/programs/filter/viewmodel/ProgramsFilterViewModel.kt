package programs.filter.viewmodel

import ui.trainings.list.ProgramsViewModel

/** The filter screen shares the program list's view model, so both see one selection. */
typealias ProgramsFilterViewModel = ProgramsViewModel
