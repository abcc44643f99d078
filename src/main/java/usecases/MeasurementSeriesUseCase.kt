/*
 * Queries the fitness data source once per requested data type over the same start and end dates,
 * and runs the queries together with Single.zip. Each raw reply becomes a FitData series of dated
 * entries. Replies arrive in request order, so each reply is paired with the data type at the same
 * index. If any single query fails, the whole result fails.
 */
package usecases

import javax.inject.Inject
import app.domain.UseCase
import fitness.DataType
import fitness.FitnessDataSource
import java.time.LocalDateTime
import profile2.FitData
import profile2.FitDataEntry
import io.reactivex.Single

class MeasurementSeriesUseCase @Inject constructor(
    private val repository: FitnessDataSource
): UseCase<Single<List<FitData>>, MeasurementSeriesUseCase.SeriesParams>() {

    override fun run(params: SeriesParams): Single<List<FitData>> {
        val requests = params.dataTypes.map { type ->
            repository.queryData(
                dataType = type,
                start = params.startDate,
                end = params.endDate
            )
        }
        return Single.zip(requests) {
            buildSeries(params, it)
        }
    }

    class SeriesParams(
        val startDate: LocalDateTime,
        val endDate: LocalDateTime,
        val dataTypes: Array<DataType>
    )

    companion object {
        // Each result holds one value per day, counted from params.startDate.
        private fun buildSeries(params: SeriesParams, values: Array<Any>): List<FitData> {
            return values.mapIndexed { index, element ->
                val counts = element as List<Int>
                FitData(
                    params.dataTypes[index],
                    counts.mapIndexed { mappingIndex, previousCount ->
                        FitDataEntry(
                            value = previousCount,
                            date = params.startDate.plusDays(mappingIndex.toLong())
                        )
                    }
                )
            }
        }
    }
}
