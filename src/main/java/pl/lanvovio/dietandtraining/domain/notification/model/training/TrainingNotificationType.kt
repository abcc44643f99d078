/*
 * The three kinds a TrainingNotification's type can take.
 */
package pl.lanvovio.dietandtraining.domain.notification.model.training

enum class TrainingNotificationType {
    SIMPLE_TEXT,
    TIMER,
    JOIN_PROGRAM
}
