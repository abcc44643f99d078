/*
 * Shows a summary of a finished workout and records related analytics. loadWorkout must run first:
 * it stores the id and date, looks up the details through the repository and, if found, pushes
 * figures, names, one random ending audio and the first ending photo to the view. It then
 * schedules a delayed screen event. openWorkoutDay and the delayed event both read the stored
 * fields. cancelLogJob stops a pending event.
 */
package app.compliments

import javax.inject.Inject
import app.mvp.BasePresenter
import app.workout.data.WorkoutRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pl.lanvovio.dietandtraining.data.database.realm.WorkoutDetailsEntity

class ComplimentsPresenter @Inject constructor(
        private val workoutJobManager: WorkoutRepository
) : BasePresenter<ComplimentsView>() {

    private var trainingId: Int? = null
    private var trainingDate: String? = null
    private var workoutDetails: WorkoutDetailsEntity? = null
    private var logScreenJob: Job? = null

    // Logs the screen entry one second after the screen was shown
    private fun logScreenEntry() {
        // Runs on IO, waits 1000 ms, then switches to Main to log; if no view is attached by then,
        // nothing is logged, and cancelLogJob during the delay drops the event.
        logScreenJob = CoroutineScope(Dispatchers.IO).launch {
            delay(1000L)
            withContext(Dispatchers.Main) {
                view?.let {
                    trackEvent(WorkoutCompletedScreenEvent, WorkoutCompletedScreenEvent.createBundle().apply {
                        // Falls back to -1 when no details were loaded.
                        putInt("training_id", workoutDetails?.programId ?: -1)
                        putInt("training_day_id", workoutDetails?.workoutId ?: -1)
                    })
                }
            }
        }
    }

    private fun bindWorkoutDetails(detailsEntity: WorkoutDetailsEntity) {
        view?.let { view ->
            view.showCount(workoutJobManager.countCompletedExercises(detailsEntity))
            view.showTotal(workoutJobManager.sumCompletedEnergy(detailsEntity))
            view.showTime(workoutJobManager.sumCompletedDuration(detailsEntity))

            view.showName(detailsEntity.title ?: "")
            view.showEmpty(detailsEntity.programName ?: "")

            // Plays a randomly picked ending audio
            if (detailsEntity.endingAudio.isNotEmpty()) detailsEntity.endingAudio[(0 until detailsEntity.endingAudio.size).random()]?.let {
                // The isNotEmpty guard above is needed because random() throws on an empty range;
                // with size 3 the index is 0, 1 or 2, and a missing file entity or path plays
                // nothing.
                it.fileEntity?.localPath?.let { path ->
                    view.playAudio(
                            path,
                            it.title ?: ""
                    )
                }
            }

            // Only the first photo is used, and getOrNull makes an empty list a no-op.
            detailsEntity.endingPhotos.getOrNull(0)?.let {
                it.fileEntity?.localPath?.let { path ->
                    view.loadImage(path)
                }
            }
        }
    }

    fun cancelLogJob() {
        logScreenJob?.cancel()
    }

    /**
     * Passes the stored id and date, which stay null until loadWorkout is called.
     */
    fun openWorkoutDay() {
        view?.also {
            it.openDetails(trainingId, trainingDate)
            trackEvent(ShareCompletedWorkoutEvent, ShareCompletedWorkoutEvent.createBundle().apply {
                putInt("training_id", workoutDetails?.programId ?: -1)
                putInt("training_day_id", workoutDetails?.workoutId ?: -1)
            })
        }
    }

    fun loadWorkout(trainingId: Int?, trainingDate: String?) {
        this.trainingId = trainingId
        this.trainingDate = trainingDate
        // If no workout is found, the id and date are still kept, but nothing is bound and no
        // event is scheduled.
        workoutDetails = workoutJobManager.findWorkout(trainingId, trainingDate)
        workoutDetails?.let {
            bindWorkoutDetails(it)
            logScreenEntry()
        }
    }
}
