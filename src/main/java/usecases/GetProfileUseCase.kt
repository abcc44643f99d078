package usecases

import javax.inject.Inject
import app.domain.UseCase
import app.profile_media.ProfileRepository
import profile2.ProfileData
import io.reactivex.Observable

class GetProfileUseCase @Inject constructor(
    private val profileRepository: ProfileRepository
) : UseCase<Observable<ProfileData>, UseCase.None>() {

    /**
     * The None argument carries no data; the result comes straight from observeProfileData.
     */
    override fun run(params: UseCase.None): Observable<ProfileData> {
        return profileRepository.observeProfileData()
    }
}
