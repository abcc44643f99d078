/*
 * Turns a list of LiveNotificationType values into LiveNotificationState objects by asking the
 * repository to wrap each one.
 */
package app.variants.usecase

import javax.inject.Inject
import app.domain.UseCase
import app.livenotification.LiveNotificationState
import app.livenotification.LiveNotificationType
import app.live.repository.LiveRepository

class MapVariantsUseCase
   @Inject constructor
    (private val repository: LiveRepository) : UseCase<List<LiveNotificationState>,
        List<LiveNotificationType>>() {

    override fun run(params: List<LiveNotificationType>): List<LiveNotificationState> {
        // The list is presized to the input count. The output keeps input order with one state per
        // type, and empty input gives an empty list.
        val states = ArrayList<LiveNotificationState>(params.size)
        for (variant in params) {
            states.add(repository.wrapNotification(variant))
        }
        return states
    }
}
