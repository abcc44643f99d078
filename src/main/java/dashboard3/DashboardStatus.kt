package dashboard3

/**
 * What the trainings module of the dashboard shows for the selected day.
 */
enum class DashboardStatus {
    Loading,
    NoAccess,
    ChooseProgram,
    NoWorkoutPlanned,
    NoWorkoutHistory,
    WorkoutPlanned,
    WorkoutInProgress,
    WorkoutCompleted,
    RestDay,
    Error
}
