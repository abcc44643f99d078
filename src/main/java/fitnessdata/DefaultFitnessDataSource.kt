/*
 * Turns Fit's aggregated history into per-day totals. queryData builds a request that sums one
 * data type into one-day buckets, runs it asynchronously through the history client and folds the
 * returned buckets into an array indexed by day, which a Single emits. readTotal reuses queryData
 * for today and sums the list.
 */
package fitnessdata

import android.content.Context
import app.callbacks.SyncCallback
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.common.api.Scope
import com.google.android.gms.fitness.Fitness
import com.google.android.gms.fitness.data.DataPoint
import com.google.android.gms.fitness.data.Field
import com.google.android.gms.fitness.request.DataReadRequest
import fitness.DataType
import fitness.FitnessDataSource
import io.reactivex.Single
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.temporal.ChronoUnit
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt
import com.google.android.gms.fitness.data.DataType as FitType

/**
 * Reads the device's fitness history through Google Fit's History API, for the Google account that
 * granted the fitness activity scopes (see [DefaultActivityConnector]). Fit goals are not read, so
 * every type has no goal (0); writes are reported to [syncCallback] as not stored.
 */
class DefaultFitnessDataSource(
    private val context: Context,
    private val syncCallback: SyncCallback
) : FitnessDataSource {

    private var syncIntervalMinutes = 0

    override fun setSyncIntervalMinutes(minutes: Int) {
        syncIntervalMinutes = minutes
    }

    /** One value per calendar day from [start]'s day to [end]'s day: the day's sum in the history. */
    override fun queryData(dataType: DataType, start: LocalDateTime, end: LocalDateTime): Single<List<Int>> {
        // The system zone converts local times to epoch milliseconds, so both ends of the range
        // follow the device's clock.
        val zone = ZoneId.systemDefault()
        val from = start.atZone(zone).toInstant().toEpochMilli()
        // Buckets are 24-hour spans counted from start, so a bucket begins at start's time of day,
        // not at midnight, unless start is midnight.
        val request = DataReadRequest.Builder()
            .aggregate(dataType.fitType())
            .bucketByTime(1, TimeUnit.DAYS)
            .setTimeRange(from, end.atZone(zone).toInstant().toEpochMilli(), TimeUnit.MILLISECONDS)
            .build()
        // Only the read scope is needed to read history.
        val account = GoogleSignIn.getAccountForScopes(context, READ_SCOPE)
        // Single.create is lazy: the Fit request is sent again on each subscription.
        return Single.create { emitter ->
            Fitness.getHistoryClient(context, account).readData(request)
                .addOnSuccessListener { response ->
                    val values = IntArray(ChronoUnit.DAYS.between(start.toLocalDate(), end.toLocalDate()).toInt() + 1)
                    response.buckets.forEach { bucket ->
                        // Buckets are whole days from start, so a bucket's index is its distance from start.
                        val index = ((bucket.getStartTime(TimeUnit.MILLISECONDS) - from) / TimeUnit.DAYS.toMillis(1)).toInt()
                        // Buckets that fall outside the array are dropped, so they can never index
                        // past its end.
                        if (index in values.indices) {
                            // The bucket's value is the sum over all its data sets and points, and
                            // a day with no bucket stays 0.
                            values[index] += bucket.dataSets.sumOf { set -> set.dataPoints.sumOf { it.valueOf(dataType) } }
                        }
                    }
                    emitter.onSuccess(values.toList())
                }
                .addOnFailureListener { emitter.tryOnError(it) }
        }
    }

    override fun insertData(device: String, dataSourceId: String, startTime: Long, endTime: Long, value: Int) {
        syncCallback.onError(UnsupportedOperationException("No fitness data source on this device"))
    }

    /** Today's total. */
    override fun readTotal(dataType: DataType): Single<Int> =
        queryData(dataType, LocalDate.now().atStartOfDay(), LocalDateTime.now()).map { it.sum() }

    override fun getGoal(dataType: DataType): Single<Int> = Single.just(0)

    /**
     * The when has no else, so a new DataType constant does not compile until it is mapped here.
     */
    private fun DataType.fitType(): FitType = when (this) {
        DataType.STEPS -> FitType.TYPE_STEP_COUNT_DELTA
        DataType.MOVE_MINUTES -> FitType.TYPE_MOVE_MINUTES
        DataType.ENERGY_EXPENDED -> FitType.TYPE_CALORIES_EXPENDED
        DataType.HEART_POINTS -> FitType.TYPE_HEART_POINTS
    }

    /**
     * Float fields are rounded per data point before summing, so points of 10.4 and 10.4 kcal
     * count as 20, not 21.
     */
    private fun DataPoint.valueOf(type: DataType): Int = when (type) {
        DataType.STEPS -> getValue(Field.FIELD_STEPS).asInt()
        DataType.MOVE_MINUTES -> getValue(Field.FIELD_DURATION).asInt()
        DataType.ENERGY_EXPENDED -> getValue(Field.FIELD_CALORIES).asFloat().roundToInt()
        DataType.HEART_POINTS -> getValue(Field.FIELD_INTENSITY).asFloat().roundToInt()
    }

    private companion object {
        /**
         * Same scope string as DefaultActivityConnector's read scope, which grants the reads made
         * here.
         */
        val READ_SCOPE = Scope("https://www.googleapis.com/auth/fitness.activity.read")
    }
}
