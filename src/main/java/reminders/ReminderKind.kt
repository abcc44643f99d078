package reminders

/**
 * Why the reminders popup is shown: the reminders feature is new to the user, or a newly chosen
 * program has workouts to be reminded of.
 */
enum class ReminderKind {
    NewFeature,
    NewWorkout
}
