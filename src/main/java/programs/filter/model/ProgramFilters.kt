/*
 * Gives the filter screen its own names for the training filter types, plus a two-state button
 * toggle.
 */
package programs.filter.model

import ui.trainings.model.filters.TrainingFilter
import ui.trainings.model.filters.TrainingFilters
import ui.trainings.model.filters.TrainingFiltersDays
import ui.trainings.model.filters.TrainingFiltersDifficulty
import ui.trainings.model.filters.TrainingFiltersDuration
import ui.trainings.model.filters.TrainingFiltersEquipment
import ui.trainings.model.filters.TrainingFiltersInstructor
import ui.trainings.model.filters.TrainingFiltersLabel

// The filter screen's names for the training filter model.
typealias FilterId = TrainingFilter
typealias ProgramFilters = TrainingFilters
typealias Difficulty = TrainingFiltersDifficulty
typealias Level = TrainingFiltersDays
typealias Duration = TrainingFiltersDuration
typealias LabelFilter = TrainingFiltersLabel
typealias InstructorFilter = TrainingFiltersInstructor
typealias EquipmentFilter = TrainingFiltersEquipment

/**
 * Both getters return the underlying lists as they are.
 */
val ProgramFilters.equipments: List<EquipmentFilter>
    get() = equipment

val ProgramFilters.levels: List<Level>
    get() = days

/**
 * True when the selection has any elements.
 */
fun ProgramFilters.hasSelection() = hasElements()

enum class ButtonState { ON, OFF }

/**
 * ON becomes OFF and OFF becomes ON, so two toggles restore the state.
 */
fun ButtonState.toggle() = if (this == ButtonState.ON) ButtonState.OFF else ButtonState.ON
