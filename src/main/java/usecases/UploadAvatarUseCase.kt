/*
 * Suspending use case that forwards a file URL string to the profile repository's uploadAvatar and
 * hands its dispatcher to CoroutineUseCase.
 */
package usecases

import javax.inject.Inject
import app.domain.CoroutineUseCase
import app.profile_media.ProfileRepository
import kotlinx.coroutines.CoroutineDispatcher

class UploadAvatarUseCase @Inject constructor(
    private val repository: ProfileRepository,
    dispatcher: CoroutineDispatcher,
) : CoroutineUseCase<Unit, String>(dispatcher) {

    override suspend fun run(fileUrl: String) {
        repository.uploadAvatar(fileUrl)
    }

}
