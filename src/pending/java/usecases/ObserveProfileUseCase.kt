package usecases

import app.domain.UseCase
import app.profile_media.ProfileRepository
import kotlinx.coroutines.flow.g_2
import profile2.ProfileData

class ObserveProfileUseCase(
    private val profileRepository: ProfileRepository
) : UseCase<g_2<ProfileData>, Unit>() {

    /**
     * Takes no input and returns the repository's getProfileData result unchanged.
     */
    override fun run(params: Unit): g_2<ProfileData> {
        return profileRepository.getProfileData();
    }
}
