/*
 * Keeps the review's answers as the view reports them and reveals each next step only on the first
 * answer to the step before. It then sends the answers through SubmitTrainingChallengeUseCase on
 * the io scheduler. loadWorkout should come first, since the submission carries programId and
 * workoutId.
 */
package app.lorvelia

import app.mvp.BasePresenter
import app.training.submit.SubmitTrainingChallengeUseCase
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/**
 * The review after a workout: how hard it was, then how it was liked, then an optional comment.
 * Submit sends the answers and closes; next closes without sending.
 */
class LorveLiaPresenter @Inject constructor(
    private val submitTrainingChallengeUseCase: SubmitTrainingChallengeUseCase,
) : BasePresenter<LorveLiaView>() {

    private var programId: Int? = null
    /**
     * Stays -1 until loadWorkout sets it.
     */
    private var workoutId = -1
    private var date: String? = null
    private var challenge: WorkoutChallenge? = null
    private var satisfaction: Satisfaction? = null
    private var comment = ""

    fun loadWorkout(programId: Int?, workoutId: Int, date: String?) {
        this.programId = programId
        this.workoutId = workoutId
        this.date = date
    }

    fun onChallengeSelected(challenge: WorkoutChallenge) {
        // Changing the difficulty later re-marks the choice but does not show the satisfaction
        // step again.
        val firstChoice = this.challenge == null
        this.challenge = challenge
        view?.resetChallengeOptions()
        view?.selectChallenge(challenge)
        if (firstChoice) view?.showSatisfactionStep()
    }

    fun onSatisfactionSelected(satisfaction: Satisfaction) {
        val firstChoice = this.satisfaction == null
        this.satisfaction = satisfaction
        view?.clearSatisfaction()
        view?.selectSatisfaction(satisfaction)
        if (firstChoice) view?.showCommentInput()
        // Submit is enabled after each liking answer, while onSubmitClick still checks for both
        // answers.
        view?.enableSubmit()
    }

    fun onCommentChanged(text: String) {
        comment = text
        view?.updateCommentLength()
    }

    fun onCommentDoneClick() {
        view?.hideHeader()
    }

    fun onNextClick() {
        view?.closeReview()
    }

    fun onSubmitClick() {
        // Without both answers a submit does nothing: no request is sent and the review stays
        // open.
        val challenge = challenge ?: return
        val satisfaction = satisfaction ?: return
        // A blank comment such as "  " is sent as null. The review closes on success, and also on
        // failure after handleError.
        submitTrainingChallengeUseCase(
            SubmitTrainingChallengeUseCase.Params(programId, workoutId, challenge, satisfaction, comment.ifBlank { null })
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ view?.closeReview() }, { handleError(it); view?.closeReview() })
            .addDisposable()
    }
}
