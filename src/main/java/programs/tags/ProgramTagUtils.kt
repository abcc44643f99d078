package programs.tags

import app.training4.Program
import app.training4.ProgramTag

/**
 * Where a program's workouts take place, as named by the identifier of its tag ("home", "gym",
 * "homegym").
 */
enum class Location(val id: String) {
    HOME("home"),
    GYM("gym"),
    HOME_GYM("homegym")
}

/**
 * Reads a program's tags. A program is grouped and titled under its first tag.
 */
object ProgramTagUtils {

    /** The program's first tag, or null when it has none. */
    fun tagOf(program: Program): ProgramTag? = program.tags.firstOrNull()

    /** The location the tag stands for, or null when its identifier names none. */
    fun locationOf(tag: ProgramTag): Location? = Location.values().firstOrNull { it.id == tag.identifier }

    fun nameOf(tag: ProgramTag): String = tag.name
}

/** The tag that states the program's goal: its first tag. */
fun Program.getGoalTag(): ProgramTag? = ProgramTagUtils.tagOf(this)

/** The topic a goal tag belongs to, given by the location it names. */
fun ProgramTag.getTopic(): Location? = ProgramTagUtils.locationOf(this)
