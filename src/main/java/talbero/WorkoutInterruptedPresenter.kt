/*
 * Drives the feedback screen. It keeps the ids, the chosen reason and the comment, decides when
 * the comment panel shows and when sending is allowed, and submits through
 * SubmitWorkoutFeedbackUseCase. viewCreated must come first, because it stores the ids that
 * sendFeedback reads. Each reason tap and each submission is also tracked.
 */
package talbero

import javax.inject.Inject
import app.mvp.BasePresenter
import app.training.submit.SubmitWorkoutFeedbackUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import talbero.TalbeRoReason.OTHER

class WorkoutInterruptedPresenter @Inject constructor(
    private val sendTalbeRoReason: SubmitWorkoutFeedbackUseCase,
) : BasePresenter<WorkoutInterruptedView>() {

    private var programId: Int? = null
    private var workoutId: Int? = null

    private var comment = ""

    private var selectedReason: TalbeRoReason? = null

    private var sendJob: Job? = null

    fun viewCreated(programId: Int, workoutId: Int, date: String) {
        this.programId = programId
        this.workoutId = workoutId

        // The screen event is tracked on Main after a 1000 ms delay. cancelSendJob, called from
        // onDestroyView, stops it if the screen goes away sooner.
        sendJob = CoroutineScope(Dispatchers.IO).launch {
            delay(1000)
            withContext(Dispatchers.Main) {
                trackEventDefault(PauseFeedbackScreenEvent(programId, workoutId, date))
            }
        }
    }

    fun onCloseClicked() {
        view?.close()
    }

    fun onCommentChanged(comment: String) {
        this.comment = comment
        view?.updateCommentLength()
        updateSendButton()
    }

    fun cancelSendJob() {
        sendJob?.cancel()
    }

    private fun showCommentPanel() {
        view?.showCommentPanel()
        updateSendButton()
    }

    private fun updateSendButton() {
        // A comment of only spaces counts as empty; for example, "  " disables send.
        if (comment.isNotBlank()) {
            view?.enableSend()
        } else {
            view?.disableSend()
        }
    }


    fun onReasonSelected(reason: TalbeRoReason) {
        selectedReason = reason
        view?.clearReasonSelection()
        view?.selectReason(reason)

        when (reason) {
            OTHER -> {
                showCommentPanel()
            }
            else -> {
                view?.hideCommentPanel()
                view?.enableSend()
            }
        }

        trackEventDefault(ReasonFeedbackEvent(reason))
    }

    fun sendFeedback() {
        selectedReason?.let { reason ->
            sendTalbeRoReason.run(
                    SubmitWorkoutFeedbackUseCase.Params(
                        programId = programId ?: -1,
                        workoutId =  workoutId ?: -1,
                        reason = reason,
                        comment = comment
                    )
                ).subscribe().addDisposable()

            trackEventDefault(ReasonCommentFeedbackEvent(reason, comment))
        }

        // Closes even when no reason was selected, in which case nothing is submitted or tracked.
        view?.close()
    }
}
