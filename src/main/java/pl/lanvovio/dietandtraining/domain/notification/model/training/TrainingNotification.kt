/*
 * The shape shared by training notifications: an int id and a type.
 */
package pl.lanvovio.dietandtraining.domain.notification.model.training

interface TrainingNotification {
    val id: Int
    val type: TrainingNotificationType
}
