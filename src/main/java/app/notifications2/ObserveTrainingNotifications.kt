/*
 * Subscribes a callback to training-notification updates from TrainingRepository and returns the
 * Disposable the caller must dispose to stop them.
 */
package app.notifications2

import javax.inject.Inject
import app.domain.UseCase
import app.mapper.TrainingRepository
import io.reactivex.disposables.Disposable
import pl.lanvovio.dietandtraining.domain.notification.model.training.TrainingNotification

class ObserveTrainingNotifications @Inject constructor(
        private val dataService: TrainingRepository
) : UseCase<Disposable, (notifications: List<TrainingNotification>) -> Unit>() {

    override fun run(params: (notifications: List<TrainingNotification>) -> Unit): Disposable {
        // Errors reach the callback as an empty list, so it cannot tell a failure from having no
        // notifications.
        return dataService
                .fetchTrainingNotifications(
                        onNext = { params.invoke(it) },
                        onError = { params.invoke(emptyList()) }
                )
    }
}
