/*
 * Defines the options that narrow a program list and TrainingFilters, which holds the chosen
 * options per category without duplicates and tests programs against them. TrainingFilters.of
 * builds every option a list of programs offers. minus, copy and clear let a screen compare,
 * snapshot and reset a selection.
 */
package ui.trainings.model.filters

import app.difficulty.Difficulty
import app.training4.Program
import app.training4.TrainingType

/** One option a program list can be narrowed by. */
sealed interface TrainingFilter

/** Programs carry no location, so a location option narrows nothing. */
enum class TrainingFiltersLocation : TrainingFilter { HOME, GYM, HOME_GYM }

enum class TrainingFiltersDifficulty(val difficulty: Difficulty) : TrainingFilter {
    EASY(Difficulty.EASY), MEDIUM(Difficulty.MEDIUM), HARD(Difficulty.HARD);

    companion object {
        /**
         * first throws NoSuchElementException for a Difficulty that has no entry here.
         */
        fun of(difficulty: Difficulty) = values().first { it.difficulty == difficulty }
    }
}

/**
 * Data-class equality compares id, name and icon, which distinct and minus rely on. matches
 * compares instructors only by id.
 */
data class TrainingFiltersInstructor(val id: Int, val name: String, val icon: String? = null) : TrainingFilter

data class TrainingFiltersLabel(val name: String) : TrainingFilter

/** Training days per week; a program matches when its min..max days meet the range. */
enum class TrainingFiltersDays(val minDays: Int, val maxDays: Int) : TrainingFilter {
    LOW(1, 2), MEDIUM(3, 4), HIGH(5, 7);

    /**
     * Ranges overlap when the program's min is at most this max and its max at least this min. For
     * example, a program with 2..4 days matches LOW (2 <= 2, 4 >= 1) and MEDIUM (2 <= 4, 4 >= 3)
     * but not HIGH (4 >= 5 fails).
     */
    fun matches(program: Program) = program.minDaysPerWeek <= maxDays && program.maxDaysPerWeek >= minDays
}

/** Average workout length in minutes. */
enum class TrainingFiltersDuration(val minMinutes: Int, val maxMinutes: Int) : TrainingFilter {
    /**
     * The buckets follow each other without gaps up to Int.MAX_VALUE, so every minute count falls
     * into exactly one of them.
     */
    LOW(0, 15), LOW_MEDIUM(16, 30), MEDIUM_HIGH(31, 45), HIGH(46, Int.MAX_VALUE);

    companion object {
        /**
         * Takes the first bucket whose maximum is at least the minutes. For example, 20 skips LOW
         * (20 > 15) and lands in LOW_MEDIUM, and negative minutes land in LOW.
         */
        fun of(minutes: Int) = values().first { minutes <= it.maxMinutes }
    }
}

data class TrainingFiltersEquipment(val id: Int, val name: String) : TrainingFilter

data class TrainingFiltersType(val type: TrainingType) : TrainingFilter

/**
 * A set of options per category. An empty category does not narrow; a program must match one
 * option of every non-empty category.
 */
class TrainingFilters(
    locations: List<TrainingFiltersLocation> = emptyList(),
    difficulties: List<TrainingFiltersDifficulty> = emptyList(),
    instructors: List<TrainingFiltersInstructor> = emptyList(),
    labels: List<TrainingFiltersLabel> = emptyList(),
    days: List<TrainingFiltersDays> = emptyList(),
    durations: List<TrainingFiltersDuration> = emptyList(),
    equipment: List<TrainingFiltersEquipment> = emptyList(),
    types: List<TrainingFiltersType> = emptyList()
) {
    /**
     * distinct keeps the first occurrence of each option and builds new lists, so the caller's
     * lists are never changed by clear or by later edits.
     */
    val locations = locations.distinct().toMutableList()
    val difficulties = difficulties.distinct().toMutableList()
    val instructors = instructors.distinct().toMutableList()
    val labels = labels.distinct().toMutableList()
    val days = days.distinct().toMutableList()
    val durations = durations.distinct().toMutableList()
    val equipment = equipment.distinct().toMutableList()
    val types = types.distinct().toMutableList()

    /**
     * Counts locations too, even though matches never consults them.
     */
    fun hasElements() = listOf(locations, difficulties, instructors, labels, days, durations, equipment, types)
        .any { it.isNotEmpty() }

    /** The options of this set that other does not hold. */
    operator fun minus(other: TrainingFilters) = TrainingFilters(
        locations - other.locations, difficulties - other.difficulties, instructors - other.instructors,
        labels - other.labels, days - other.days, durations - other.durations,
        equipment - other.equipment, types - other.types
    )

    /**
     * Goes through the constructor, so the copy gets its own lists, and clearing either object
     * leaves the other intact.
     */
    fun copy() = TrainingFilters(locations, difficulties, instructors, labels, days, durations, equipment, types)

    /**
     * Empties the lists in place, so anyone already holding one of these list properties sees it
     * empty too.
     */
    fun clear() {
        locations.clear()
        difficulties.clear()
        instructors.clear()
        labels.clear()
        days.clear()
        durations.clear()
        equipment.clear()
        types.clear()
    }

    /**
     * Options in one category are joined by OR and categories by AND. A program with a null
     * difficulty fails any non-empty difficulty category. For durations, the program's average is
     * bucketed and that bucket must be among the chosen ones.
     */
    fun matches(program: Program): Boolean =
        (difficulties.isEmpty() || difficulties.any { it.difficulty == program.difficulty }) &&
            (instructors.isEmpty() || program.instructors.any { i -> instructors.any { it.id == i.id } }) &&
            (labels.isEmpty() || program.labels.any { l -> labels.any { it.name == l.name } }) &&
            (days.isEmpty() || days.any { it.matches(program) }) &&
            (durations.isEmpty() || TrainingFiltersDuration.of(program.getAverageDurationMinutes()) in durations) &&
            (equipment.isEmpty() || program.equipment.any { e -> equipment.any { it.id == e.id } }) &&
            (types.isEmpty() || types.any { it.type == program.type })

    /**
     * Each program adds its options, and the constructor drops repeats. Instructors with the same
     * id but a different name or image stay as separate entries. A program with a null difficulty
     * adds no difficulty option.
     */
    companion object {
        /** Every option that at least one of the programs offers. */
        fun of(programs: List<Program>) = TrainingFilters(
            difficulties = programs.mapNotNull { p -> p.difficulty?.let { TrainingFiltersDifficulty.of(it) } },
            instructors = programs.flatMap { p -> p.instructors.map { TrainingFiltersInstructor(it.id, it.name, it.image) } },
            labels = programs.flatMap { p -> p.labels.map { TrainingFiltersLabel(it.name) } },
            days = TrainingFiltersDays.values().filter { d -> programs.any { d.matches(it) } },
            durations = programs.map { TrainingFiltersDuration.of(it.getAverageDurationMinutes()) },
            equipment = programs.flatMap { p -> p.equipment.map { TrainingFiltersEquipment(it.id, it.name) } },
            types = programs.map { TrainingFiltersType(it.type) }
        )
    }
}
