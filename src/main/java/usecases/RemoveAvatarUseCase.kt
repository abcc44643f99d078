/*
 * Suspending use case that only asks the profile repository to reload the profile and hands its
 * dispatcher to CoroutineUseCase.
 */
package usecases

import javax.inject.Inject
import app.domain.CoroutineUseCase
import app.profile_media.ProfileRepository
import kotlinx.coroutines.CoroutineDispatcher

class RemoveAvatarUseCase @Inject constructor(
    private val repository: ProfileRepository,
    dispatcher: CoroutineDispatcher,
) : CoroutineUseCase<Unit, Unit>(dispatcher) {

    override suspend fun run(nothing: Unit) {
        repository.reloadProfile()
    }
}
