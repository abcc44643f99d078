/*
 * Passes a measurement and its unit, as a free-form string, to the profile repository's
 * updateMeasurement and returns that Observable<Boolean> unchanged. No range check is made here.
 */
package usecases

import javax.inject.Inject
import app.domain.UseCase
import app.profile_media.ProfileRepository
import io.reactivex.Observable

class MeasurementValidationUseCase @Inject constructor(
    private val profileRepository: ProfileRepository
) : UseCase<Observable<Boolean>, MeasurementValidationUseCase.MeasurementParams>() {

    data class MeasurementParams(
        val measurement: Double,
        val unit: String
    ) {
        override fun toString(): String = "Params(measurement=$measurement, unit=$unit)"
    }

    override fun run(params: MeasurementParams): Observable<Boolean> {
        return profileRepository.updateMeasurement(
            measurement = params.measurement,
            unit = params.unit
        )
    }

}
