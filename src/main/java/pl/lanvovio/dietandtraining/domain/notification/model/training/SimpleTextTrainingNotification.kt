/*
 * Training notification that carries only an id and plain text.
 */
package pl.lanvovio.dietandtraining.domain.notification.model.training

data class SimpleTextTrainingNotification(
    override val id: Int,
    val text: String
) : TrainingNotification {
    /**
     * Fixed per class and outside the constructor, so it plays no part in equality.
     */
    override val type: TrainingNotificationType
        get() = TrainingNotificationType.SIMPLE_TEXT
}
