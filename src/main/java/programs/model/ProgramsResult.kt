package programs.model

import app.training4.Program
import app.training4.ProgramCategory

/**
 * The programs of the trainings tab: the one the user follows (null when none) and the
 * categories to choose from.
 */
data class ProgramsResult(
    val activeProgram: Program?,
    val categories: List<ProgramCategory>
)
