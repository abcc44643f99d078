/*
 * Submits the survey given after a workout: run forwards every Params field unchanged to
 * TrainingsRepository.saveAfterTrainingSurvey and returns the repository's Observable<Boolean> as
 * the result.
 */
package app.training.submit

import javax.inject.Inject
import app.domain.UseCase
import app.mapper.TrainingsRepository
import io.reactivex.Observable
import app.lorvelia.Satisfaction
import app.lorvelia.WorkoutChallenge

class SubmitTrainingChallengeUseCase @Inject constructor(private val trainingsRepository: TrainingsRepository) :
    UseCase<Observable<Boolean>, SubmitTrainingChallengeUseCase.Params>() {

    override fun run(params: Params): Observable<Boolean> {
        return trainingsRepository.saveAfterTrainingSurvey(
            params.programId,
            params.workoutId,
            params.challenge,
            params.satisfaction,
            params.comment
        )
    }

    /**
     * programId and comment may be null, while workoutId, challenge and satisfaction are always
     * required.
     */
    data class Params(
        val programId: Int?,
        val workoutId: Int,
        val challenge: WorkoutChallenge,
        val satisfaction: Satisfaction,
        val comment: String?
    )
}
