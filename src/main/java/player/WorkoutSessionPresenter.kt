package player

import android.content.Context
import android.net.Uri
import app.belritra.PreferencesStore
import app.mapper.TrainingsRepository
import app.mvp.BasePresenter
import app.training.submit.MarkWorkoutDoneUseCase
import app.workout.data.WorkoutRepository
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject
import pl.lanvovio.dietandtraining.data.database.realm.ExerciseDetailsEntity
import pl.lanvovio.dietandtraining.data.database.realm.FileEntity

/**
 * Plays a stored workout exercise by exercise: each exercise's video loops while the controller
 * counts its duration down, and the workout is marked done when the last one ends.
 */
class WorkoutSessionPresenter @Inject constructor(
    private val context: Context,
    private val workoutRepository: WorkoutRepository,
    private val markWorkoutDoneUseCase: MarkWorkoutDoneUseCase,
    private val trainingsRepository: TrainingsRepository,
    private val preferences: PreferencesStore,
) : BasePresenter<NextExerciseContract>() {

    private var workout: PlayerWorkout? = null
    private val skippedIds = mutableListOf<String>()
    private var exerciseStarted = false

    fun loadWorkout(workoutId: Int, date: String?) {
        val details = workoutRepository.findWorkout(workoutId, date)
        if (details == null || details.exerciseGroups.isEmpty()) {
            view?.onWorkoutFinished()
            return
        }
        workout = PlayerWorkout(details, workoutId, date).also { it.startTime = System.currentTimeMillis() }
        showCurrentExercise()
    }

    /** A changed intensity gives other exercise durations, so the stored workout is read again. */
    fun onWorkoutSelectionResult(isIntensityChanged: Boolean) {
        val current = workout ?: return
        if (!isIntensityChanged) return
        val details = workoutRepository.findWorkout(current.id, current.date) ?: return
        workout = PlayerWorkout(details, current.id, current.date).also {
            it.groupIndex = current.groupIndex
            it.exerciseIndex = current.exerciseIndex
            it.startTime = current.startTime
        }
        showCurrentExercise()
    }

    /** The Spotify player asks for the workout settings, where Spotify is connected. */
    fun navigateToProgram() {
        view?.onPrevious()
    }

    fun onNextClicked() {
        val current = workout ?: return
        current.currentExercise()?.id?.let { id ->
            skippedIds.add(id)
            workoutRepository.markExerciseSkipped(current.id, current.date, id)
        }
        moveToNextExercise()
    }

    fun nextExercisePreviewClicked() = onNextClicked()

    fun onPreviousClicked() {
        val current = workout ?: return
        if (current.isAtStart()) return
        current.previous()
        current.currentExercise()?.id?.let { id ->
            skippedIds.remove(id)
            workoutRepository.removeSkippedExercise(current.id, current.date, id)
        }
        showCurrentExercise()
    }

    /** Resume from the pause options. */
    fun refreshInfo() {
        view?.setVolume(true)
        onRestartWorkout()
    }

    /**
     * Leave the workout from the pause options: the host asks why once an exercise has run, else
     * it closes.
     */
    fun onRetryClicked() {
        val current = workout ?: return
        view?.onProgress(current.details.programId, current.id, current.date ?: "")
    }

    /** The workout settings (intensity, voice coach, Spotify) from the pause options. */
    fun onSettingsClicked() {
        view?.onPrevious()
    }

    /** Play pressed on the controller. */
    fun onRestartWorkout() {
        view?.onSkip()
        view?.onError()
    }

    /** Pause pressed on the controller: timer and media stop and the pause options show. */
    fun onRestart() {
        view?.pauseTimer()
        view?.onSeek()
        view?.onNext()
    }

    fun onCountdownFinished() {
        val current = workout ?: return
        current.currentExercise()?.id?.let { id ->
            workoutRepository.markExerciseCompleted(current.id, current.date, id)
        }
        moveToNextExercise()
    }

    fun onAudioToggle() {
    }

    fun onStopAudio() {
    }

    /** The countdown runs: the first one marks the workout as started. */
    fun onPauseView() {
        if (!exerciseStarted) {
            exerciseStarted = true
            view?.onExerciseSelected()
        }
        view?.onError()
    }

    /** The countdown stopped. */
    fun onResume() {
        view?.onSeek()
    }

    fun onActionSelected(playbackState: Int) {
        when (playbackState) {
            Player.STATE_READY -> view?.setLoading(true)
            Player.STATE_BUFFERING -> view?.setLoading(false)
        }
    }

    /** The exercise's spoken introduction ended: its countdown starts. */
    fun onStartExercise() {
        view?.onSkip()
    }

    fun onStart() {
        disposables.forEach { it.dispose() }
        disposables.clear()
    }

    fun onVideoFinished() {
        view?.pauseTimer()
        view?.onSeek()
    }

    private fun moveToNextExercise() {
        val current = workout ?: return
        if (current.isLastExerciseOverall()) {
            finishWorkout(current)
            return
        }
        current.exerciseIndex++
        if (current.isWorkoutOver()) {
            current.groupIndex++
            current.exerciseIndex = 0
        }
        showCurrentExercise()
    }

    private fun showCurrentExercise() {
        val current = workout ?: return
        val exercise = current.currentExercise() ?: return
        val view = view ?: return
        current.currentGroup()?.let(view::openGroup)
        view.openExercise(exercise)
        view.showName(exercise.title ?: "")
        view.setDurations(exercise.duration, current.totalDuration())
        if (current.isAtStart()) view.hidePreviousExerciseButton() else view.onClose()
        if (current.isLastExerciseOverall()) view.hideNextExerciseButton() else view.onRetry()
        nextExercise(current)?.let(view::showDetails)

        // The spoken introduction plays on the players built with the video; without a video the
        // countdown starts at once.
        val video = mediaSourceOf(exercise.videos.firstOrNull()?.fileEntities?.firstOrNull())
        video?.let(view::onPlaybackEnd)
        // The voice coach setting of the workout settings.
        val audio = if (preferences.getBoolean("pref-program-lector", true)) mediaSourceOf(exercise.audios.firstOrNull()?.fileEntities) else null
        if (video != null && audio != null) view.onMediaLoaded(audio) else view.onSkip()
    }

    private fun nextExercise(current: PlayerWorkout): ExerciseDetailsEntity? {
        val group = current.currentGroup() ?: return null
        return group.exercises.getOrNull(current.exerciseIndex + 1)
            ?: current.groups.getOrNull(current.groupIndex + 1)?.exercises?.firstOrNull()
    }

    private fun mediaSourceOf(file: FileEntity?): MediaSource? {
        val uri = file?.localPath?.let { Uri.fromFile(File(it)) } ?: file?.url?.let(Uri::parse) ?: return null
        return ProgressiveMediaSource.Factory(DefaultDataSource.Factory(context))
            .createMediaSource(MediaItem.fromUri(uri))
    }

    private fun finishWorkout(current: PlayerWorkout) {
        current.completed = true
        val doneAt = Date()
        val details = current.details
        workoutRepository.markWorkoutDone(details, doneAt, skippedIds)
        val doneAtText = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssz", Locale.ENGLISH)
            .apply { timeZone = TimeZone.getTimeZone("UTC") }
            .format(doneAt)
        val request = if (details.programId != 0 && current.date != null) {
            markWorkoutDoneUseCase(
                MarkWorkoutDoneUseCase.Params(details.programId, current.date, doneAtText, skippedIds.toList())
            )
        } else {
            trainingsRepository.markSingleWorkoutDone(current.id, doneAtText, skippedIds.toList())
        }
        request.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ view?.onWorkoutFinished() }, { view?.onWorkoutFinished() })
            .addDisposable()
    }
}
