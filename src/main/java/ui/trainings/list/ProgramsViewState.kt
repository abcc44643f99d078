package ui.trainings.list

import app.training4.Program
import app.training4.ProgramCategory
import app.ui2.DownloadState

/**
 * What the programs list shows: programs holds every program of the categories once.
 */
data class ProgramsViewState(
    val activeProgram: Program? = null,
    val categories: List<ProgramCategory> = emptyList(),
    val programs: List<Program> = emptyList(),
    val state: DownloadState = DownloadState.STANDBY
)
