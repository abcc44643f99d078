/*
 * Turns notification types into notification states by having the controller build one state for
 * each type.
 */
package app.fasting5

import javax.inject.Inject
import app.domain.UseCase
import app.fasting6.FastingNotificationState
import app.fasting6.FastingNotificationType
import valtaria.FastingController

class MapToFastingEntries @Inject constructor(private val repository: FastingController) :
    UseCase<List<FastingNotificationState>, List<FastingNotificationType>>() {

    /**
     * Order and size are kept: duplicate types give one state each, and an empty list gives an
     * empty result.
     */
    override fun run(params: List<FastingNotificationType>): List<FastingNotificationState> {
        return params.map {
            repository.buildNotification(it)
        }
    }
}
