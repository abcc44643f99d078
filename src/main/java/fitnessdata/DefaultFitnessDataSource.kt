package fitnessdata

import android.content.Context
import app.callbacks.SyncCallback
import fitness.DataType
import fitness.FitnessDataSource
import io.reactivex.Single
import java.time.LocalDateTime

/**
 * The fitness history service is not part of this build, so no source of fitness data exists on
 * the device: queries answer with no values, totals with the sum of none, and writes are reported
 * to [syncCallback] as not stored.
 */
class DefaultFitnessDataSource(
    private val context: Context,
    private val syncCallback: SyncCallback
) : FitnessDataSource {

    private var syncIntervalMinutes = 0

    override fun setSyncIntervalMinutes(minutes: Int) {
        syncIntervalMinutes = minutes
    }

    override fun queryData(dataType: DataType, start: LocalDateTime, end: LocalDateTime): Single<List<Int>> =
        Single.just(emptyList())

    override fun insertData(device: String, dataSourceId: String, startTime: Long, endTime: Long, value: Int) {
        syncCallback.onError(UnsupportedOperationException("No fitness data source on this device"))
    }

    override fun readTotal(dataType: DataType): Single<Int> =
        queryData(dataType, LocalDateTime.MIN, LocalDateTime.now()).map { it.sum() }

    override fun getGoal(dataType: DataType): Single<Int> =
        Single.error(NoSuchElementException("No fitness goal for $dataType"))
}
