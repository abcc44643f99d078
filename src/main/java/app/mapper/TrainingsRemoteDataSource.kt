/*
 * Sends the training GraphQL operations and turns their responses into plain results for
 * TrainingsRepository. The dashboard query is a suspend call that yields a DashboardWorkout or
 * throws. The mark-done and survey mutations go through the inherited mutate, and each one maps
 * its Observable response to true only when the payload is a BasicMutationSuccess. Date strings
 * are parsed here before they are wrapped for the request. Surveys are sent as a type name,
 * key/value context entries and question responses.
 */
package app.mapper

import javax.inject.Singleton
import javax.inject.Inject
import app.extensions.isNotNull
import com.apollographql.apollo.api.cache.http.HttpCachePolicy
import app.network2.BaseRepository
import app.network2.GraphQLNetworkDataSource
import com.apollographql.apollo.api.Input
import app.exercise.ContextInput
import app.exercise.SurveyQuestion
import app.exercise.SurveyUserResponse
import model.DashboardWorkout
import offline.MergeStrategy
import app.workout2.DashboardWorkoutQuery
import talbero.TalbeRoReason
import app.lorvelia.Satisfaction
import app.lorvelia.WorkoutChallenge
import app.lorvelia.toLiveAfterTrainingLike
import app.lorvelia.toLiveAfterTrainingRating
import pl.lanvovio.dietandtraining.ProgramWorkoutDoneMutation
import pl.lanvovio.dietandtraining.SingleWorkoutDoneMutation
import pl.lanvovio.dietandtraining.data.offline.DateWrapper
import pl.lanvovio.dietandtraining.survey.SaveUserSurveyResponseMutation
import pl.lanvovio.dietandtraining.type.SurveyType
import io.reactivex.Observable
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
@Singleton

class TrainingsRemoteDataSource @Inject constructor(
    dataSource: GraphQLNetworkDataSource,
) : BaseRepository(dataSource) {

    companion object {}

    /**
     * Always goes to the network under Apollo's NETWORK_ONLY HTTP cache policy, and caching the
     * result is left to TrainingsRepository. Only the first calendar entry is mapped. If data, me,
     * videoWorkout or the calendar is missing, or the calendar list is empty, an Exception is
     * thrown whose message names the date.
     */
    suspend fun getDashboardWorkout(date: Date): DashboardWorkout {
        return DashboardWorkoutQuery(DateWrapper(date)).queryAwait(HttpCachePolicy.NETWORK_ONLY)
            .data?.me?.videoWorkout?.workoutsCalendar?.firstOrNull()?.toDomainModel() ?: throw Exception("No dashboard workout data for $date")
    }

    /**
     * SimpleDateFormat.parse throws ParseException when the text does not match, so bad input
     * fails here, before any request is made. workoutDate is day-only (yyyy-MM-dd), while doneAt
     * needs a time and a zone matched by z, such as a zone name or a GMT offset.
     */
    @Throws(ParseException::class)
    fun markProgramWorkoutDone(
        programId: Int,
        workoutDate: String,
        doneAt: String,
        exercisesSkipped: List<String>,
    ): Observable<Boolean> {
        return mutate(
            ProgramWorkoutDoneMutation(
                programId,
                DateWrapper(SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(workoutDate)!!),
                DateWrapper(SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssz", Locale.ENGLISH).parse(doneAt)!!),
                Input.fromNullable(exercisesSkipped),
            ),
            MergeStrategy.OVERWRITE_EXISTING,
        ).map { t ->
            val payload = t.data?.videoWorkout?.videoWorkoutMarkDone;

            // A ValidationException payload and any other outcome, including a null payload, both
            // map to false, so callers can only tell success from non-success.
            if (payload?.asBasicMutationSuccess.isNotNull) true;
            else if (payload?.asValidationException.isNotNull) false;
            else false;
        }
    }

    fun markSingleWorkoutDone(
        workoutId: Int,
        doneAt: String,
        exercisesSkipped: List<String>,
    ): Observable<Boolean> {
        return mutate(
            SingleWorkoutDoneMutation(
                workoutId,
                DateWrapper(SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssz", Locale.ENGLISH).parse(doneAt)!!),
                Input.fromNullable(exercisesSkipped),
            ),
            MergeStrategy.OVERWRITE_EXISTING,
        ).map { t ->
            val payload = t.data?.videoWorkout?.videoWorkoutMarkDoneById;

            if (payload?.asBasicMutationSuccess.isNotNull) true
            else if (payload?.asValidationException.isNotNull) false else false;
        }
    }

    fun saveInterruptedSurvey(
        programId: Int,
        workoutId: Int,
        reason: TalbeRoReason,
        comment: String?,
    ): Observable<Boolean> {
        val surveyType = SurveyType(
            Input.fromNullable("INTERRUPTED_TRAINING"),
        )

        // Context values travel as decimal strings under fixed keys, so programId 12 and workoutId
        // 7 are sent as "12" and "7".
        val context = listOf(
            ContextInput(
                Input.fromNullable("programId"),
                Input.fromNullable("$programId"),
            ),
            ContextInput(
                Input.fromNullable("trainingId"),
                Input.fromNullable("$workoutId"),
            ),
        )

        val payload = listOf(
            SurveyUserResponse(
                SurveyQuestion.INTERRUPTED_TRAINING_WHY_DID_YOU_STOP_DOING_WORKOUT,
                Input.fromNullable(reason.toInterruptedReason()),
                Input.fromNullable(comment),
            ),
        )

        return mutate(SaveUserSurveyResponseMutation(surveyType, context, payload)).map {
            // This payload is the server's reply and shadows the list of answers sent above; the
            // same success-only rule produces the Boolean.
            val payload = it.data?.me?.saveUserSurveyResponse;

            if (payload?.asBasicMutationSuccess.isNotNull) true;
            else if (payload?.asValidationException.isNotNull) false;
            else false;
        }
    }

    fun saveAfterTrainingSurvey(
        programId: Int?,
        workoutId: Int,
        challenge: WorkoutChallenge,
        satisfaction: Satisfaction,
        comment: String?,
    ): Observable<Boolean> {
        val surveyType = SurveyType(
            Input.fromNullable("AFTER_TRAINING"),
        )

        // trainingId is always the first context entry and programId is appended only when it is
        // known, so a standalone workout sends one entry and a program workout sends two.
        val context = mutableListOf<ContextInput>()

        context += ContextInput(
            Input.fromNullable("trainingId"),
            Input.fromNullable("$workoutId"),
        );

        if (programId != null) {
            context += ContextInput(
                Input.fromNullable("programId"),
                Input.fromNullable("$programId"),
            )
        }

        // There are two responses: a rating derived from the challenge level, and a like answer
        // derived from satisfaction. Only the like answer carries the comment.
        val payload = listOf(
            // Difficulty level
            SurveyUserResponse(
                SurveyQuestion.AFTER_TRAINING_HOW_HARD_WAS_YOUR_WORKOUT,
                Input.fromNullable(toLiveAfterTrainingRating(challenge)),
            ),
            SurveyUserResponse(
                SurveyQuestion.AFTER_TRAINING_HOW_DID_YOU_LIKE_IT,
                Input.fromNullable(toLiveAfterTrainingLike(satisfaction)),
                Input.fromNullable(comment),
            ),
        )

        return mutate(SaveUserSurveyResponseMutation(surveyType, context, payload)).map {
            val payload = it.data?.me?.saveUserSurveyResponse;

            if (payload?.asBasicMutationSuccess.isNotNull) true;
            else if (payload?.asValidationException.isNotNull) false;
            else false;
        };
    }
}
