package dashboard3

/**
 * Taps on the trainings module of the dashboard.
 */
sealed class DashboardInput {
    object RestDayClick : DashboardInput()
    object WorkoutClick : DashboardInput()
    object SingleWorkoutsClick : DashboardInput()
    object ChooseProgramClick : DashboardInput()
    object GetAccessClick : DashboardInput()
    data class ProgramDetailsClick(val programId: Int) : DashboardInput()
}
