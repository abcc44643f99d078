/*
 * Extends the base workout plan presenter to keep a date strip view in step with its state. The
 * teaser use case is kept here; the other dependencies are only passed on to the base class.
 */
package workoutplan.presenter

import javax.inject.Inject
import app.domain.UnseenTeasersUseCase
import app.mapper.TrainingRepository
import app.belritra.PreferencesStore
import app.training.TrainingRoutes
import app.training.submit.CheckLastDayPassed
import app.training.submit.FetchTrainingsData
import app.training.submit.WorkoutDatesInRange
import app.workout.data.WorkoutRepository
import dates.DateModel
import fitness.ActivityConnector

class WorkoutPlanPresenter @Inject constructor(
    workoutJobManager: WorkoutRepository,
    trainingsDataService: TrainingRepository,
    preferences: PreferencesStore,
    fitSynchronizer: ActivityConnector,
    checkIfAfterLastTraining: CheckLastDayPassed,
    getActiveProgramMetadata: FetchTrainingsData,
    getWorkoutPlanDates: WorkoutDatesInRange,
    private val hasUnseenLiveTeasersUseCase: UnseenTeasersUseCase
) : BaseWorkoutPlanPresenter(
    workoutJobManager, trainingsDataService, preferences, fitSynchronizer, checkIfAfterLastTraining,
    getActiveProgramMetadata, getWorkoutPlanDates
) {

    /**
     * Loading the plan here means observing the workout plan dates.
     */
    override fun loadWorkoutPlan() {
        observeWorkoutPlanDates()
    }

    /**
     * Runs on every dates update and delegates to showEndOfProgramOnce.
     */
    override fun onDatesUpdated() {
        showEndOfProgramOnce()
    }

    /**
     * The view receives the list before the base class handles it.
     */
    override fun setDates(dates: List<DateModel>) {
        view?.showDates(dates)
        super.setDates(dates)
    }

    /**
     * The base class updates the selection first, then the view highlights and scrolls to the same
     * position.
     */
    override fun selectDateAt(position: Int) {
        super.selectDateAt(position)
        view?.highlightDate(position)
        view?.scrollToDate(position)
    }

    override fun showWorkoutPlan() {
        view?.showDate(selectedDate)
    }

    /**
     * Stores the date as selectedDate, so a later showWorkoutPlan shows the same day; the position
     * is used only for scrolling.
     */
    fun onDateSelected(position: Int, dateModel: DateModel) {
        selectedDate = dateModel.date
        view?.scrollToDate(position)
        view?.showDate(selectedDate)
    }

    /**
     * Invokes the use case with Unit and tracks a live stream event carrying the training and
     * non-training unseen flags.
     */
    fun showLiveTeasersIfUnseen() {
        val hasUnseenTeasers = hasUnseenLiveTeasersUseCase(Unit)
        trackEventDefault(
            TrainingRoutes.LiveStreamEvent(
                hasUnseenTeasers.hasUnseenTrainingTeaser,
                hasUnseenTeasers.hasUnseenNonTrainingTeaser
            )
        )
    }
}
