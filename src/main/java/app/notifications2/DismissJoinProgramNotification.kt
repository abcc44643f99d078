/*
 * Hides the saved pull notification inviting the user to join a given program by adding its id to
 * the hidden-id store.
 */
package app.notifications2

import javax.inject.Inject
import app.domain.UseCase
import pl.lanvovio.dietandtraining.domain.notification.model.training.JoinProgramTrainingNotification

class DismissJoinProgramNotification @Inject constructor(
        private val getSavedTrainingNotifications: GetSavedTrainingNotifications,
        private val addHiddenPullNotificationId: AddHiddenPullNotificationId
) : UseCase<Unit, DismissJoinProgramNotification.Params>() {

    override fun run(params: Params) {
        // Only the first JoinProgramTrainingNotification whose programId matches is hidden; if
        // none matches, nothing is stored.
        getSavedTrainingNotifications(Unit)
                .firstOrNull { notification ->
                    (notification as? JoinProgramTrainingNotification)?.programId == params.newProgramId
                }?.id?.let { id -> addHiddenPullNotificationId(id) }
    }

    data class Params(val newProgramId: Int)
}
