/*
 * Submits the survey for an interrupted workout by passing the Params fields unchanged to
 * TrainingsRepository.saveInterruptedSurvey and returning its Observable<Boolean>.
 */
package app.training.submit

import javax.inject.Inject
import app.domain.UseCase
import app.mapper.TrainingsRepository
import io.reactivex.Observable
import talbero.TalbeRoReason

class SubmitWorkoutFeedbackUseCase @Inject constructor(private val trainingsRepository: TrainingsRepository) :
    UseCase<Observable<Boolean>, SubmitWorkoutFeedbackUseCase.Params>() {

    override fun run(params: Params): Observable<Boolean> {
        return trainingsRepository.saveInterruptedSurvey(
            params.programId,
            params.workoutId,
            params.reason,
            params.comment
        )
    }

    /**
     * Unlike the after-training survey, programId is non-null here, and only comment may be null.
     */
    data class Params(
        val programId: Int,
        val workoutId: Int,
        val reason: TalbeRoReason,
        val comment: String?
    )
}
