/*
 * Fetches the per-day measurement series for a date range and the goals for the same data types as
 * two RxJava Singles. Single.zip waits for both and pairs the two lists into one
 * FitActivitiesData. If either request fails, the combined Single fails.
 */
package fit

import javax.inject.Inject
import app.domain.UseCase
import fit.data.FitActivitiesData
import fitness.DataType
import java.time.LocalDateTime
import profile2.FitData
import profile2.FitGoal
import usecases.DataTypeValuesUseCase
import usecases.MeasurementSeriesUseCase
import io.reactivex.Single
import io.reactivex.functions.BiFunction

class FitDataZipUseCase @Inject constructor(
    private val getFitData: MeasurementSeriesUseCase,
    private val getFitGoals: DataTypeValuesUseCase
): UseCase<Single<FitActivitiesData>, FitDataZipUseCase.FitDataParams>() {

    class FitDataParams(
        val startDate: LocalDateTime,
        val endDate: LocalDateTime,
        val dateTypes: Array<DataType>
    )

    override fun run(params: FitDataParams): Single<FitActivitiesData> {
        /**
         * Both lists follow the order of dateTypes, because each inner use case maps over that
         * array and zip keeps the request order.
         */
        return Single.zip(
            getFitData(MeasurementSeriesUseCase.SeriesParams(
                startDate = params.startDate,
                endDate = params.endDate,
                dataTypes = params.dateTypes
            )),
            getFitGoals(params.dateTypes),
            BiFunction(::combine)
        )
    }

    companion object {
        private fun combine(data: List<FitData>, goals: List<FitGoal>): FitActivitiesData {
            return FitActivitiesData(data, goals)
        }
    }

}
