package app.workout

import android.annotation.SuppressLint
import android.os.Bundle
import app.display.DateFormatter
import app.display.FeatureFlags
import app.mapper.TrainingRepository
import app.mvp.BasePresenter
import app.belritra.PreferencesStore
import app.training.TrainingRoutes
import app.training2.SingleWorkoutDetails
import app.training2.TrainingDay
import app.training2.TrainingDayInfo
import app.workout.data.WorkoutRepository
import app.workouttypes.WorkoutWithoutId
import logging.DebugLog
import download.DownloadStatusHolder
import app.language.LanguageManager
import exercise.ExerciseGroup
import exercise.ExerciseItem
import app.review.InAppReviewManager
import app.review.WorkoutDownloadContract
import pl.lanvovio.dietandtraining.architecture.exception.WorkoutDownloadException
import pl.lanvovio.dietandtraining.data.database.realm.FileEntity
import pl.lanvovio.dietandtraining.data.database.realm.WorkoutDetailsEntity
import app.diet.graphql.StringIds
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

abstract class WorkoutDownloadPresenter(
    private val workoutJobManager: WorkoutRepository,
    private val downloadProgressEvents: DownloadStatusHolder,
    private val preferences: PreferencesStore,
    private val languageManager: LanguageManager,
    private val trainingsDataService: TrainingRepository,
    private val inAppReview: InAppReviewManager
) : BasePresenter<WorkoutPlanView>(), WorkoutDownloadContract {

    private var workoutId: Int? = null

    private var currentWorkout: TrainingDayInfo? = null

    private var date: String? = null

    private var inProgress: Boolean = false

    private var downloadProgressDisposable: Disposable? = null

    private fun subscribeDownloadProgress() {
        downloadProgressDisposable?.dispose()
        val subscription = downloadProgressEvents.statusSubject
                .filter { matchesDownloadStatus(it) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(::onDownloadStatus, ::ignoreError)
        downloadProgressDisposable = subscription
        addDisposable(subscription)
    }

    /**
     * A status without an id matches any workout. Dates must be equal, so when no date is set only
     * statuses that also have no date pass.
     */
    private fun matchesDownloadStatus(status: DownloadStatusHolder.DownloadStatus) =
        (status.id == null || workoutId == status.id!!.toInt()) && date == status.date

    private fun onDownloadStatus(status: DownloadStatusHolder.DownloadStatus) {
        when {
            status.isEnd && status.isSuccess -> subscribeDayDownloads()
            status.isEnd && !status.isSuccess -> subscribeDayDownloads()
            else -> {
                view?.showError()
                view?.setProgress(status.progress)
            }
        }
    }

    private fun ignoreError(throwable: Throwable) {
        // ignored
    }

    private fun updateDownloadProgress() {
        val entity = getWorkoutEntity()
        val progress = workoutJobManager.getDownloadProgress(workoutId, date)
        // Progress is shown only below 100 and only once the stored entity is marked as started
        // downloading; a missing entity shows nothing.
        if (progress < 100 && entity != null && entity.startedDownloading) {
            view?.setProgress(progress.toFloat())
        }
    }

    protected fun hasEndingMedia(): Boolean =
            workoutJobManager.findWorkout(workoutId, date)?.let {
                // Both ending audio and ending photos must be present; a workout that is not
                // stored counts as false.
                it.endingAudio.isNotEmpty() && it.endingPhotos.isNotEmpty()
            } ?: false

    private fun onWorkoutLoaded(workout: TrainingDayInfo) {
        // Only the first load result after loadWorkoutData or resetWorkout clears this flag is
        // handled; later results are ignored.
        if (inProgress) {
            return
        }
        inProgress = true
        // Date-based loads and rest days go to onWorkoutOpened. Only id-based, non-rest workouts
        // take the openWorkout path.
        if (date != null || workout.isRestDay) {
            onWorkoutOpened(workout)
        } else {
            openWorkout(workout)
        }
    }

    protected open fun openWorkout(workout: TrainingDayInfo) {
        trackEventDefault(TrainingRoutes.TrainingIdOnlyScreen(workout.trainingId))
    }

    protected abstract fun onWorkoutOpened(workout: TrainingDayInfo)

    private fun navigateToTraining() {
        trackEvent(TrainingRoutes.TrainingsListScreen, Bundle().also {
            it.putInt("Training_ID", preferences.getInt("pref-program-selected-id", 0))
            it.putInt("Training_ID", getWorkout()?.trainingId ?: 0)
        })
    }

    private fun mapDayToEntity(day: TrainingDay): WorkoutDetailsEntity {
        // The first group's type is stored under both keys. A null or empty group list leaves the
        // previous values in place.
        if (!day.exerciseGroups.isNullOrEmpty()) {
            val exercisesGroupType = day.exerciseGroups[0].type.name
            preferences.putString("pref-selected-program-type", exercisesGroupType)
            preferences.putString("pref_current_group_type", exercisesGroupType)
        }
        return WorkoutDetailsEntity.Mapper.from(day)
    }

    private fun showLoadingDay(disposable: Disposable) {
        view?.showContent()
        view?.showEmpty2()
        view?.showProgress()
    }

    private fun onDaySaved(date: String, entity: WorkoutDetailsEntity) {
        updateHeader()
        // The entity is given the requested day's date before saving, so it is stored under that
        // date.
        entity.date = date
        workoutJobManager.saveWorkout(entity)
        reloadWorkout()
    }

    private fun onDaySaveError(date: String, throwable: Throwable) {
        updateHeader()
        // A failed save is tolerated when a full copy for this date is already stored; the stored
        // copy is reloaded instead.
        if (workoutJobManager.isFullWorkoutStored(workoutId, date)) {
            reloadWorkout()
        } else {
            handleError(throwable)
        }
    }

    protected open fun bindTrainingDay(trainingDay: TrainingDay, date: String) {
        workoutId = trainingDay.trainingId
        // Local progress wins. Only a day already marked done with no local progress takes
        // completion from its skip list, where every exercise not in exercisesSkipped counts as
        // completed.
        if (workoutJobManager.hasProgressForWorkout(trainingDay.trainingId, date) || trainingDay.workoutDoneAt == null) {
            trainingDay.exerciseGroups?.let { groups ->
                groups.forEach { group: ExerciseGroup ->
                    group.exercises.forEach { item: ExerciseItem ->
                        item.isCompleted = workoutJobManager.isExerciseCompleted(trainingDay.trainingId, date, item.id.toString())
                        item.isSkipped = workoutJobManager.isExerciseSkipped(trainingDay.trainingId, date, item.id.toString())
                    }
                }
            }
        } else {
            trainingDay.exerciseGroups?.let { groups ->
                groups.forEach { group: ExerciseGroup ->
                    group.exercises.forEach { item: ExerciseItem ->
                        item.isCompleted = !trainingDay.exercisesSkipped.contains(item.id.toString())
                        item.isSkipped = trainingDay.exercisesSkipped.contains(item.id.toString())
                    }
                }
            }
        }
        // Set before the save chain starts, so tracking events sent from later callbacks use this
        // day's ids.
        currentWorkout = trainingDay
        view?.showDetails(trainingDay)
        updateHeader()
        val disposable = Observable.just(trainingDay)
                .map { day -> mapDayToEntity(day) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { showLoadingDay(it) }
                .subscribe({ entity -> onDaySaved(date, entity) }, { throwable -> onDaySaveError(date, throwable) })
        addDisposable(disposable)
    }

    protected open fun bindWorkout(workout: SingleWorkoutDetails) {
        workoutId = workout.trainingId
        // The skip list is rebuilt from local state and replaces the workout's own
        // exercisesSkipped before it is mapped and saved.
        val skipList = ArrayList<String>()
        workout.exerciseGroups?.forEach { group: ExerciseGroup ->
            group.exercises.forEach { item: ExerciseItem ->
                item.isCompleted = workoutJobManager.isExerciseCompleted(workout.trainingId, this.date, item.id.toString())
                item.isSkipped = workoutJobManager.isExerciseSkipped(workout.trainingId, this.date, item.id.toString())
                if (item.isSkipped) {
                    skipList.add(item.id.toString())
                }
            }
        }
        workout.exercisesSkipped = skipList
        currentWorkout = workout
        view?.showDetails(workout)
        updateHeader()
        val disposable = Observable.just(workout)
                .map { workout -> mapWorkoutToEntity(workout) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { showLoadingWorkout(it) }
                .subscribe({ entity -> onWorkoutSaved(entity) }, { throwable -> onWorkoutSaveError(throwable) })
        addDisposable(disposable)
    }

    private fun mapWorkoutToEntity(workout: SingleWorkoutDetails): WorkoutDetailsEntity {
        if (!workout.exerciseGroups.isNullOrEmpty()) {
            val exercisesGroupType = workout.exerciseGroups[0].type.name
            preferences.putString("pref-selected-program-type", exercisesGroupType)
            preferences.putString("pref_current_group_type", exercisesGroupType)
        }
        return WorkoutDetailsEntity.Mapper.from(workout)
    }

    private fun showLoadingWorkout(disposable: Disposable) {
        view?.showContent()
        view?.showEmpty2()
        view?.showProgress()
    }

    private fun onWorkoutSaved(entity: WorkoutDetailsEntity) {
        updateHeader()
        workoutJobManager.saveWorkout(entity)
        reloadWorkout()
    }

    private fun onWorkoutSaveError(throwable: Throwable) {
        updateHeader()
        val date = date
        if (date != null && workoutJobManager.isFullWorkoutStored(workoutId, date)) {
            reloadWorkout()
        } else {
            handleError(throwable)
        }
    }

    fun onStartWorkoutClick() {
        val files = getFiles()
        // A download starts when nothing has started yet, when all or any files are only
        // initialized, or when any file failed. Files already downloading start nothing, and all
        // files completed leads to onAllFilesCompleted.
        var started = false
        fun startOnce() {
            if (!started) {
                started = true
                startDownloading()
            }
        }
        val subscription = workoutJobManager.observeAllCompleted(files).filter { isAllCompleted -> isAllCompleted }.doOnNext { onAllFilesCompleted() }
                .mergeWith(workoutJobManager.observeStartedDownloading(workoutId, date).filter { isStarted -> !isStarted }.doOnNext { startOnce() })
                .mergeWith(workoutJobManager.observeAllInitialized(files).filter { isAllInitialized -> isAllInitialized }.doOnNext { startOnce() })
                .mergeWith(workoutJobManager.observeAnyFailed(files).filter { isAnyFailed -> isAnyFailed }.doOnNext { startOnce() })
                .mergeWith(workoutJobManager.observeAnyDownloading(files).filter { isAnyDownloading -> isAnyDownloading })
                .mergeWith(workoutJobManager.observeAnyInitialized(files).filter { isAnyInitialized -> isAnyInitialized }.doOnNext { startOnce() })
                .ignoreElements()
                .subscribe({ }, { throwable -> handleError(throwable) })
        addDisposable(subscription)
    }

    private fun onAllFilesCompleted() {
        // Requires a stored entity once all files are completed; a null entity throws here.
        val entity = getWorkoutEntity()!!
        // Deleting progress and reloading happens only when every exercise is handled; partial
        // progress and untouched workouts only send their tracking events.
        if (workoutJobManager.isAllExercisesHandled(entity)) {
            removeWorkoutProgress()
            loadWorkoutData()
            if (currentWorkout != null) {
                trackEventDefault(TrainingRoutes.ProgramWorkoutFinishedEvent(currentWorkout!!.programId, currentWorkout!!.trainingId, currentWorkout!!.workoutDoneAt != null))
            }
        } else if (workoutJobManager.hasProgress(entity)) {
            if (currentWorkout != null) {
                trackEventDefault(TrainingRoutes.ProgramWorkoutFinishedOverview(currentWorkout!!.programId, currentWorkout!!.trainingId, currentWorkout!!.workoutDoneAt != null))
            }
        } else {
            if (currentWorkout != null) {
                trackEventDefault(TrainingRoutes.ProgramWorkoutFinishedDetails(currentWorkout!!.programId, currentWorkout!!.trainingId, currentWorkout!!.workoutDoneAt != null))
            }
        }
        // Navigation needs an id; with none set, nothing happens after tracking.
        workoutId?.let {
            view?.navigateToWorkout(it, getDate())
        }
    }

    open fun onWorkoutClick() {
        if (currentWorkout != null) {
            trackEventDefault(TrainingRoutes.ProgramWorkoutFinishedEvent(currentWorkout!!.programId, currentWorkout!!.trainingId, currentWorkout!!.workoutDoneAt != null))
        }
        navigateToTraining()
    }

    open fun setWorkout(workout: TrainingDayInfo) {
        // A WorkoutWithoutId keeps no id. Because date is cleared too, reloadIfSet and refresh
        // then do nothing.
        workoutId = if (workout is WorkoutWithoutId) null else workout.trainingId
        date = null
        view?.showDetails(workout)
        view?.showMessage2(workout.programName)
    }

    /**
     * Date and id are exclusive keys for loading. The id is filled in later by bindTrainingDay.
     */
    open fun setDate(date: String) {
        workoutId = null
        this.date = date
    }

    protected fun getDate(): String? = date

    protected fun getWorkoutId(): Int? = workoutId

    protected fun getWorkout(): TrainingDayInfo? = currentWorkout

    private fun getWorkoutEntity(): WorkoutDetailsEntity? = workoutJobManager.findWorkout(workoutId, date)

    protected fun removeWorkoutProgress() {
        workoutJobManager.deleteProgress(workoutId, date)
    }

    private fun getFiles(): List<FileEntity> = workoutJobManager.getFiles(workoutId, date)

    open fun reloadIfSet() {
        if (workoutId != null || date != null) {
            loadWorkoutData()
        }
    }

    /**
     * Unconditional, but loadWorkoutData itself does nothing when neither a date nor an id is set.
     */
    open fun reloadAfterResume() {
        loadWorkoutData()
    }

    private fun reloadWorkout() {
        subscribeDayDownloads()
        subscribeDownloadProgress()
    }

    private fun filterNotStarted(it: Boolean) = !it

    private fun loadWorkoutData() {
        // Cleared on every load so that this fetch's result reaches onWorkoutLoaded.
        inProgress = false
        val dateString = date
        if (dateString != null) {
            // An unparseable date returns without showing progress or an error.
            val dateObject = DateFormatter.parseDateAnyFormat(dateString) ?: return
            view?.showProgress()
            addDisposable(
                    trainingsDataService.fetchWorkoutForDate(dateObject, { trainingDayWrapper ->
                        view?.showMessage2(trainingDayWrapper.programName)
                        bindTrainingDay(trainingDayWrapper.day, dateString)
                        onWorkoutLoaded(trainingDayWrapper.day)
                    }, {
                        view?.showLoadingError()
                        updateHeader()
                    })
            )
        } else if (workoutId != null) {
            view?.showProgress()
            addDisposable(
                    trainingsDataService.fetchExerciseDetails(workoutId!!, { workout ->
                        bindWorkout(workout)
                        onWorkoutLoaded(workout)
                    }, {
                        view?.showLoadingError()
                        updateHeader()
                    })
            )
        }
    }

    fun resetWorkout() {
        view?.clearSelection()
        view?.onRetry()
        currentWorkout = null
        inProgress = false
        loadWorkoutData()
    }

    open fun refresh() {
        if (workoutId != null || date != null) {
            resetWorkout()
        }
    }

    private fun updateHeader() {
        view?.hideProgress4()
        view?.refreshList()
    }

    protected fun requestReview() {
        view?.getActivity()?.let {
            inAppReview.launchReview(it)
        }
    }

    protected fun showWorkoutDate() {
        view?.showDate(workoutId, date)
    }

    @SuppressLint("CheckResult")
    private fun subscribeDayDownloads() {
        // The file list is read once here, so files stored after this call are not observed by
        // these subscriptions.
        val files = getFiles()
        val completedSubscription = workoutJobManager.observeAllCompleted(files).filter { filterAllCompletedDay(it) }.doOnNext { onEntityReady(it) }
        val startedSubscription = workoutJobManager.observeStartedDownloading(workoutId, date).filter { filterNotStarted(it) }.doOnNext { onStartedView(it) }
        val initializedSubscription = workoutJobManager.observeAllInitialized(files).filter { filterAllInitializedDay(it) }.doOnNext { onInitializedView(it) }
        val failedSubscription = workoutJobManager.observeAnyFailed(files).filter { filterAnyFailedDay(it) }.doOnNext { onFailedView(it) }
        val downloadsSubscription = workoutJobManager.observeAnyDownloading(files).filter { filterAnyDownloadingDay(it) }.doOnNext { onDownloadSucceeded(it) }
        val updateSubscription = workoutJobManager.observeAnyInitialized(files).filter { filterAnyInitialized(it) }.doOnNext { onTrainingsUpdated(it) }

        val subscription = completedSubscription
            .mergeWith(startedSubscription)
            .mergeWith(initializedSubscription)
            .mergeWith(failedSubscription)
            .mergeWith(downloadsSubscription)
            .mergeWith(updateSubscription)
            .ignoreElements()
            .subscribe()
        addDisposable(subscription)
    }

    private fun filterAllCompletedDay(ready: Boolean) = ready

    private fun onEntityReady(it: Boolean) {
        val entity = getWorkoutEntity()
        if (entity == null) {
            view?.onRetry()
            return
        }

        // && binds tighter than ||, so the second case is: a date is set, the workout was marked
        // done, and no local progress exists for it.
        if (workoutJobManager.isAllExercisesHandled(entity) || date != null && entity.workoutDoneAt != null && !workoutJobManager.hasProgressForWorkout(entity.workoutId, entity.date)) {
            view?.showLoading()
        } else if (workoutJobManager.hasProgress(entity)) {
            view?.showWorkoutInProgress()
        } else {
            view?.showDetails2()
        }
    }

    private fun filterAllInitializedDay(ready: Boolean) = ready

    private fun onInitializedView(it: Boolean) {
        view?.hideLoading()
    }

    private fun filterAnyFailedDay(any: Boolean) = any

    private fun onFailedView(it: Boolean) {
        view?.onDismiss()
    }

    open fun launchReviewFlow() {
        inAppReview.prepareReview(this)
    }

    private fun filterAnyDownloadingDay(any: Boolean) = any

    private fun onDownloadSucceeded(ready: Boolean) {
        view?.showError()
        updateDownloadProgress()
    }

    private fun filterAnyInitialized(any: Boolean) = any

    private fun onTrainingsUpdated(it: Boolean) {
        view?.hideLoading()
    }

    private fun startDownloading() {
        // Without an id, the problem is logged and nothing is started or tracked.
        if (workoutId == null) {
            DebugLog.logException(WorkoutDownloadException("startDownloadingDay() error - Cannot start a workout download (date: $date). Workout ID is null"))
            return
        }
        val id = workoutId!!
        // Local copy, so both repository calls use the same date value.
        val date = date
        // When downloads are not allowed, the started flag stays unset; the tracking event below
        // is sent either way.
        if (FeatureFlags.isDownloadAllowed()) {
            view?.showError()
            workoutJobManager.setStartedDownloading(id, date, true)
            workoutJobManager.startDownload(id, date)
        } else {
            view?.showErrorResource(StringIds.downloadUnavailable)
        }
        if (currentWorkout != null) {
            trackEventDefault(TrainingRoutes.ProgramWorkoutFinishedScreen(currentWorkout!!.programId, currentWorkout!!.trainingId, currentWorkout!!.workoutDoneAt != null))
        }
    }

    private fun onStartedView(it: Boolean) {
        view?.hideLoading()
    }
}
