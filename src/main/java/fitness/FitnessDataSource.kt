package fitness

import java.time.LocalDateTime
import io.reactivex.Single

/**
 * Fitness read and write contract; query results and totals come wrapped in Single.
 */
interface FitnessDataSource {

    fun setSyncIntervalMinutes(minutes: Int)

    /**
     * Returns values for one DataType between start and end; readTotal takes no range.
     */
    fun queryData(
        dataType: DataType,
        start: LocalDateTime,
        end: LocalDateTime
    ): Single<List<Int>>

    fun insertData(
        device: String,
        dataSourceId: String,
        startTime: Long,
        endTime: Long,
        value: Int
    )

    fun readTotal(
        dataType: DataType
    ): Single<Int>

    /**
     * The user's current daily goal for one DataType.
     */
    fun getGoal(dataType: DataType): Single<Int>

}
