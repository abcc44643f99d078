/*
 * Combines the remote training calls with WorkoutCache. Dashboard workouts are read from the cache
 * first and stored after a network fetch, while the mark-done, survey and clearCache calls are
 * passed straight through.
 */
package app.mapper

import javax.inject.Singleton
import javax.inject.Inject
import dashboard.WorkoutCache
import app.display.DateFormatter
import model.DashboardWorkout
import talbero.TalbeRoReason
import app.lorvelia.Satisfaction
import app.lorvelia.WorkoutChallenge
import io.reactivex.Observable
import java.text.ParseException
@Singleton

class TrainingsRepository @Inject constructor(
    private val remoteDataSource: TrainingsRemoteDataSource,
    private val localDataSource: WorkoutCache,
) {

    suspend fun getDashboardWorkout(dateStr: String): DashboardWorkout {
        // The cache key is the date string exactly as given, so two spellings of the same day are
        // separate entries. On a miss the string must parse through DateFormatter or an Exception
        // is thrown, and nothing is saved when the fetch throws.
        return localDataSource.loadWorkout(dateStr) ?: remoteDataSource.getDashboardWorkout(
            DateFormatter.parseDate(dateStr) ?: throw Exception("Cannot parse date $dateStr"),
        ).also { localDataSource.saveWorkout(dateStr, it) }
    }

    /**
     * The ParseException comes from the remote side, which parses workoutDate and doneAt before
     * sending.
     */
    @Throws(ParseException::class)
    fun markProgramWorkoutDone(
        programId: Int,
        workoutDate: String,
        doneAt: String,
        exercisesSkipped: List<String>,
    ): Observable<Boolean> {
        return remoteDataSource.markProgramWorkoutDone(programId, workoutDate, doneAt, exercisesSkipped);
    }

    fun markSingleWorkoutDone(workoutId: Int, doneAt: String, exercisesSkipped: List<String>) : Observable<Boolean> {
        return remoteDataSource.markSingleWorkoutDone(workoutId, doneAt, exercisesSkipped);
    }

    fun saveInterruptedSurvey(
        programId: Int,
        workoutId: Int,
        reason: TalbeRoReason,
        comment: String?,
    ): Observable<Boolean> {
        return remoteDataSource.saveInterruptedSurvey(programId, workoutId, reason, comment);
    }

    fun saveAfterTrainingSurvey(
        programId: Int?,
        workoutId: Int,
        challenge: WorkoutChallenge,
        satisfaction: Satisfaction,
        comment: String?,
    ): Observable<Boolean> {
        return remoteDataSource.saveAfterTrainingSurvey(programId, workoutId, challenge, satisfaction, comment);
    }

    fun clearCache() {
        localDataSource.clear();
    }
}
