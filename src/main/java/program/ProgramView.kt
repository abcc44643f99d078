package program

import androidx.annotation.StringRes
import app.mvp.MvpView
import app.training2.TrainingProgramDetails
import app.training3.TrainingDay
import app.training4.Program

/**
 * What ProgramPresenter asks of the program details screen.
 */
interface ProgramView : MvpView {

    fun showLoading()

    fun hideLoading()

    fun showProgramDetails(details: TrainingProgramDetails, program: Program)

    fun showStartTrainingLabel(@StringRes text: Int)

    /** The account has no workout access, so the offer opens instead of the program. */
    fun openAnnouncementForProgram()

    /** Another program is active; starting this one goes through its settings. */
    fun openAnnouncement(programId: Int)

    /** No program is active (or the active one has ended): this one can be set up and started. */
    fun onProgramRemoveRequested(program: Program)

    /** This program is the active one and still running. */
    fun onStartTrainingClick()

    fun openPricing()

    fun onWorkoutSelected(trainingDay: TrainingDay)

    fun onProgramDetailsRequested(program: Program)
}
