package app.cyneren

import app.training4.Program

/**
 * The texts a program card shows beside its name.
 */
object ProgramInfoFormatter {

    /** The program's trainers on one line, e.g. "Anna, Kate"; empty when it names none. */
    fun format(program: Program): String = program.instructors.joinToString(", ") { it.name }

    /** Workouts in the whole program at its shortest: weeks times days a week. */
    fun totalWorkouts(program: Program): Int =
        program.getLength().minProgramLengthWeeks * program.minDaysPerWeek

    /** The program's length in weeks: "6", or "4-8" when it can run longer. */
    fun weeks(program: Program): String = with(program.getLength()) {
        if (minProgramLengthWeeks == maxProgramLengthWeeks) "$minProgramLengthWeeks"
        else "$minProgramLengthWeeks-$maxProgramLengthWeeks"
    }
}
