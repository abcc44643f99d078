/*
 * Holds the program list screen's data: an optional active program, categories and programs, plus
 * a mutable download state that starts at STANDBY.
 */
package ui.trainings.list

import app.ui2.DownloadState
import app.training4.Program
import app.training4.ProgramCategory

data class ProgramsView(
    val activeProgram: Program? = null,
    val categories: List<ProgramCategory> = emptyList(),
    val programs: List<Program> = emptyList(),
    var state: DownloadState = DownloadState.STANDBY,
)
