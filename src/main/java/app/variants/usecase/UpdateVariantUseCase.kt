/*
 * Passes a LiveNotificationState to the repository's updateNotification. run just delegates to
 * updateVariant, so calling either one has the same effect.
 */
package app.variants.usecase

import javax.inject.Inject
import app.domain.UseCase
import app.live.repository.LiveRepository
import app.livenotification.LiveNotificationState

class UpdateVariantUseCase
 @Inject constructor (private val repository: LiveRepository) : UseCase<Unit, LiveNotificationState> () {

    fun updateVariant(params: LiveNotificationState) {
        repository.updateNotification(params)
    }

    override fun run(params: LiveNotificationState) {
        return updateVariant(params)
    }



}
