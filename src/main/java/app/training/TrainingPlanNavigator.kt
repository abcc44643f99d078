/*
 * Navigation requests a presenter sends to the trainings tab's host, which receives them as an
 * MvpView.
 */
package app.training

import app.mvp.MvpView
import app.training4.Program
import app.trainings.sections.SectionType
import java.time.LocalDate

/**
 * What UserGatedPresenter asks of the trainings tab's host fragment.
 */
interface TrainingPlanNavigator : MvpView {

    fun openAnnouncement()

    fun openPricing()

    fun openProgramDetails(program: Program)

    fun openProgramPicker()

    fun showWorkoutPicker(clearHistory: Boolean = false, screenType: SectionType? = null)

    fun openSubScreen(subscreen: String, data: String?)

    fun openCalendar()

    /**
     * With no arguments this opens today's plan with virtual shifts off; LocalDate.now() is read
     * at each call, not once.
     */
    fun openWorkoutPlanScreen(virtualShifts: Boolean = false, date: LocalDate = LocalDate.now())

    fun openWorkoutSummary(programId: Int)
}
