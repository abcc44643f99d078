package usecases

import app.domain.CoroutineUseCase
import app.profile_media.ProfileRepository
import kotlinx.coroutines.CoroutineDispatcher

class UploadAvatarUseCase(
    private val repository: ProfileRepository,
    dispatcher: CoroutineDispatcher,
) : CoroutineUseCase<Unit, String>(dispatcher) {

    override suspend fun run(fileUrl: String) {
        // fileUrl goes to uploadAvatar unchanged; no validation happens in this class.
        repository.uploadAvatar(fileUrl)
    }

}
