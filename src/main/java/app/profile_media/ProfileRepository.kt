/*
 * Keeps a cached ProfileData in a MutableStateFlow and updates it locally before each remote call
 * for name, avatar and reload. observeProfileData emits the cached profile first, then the remote
 * fetch, and stores every emission in the cache. While an avatar upload is running, avatarUri is
 * set so that any profile stored in that time keeps the local file URI.
 */
package app.profile_media

import javax.inject.Singleton
import javax.inject.Inject
import android.net.Uri
import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import profile2.ProfileData
import io.reactivex.Observable
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.rx2.asObservable
@Singleton

class ProfileRepository @Inject constructor(
    private val remoteDataSource: ProfileRemoteDataSource
) {
    private val profileData = MutableStateFlow<ProfileData?>(null)
    private var avatarUri: Uri? = null

    fun observeProfileData(): Observable<ProfileData> {
        // take(1) comes before filterNotNull, so at most one cached value is emitted; if the cache
        // is null, only the remote result comes through.
        return profileData
            .take(1)
            .filterNotNull()
            .asObservable()
            .concatWith(remoteDataSource.fetchProfileDetails())
            .doOnNext { updatedProfile ->
                profileData.value = applyAvatarToProfile(updatedProfile)
            }
    }

    suspend fun reloadProfile() {
        // This clears the cached avatar before the remote removeAvatar call, so observers see the
        // change at once.
        profileData.value?.let { current ->
            profileData.value = current.copy(avatarUrl = null)
        }
        remoteDataSource.removeAvatar()
    }

    suspend fun updateName(name: String) {
        profileData.value?.let { current ->
            profileData.value = current.copy(name = name)
        }
        remoteDataSource.saveUserName(name)
    }

    fun updateMeasurement(measurement: Double, unit: String): Observable<Boolean> = remoteDataSource.addWeightMeasurement(measurement, unit)

    fun getProfileData(): Flow<ProfileData> = profileData.filterNotNull()

    suspend fun uploadAvatar(fileUrl: String) {
        val uri = Uri.fromFile(File(fileUrl))
        avatarUri = uri
        profileData.value?.let { current ->
            profileData.value = current.copy(avatarUrl = uri)
        }

        // On failure avatarUri is reset so later fetches no longer override avatarUrl, and the
        // error is rethrown to the caller.
        try {
            remoteDataSource.uploadAvatar(fileUrl)
        } catch (e: Throwable) {
            avatarUri = null
            throw e
        }

        // This sets the local URI again after the upload, then clears avatarUri so later fetched
        // profiles keep their own avatarUrl.
        profileData.value?.let { current ->
            profileData.value = current.copy(avatarUrl = uri)
        }
        avatarUri = null
    }

    fun clearProfile() {
        profileData.value = null
    }

    // Keeps the locally picked avatar while its upload is still running.
    private fun applyAvatarToProfile(profile: ProfileData?): ProfileData? {
        return avatarUri?.let { uri ->
            profile?.copy(avatarUrl = uri)
        } ?: profile
    }
}
