/*
 * Training notification that points to a program by id, with a title and an optional description.
 */
package pl.lanvovio.dietandtraining.domain.notification.model.training

data class JoinProgramTrainingNotification(
    override val id: Int,
    val programId: Int,
    val title: String,
    val description: String?
) : TrainingNotification {
    /**
     * Declared in the body rather than the constructor, so it is left out of equals, hashCode and
     * copy.
     */
    override val type: TrainingNotificationType
        get() = TrainingNotificationType.JOIN_PROGRAM
}
