package usecases

import app.domain.CoroutineUseCase
import app.profile_media.ProfileRepository
import jn.h0_2

class RemoveAvatarUseCase(
    private val repository: ProfileRepository,
    dispatcher: h0_2,
) : CoroutineUseCase<Unit, Unit>(dispatcher) {

    override suspend fun run(nothing: Unit) {
        // Only reloads the profile through the repository; the Unit input carries nothing.
        repository.reloadProfile()
    }
}
