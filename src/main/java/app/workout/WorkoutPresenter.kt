/*
 * Extends WorkoutDownloadPresenter, passing it every dependency except the unseen-teaser use case,
 * which this class keeps for analytics. After the base bind methods run, it sends the bound teaser
 * to the view, or tells the view to drop it. It also logs an event when a workout opens and holds
 * the flow that the fragment runs when its launched activity returns.
 */
package app.workout

import app.training.TrainingRoutes
import app.domain.UnseenTeasersUseCase
import download.DownloadStatusHolder
import app.workout.data.WorkoutRepository
import app.language.LanguageManager
import app.belritra.PreferencesStore
import app.review.InAppReviewManager as InAppReview
import app.training2.SingleWorkoutDetails
import app.training2.Teaser
import app.training2.TrainingDay
import app.training2.TrainingDayInfo
import app.mapper.TrainingRepository
import javax.inject.Inject

class WorkoutPresenter @Inject constructor(
    workoutJobManager: WorkoutRepository,
    downloadProgressEvents: DownloadStatusHolder,
    preferences: PreferencesStore,
    languageManager: LanguageManager,
    trainingsDataService: TrainingRepository,
    inAppReview: InAppReview,
    private val hasUnseenLiveTeasersUseCase: UnseenTeasersUseCase,
) : WorkoutDownloadPresenter(
    workoutJobManager,
    downloadProgressEvents,
    preferences,
    languageManager,
    trainingsDataService,
    inAppReview
) {

    /**
     * A non-null teaser is shown and a null one makes the fragment hide the teaser view; with no
     * attached view both calls are skipped.
     */
    private fun applyTeaser(teaser: Teaser?) {
        if (teaser != null) {
            view?.showTraining(teaser)
        } else {
            view?.refreshWorkoutState()
        }
    }

    override fun onWorkoutOpened(workout: TrainingDayInfo) {
        // The use case takes Unit, and its two flags are copied into the event along with the
        // program and training ids.
        val data = hasUnseenLiveTeasersUseCase(Unit)
        trackEventDefault(
            TrainingRoutes.ProgramWorkoutStreamEvent(
                programId = workout.programId,
                trainingDayId = workout.trainingId,
                hasUnseenTrainingTeasers = data.hasUnseenTrainingTeaser,
                hasUnseenNonTrainingTeasers = data.hasUnseenNonTrainingTeaser
            )
        )
    }

    override fun bindWorkout(workout: SingleWorkoutDetails) {
        // The base binding finishes before the teaser is applied.
        super.bindWorkout(workout)
        applyTeaser(workout.teaser)
    }

    override fun bindTrainingDay(trainingDay: TrainingDay, date: String) {
        super.bindTrainingDay(trainingDay, date)
        applyTeaser(trainingDay.teaser)
    }

    /**
     * Left empty: nothing refreshes here and the base implementation is not called.
     */
    override fun refresh() {
    }

    override fun reloadIfSet() {
        super.reloadIfSet()
        // A missing workout sends -1 as the training id and a null program id.
        view?.openWorkout(getWorkout()?.programId, getWorkout()?.trainingId ?: -1, getDate())
    }

    fun onStartWorkout() {
        // Only without a date is saved progress removed and a retry requested; the review request
        // runs in every case.
        if (getDate() == null) {
            removeWorkoutProgress()
            view?.onRetry()
        }
        requestReview()
    }

    fun onTrainingAction() {
        // Called when the review activity returns: with ending media the workout date is shown,
        // otherwise the start flow runs.
        if (hasEndingMedia()) {
            showWorkoutDate()
        } else {
            onStartWorkout()
        }
    }
}
