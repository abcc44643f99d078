/*
 * Training notification for a program id, carrying text and a java.util.Date deadline.
 */
package pl.lanvovio.dietandtraining.domain.notification.model.training

import java.util.Date

data class TimerTrainingNotification(
    override val id: Int,
    val programId: Int,
    val text: String,
    val deadline: Date
) : TrainingNotification {
    /**
     * Defined in the body, so two instances that differ only in type cannot exist and equality
     * ignores it.
     */
    override val type: TrainingNotificationType
        get() = TrainingNotificationType.TIMER
}
