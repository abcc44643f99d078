/*
 * Suspending use case that passes the given name string to the profile repository's updateName and
 * hands its dispatcher to CoroutineUseCase.
 */
package usecases

import javax.inject.Inject
import app.domain.CoroutineUseCase
import app.profile_media.ProfileRepository
import kotlinx.coroutines.CoroutineDispatcher

class SaveUserNameUseCase @Inject constructor(
    private val repository: ProfileRepository,
    dispatcher: CoroutineDispatcher
) : CoroutineUseCase<Unit, String>(dispatcher) {

    override suspend fun run(parameters: String) {
        repository.updateName(parameters)
    }
}
