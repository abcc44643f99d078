/*
 * Sends profile GraphQL queries and mutations through the BaseRepository helpers and turns their
 * responses into domain values or exceptions. The profile query maps its data through
 * TimelineMapper, and the weight mutation emits whether the server returned a saved measurement
 * group; both are Rx Observables. Avatar and name changes are suspend calls that return on success
 * and throw a plain Exception on a validation error or, for removal, on any code other than 200.
 */
package app.profile_media

import javax.inject.Singleton
import javax.inject.Inject
import app.extensions.toDate
import app.mapping.TimelineMapper
import app.network2.BaseRepository
import app.network2.GraphQLNetworkDataSource
import app.profile.ProfileDetailsQuery
import io.reactivex.Observable
import com.apollographql.apollo.api.FileUpload
import com.apollographql.apollo.api.Response
import offline.MergeStrategy
import pl.lanvovio.dietandtraining.data.offline.DateWrapper
import pl.lanvovio.dietandtraining.profile.AddWeightMeasurementMutation
import pl.lanvovio.dietandtraining.profile.ChangeProfileAvatarMutation
import pl.lanvovio.dietandtraining.profile.ChangeProfileNameMutation
import pl.lanvovio.dietandtraining.profile.RemoveProfileAvatarMutation
import pl.lanvovio.dietandtraining.type.UserMeasurementWeightUnitType
import profile2.ProfileData
import java.time.LocalDate
import java.util.Locale
@Singleton

class ProfileRemoteDataSource @Inject constructor(dataSource: GraphQLNetworkDataSource) : BaseRepository(dataSource) {

    fun fetchProfileDetails(): Observable<ProfileData?> {
        return ProfileDetailsQuery().query().flatMap<ProfileData?> { response ->
            val profile = toProfileDetails(response)
            // RxJava forbids null items, so a response without data completes the stream without
            // emitting instead of emitting null.
            if (profile != null) Observable.just<ProfileData?>(profile) else Observable.empty<ProfileData?>()
        }
    }

    private fun toProfileDetails(response: Response<ProfileDetailsQuery.Data>): ProfileData? {
        return response.data?.let { TimelineMapper.map(it) }
    }

    fun addWeightMeasurement(measurement: Double, unit: String): Observable<Boolean> {
        // The unit is lowercased with Locale.ROOT so "KG" becomes "kg" on any device locale; the
        // measurement is dated with today's local date.
        return AddWeightMeasurementMutation(DateWrapper(LocalDate.now().toDate()), UserMeasurementWeightUnitType.fromRawValue(unit.lowercase(Locale.ROOT)), measurement).mutate(MergeStrategy.OVERWRITE_EXISTING).map { response ->
            hasWeightMeasurement(response)
        }
    }

    private fun hasWeightMeasurement(response: Response<AddWeightMeasurementMutation.Data>): Boolean {
        return response.data?.me?.measurementGroupSave != null
    }

    suspend fun uploadAvatar(filePath: String) {
        val avatarFile = FileUpload("image/jpeg", filePath)
        val mutation = ChangeProfileAvatarMutation(avatarFile).mutateAwait(MergeStrategy.OVERWRITE_EXISTING)
        val asValidationException = mutation.data?.me?.changeAvatar?.asValidationException
        // The message is the code, a colon, then the string form of messages. A response with no
        // data reaches no validation branch and returns normally.
        if (asValidationException != null) {
            val messages = "${asValidationException.code}:${asValidationException.messages}"
            throw Exception(messages)
        }
    }

    suspend fun removeAvatar() {
        val mutation = RemoveProfileAvatarMutation().mutateAwait(MergeStrategy.OVERWRITE_EXISTING)
        // A null anywhere in the chain compares unequal to 200, so a missing response body also
        // throws, unlike uploadAvatar and saveUserName.
        val isRemoved = mutation.data?.me?.removeAvatar?.code == 200
        if (!isRemoved) {
            throw Exception("Cannot remove avatar")
        }
    }

    suspend fun saveUserName(name: String) {
        val mutation = ChangeProfileNameMutation(name).mutateAwait(MergeStrategy.OVERWRITE_EXISTING)
        val asValidationException = mutation.data?.me?.changeName?.asValidationException
        if (asValidationException != null) {
            val messages = "${asValidationException.code}:${asValidationException.messages}"
            throw Exception(messages)
        }
    }
}
