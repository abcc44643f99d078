/*
 * Returns the profile repository's Flow of profile data as it is, and the Unit parameter carries
 * nothing.
 */
package usecases

import javax.inject.Inject
import app.domain.UseCase
import app.profile_media.ProfileRepository
import kotlinx.coroutines.flow.Flow
import profile2.ProfileData

class ObserveProfileUseCase @Inject constructor(
    private val profileRepository: ProfileRepository
) : UseCase<Flow<ProfileData>, Unit>() {

    override fun run(params: Unit): Flow<ProfileData> {
        return profileRepository.getProfileData();
    }
}
