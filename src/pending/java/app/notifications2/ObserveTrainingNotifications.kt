package app.notifications2

import app.domain.UseCase
import app.mapper.TrainingRepository
import bj.b_2
import pl.lanvovio.dietandtraining.domain.notification.model.training.TrainingNotification

class ObserveTrainingNotifications(
        private val dataService: TrainingRepository
) : UseCase<b_2, (notifications: List<TrainingNotification>) -> Unit>() {

    /**
     * Errors reach the callback as an empty list, the same as having no notifications; the result
     * comes straight from fetchTrainingNotifications.
     */
    override fun run(params: (notifications: List<TrainingNotification>) -> Unit): b_2 {
        return dataService
                .fetchTrainingNotifications(
                        onNotifications = { params.invoke(it) },
                        onError = { params.invoke(emptyList()) }
                )
    }
}
