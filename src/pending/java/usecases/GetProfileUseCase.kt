package usecases

import app.domain.UseCase
import app.profile_media.ProfileRepository
import profile2.ProfileData
import yi.l_2

class GetProfileUseCase(
    private val profileRepository: ProfileRepository
) : UseCase<l_2<ProfileData>, UseCase.Companion>() {

    /**
     * The Companion argument carries no data; the result comes straight from observeProfileData.
     */
    override fun run(params: UseCase.Companion): l_2<ProfileData> {
        return profileRepository.observeProfileData()
    }
}
