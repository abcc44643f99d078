package programs.filter

import app.training4.Program
import ui.trainings.model.filters.TrainingFilters

/** Narrows a fixed program list by a selection of filters. */
class ProgramsFilter(private val programs: List<Program>) {

    /** Every option the programs offer. */
    val filters: TrainingFilters = TrainingFilters.of(programs)

    /** The programs matching the selection, and the options those programs still offer. */
    fun applyFilters(selection: TrainingFilters): Result {
        val matching = programs.filter { selection.matches(it) }
        return Result(matching, TrainingFilters.of(matching))
    }

    class Result(val programs: List<Program>, val filters: TrainingFilters)
}
