package fitness

import java.time.LocalDateTime
import yi.r_2

/**
 * Fitness read and write contract; query results and totals come wrapped in r_2.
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
    ): r_2<List<Int>>

    fun insertData(
        device: String,
        dataSourceId: String,
        startTime: Long,
        endTime: Long,
        value: Int
    )

    fun readTotal(
        dataType: DataType
    ): r_2<Int>

}
