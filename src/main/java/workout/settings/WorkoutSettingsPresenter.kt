/*
 * Presenter for a workout settings screen: it reads and writes the program preferences (voice
 * lector, Spotify switch, intensity), pushes them to the view, and clears stored workout data on
 * request. An intensity change runs an Rx chain: the server call runs on the io scheduler, then
 * the current workout is reloaded by date or id, then it is saved on the main thread. Only after
 * that whole chain succeeds are the new intensity stored and the program refreshed. setWorkoutDate
 * or setWorkoutId must be called before an intensity change, otherwise the chain ends in an error.
 * Spotify toggling connects through SpotifyConnector with this presenter as the listener.
 */
package workout.settings

import javax.inject.Inject
import app.R
import app.intensity.TrainingIntensity
import logging.DebugLog
import app.mapper.TrainingRepository
import app.mvp.BasePresenter
import app.belritra.PreferencesStore
import io.reactivex.ObservableEmitter
import io.reactivex.Observable
import app.remote.UserApiClient
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.launch
import retrofit2.HttpException
import retrofit2.Response
import app.training.SpotifyConnectEvent
import app.training.TrainingRoutes
import app.training2.SingleWorkoutDetails
import app.training2.TrainingDay
import app.program.RefreshProgramUseCase
import app.workout.data.WorkoutRepository
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import pl.lanvovio.dietandtraining.data.database.realm.WorkoutDetailsEntity
import spotify.SpotifyConnector
import spotify.SpotifyConnector.ConnectionListener

class WorkoutSettingsPresenter @Inject constructor(
    private val userService: UserApiClient,
    private val preferences: PreferencesStore,
    private val workoutJobManager: WorkoutRepository,
    private val trainingsDataService: TrainingRepository,
    private val notifyTrainingIntensityChangedUseCase: RefreshProgramUseCase
) : BasePresenter<WorkoutSettingsScreen>(), ConnectionListener {

    /**
     * These fields identify the workout to reload after an intensity change; when both are set,
     * the date is used.
     */
    private var workoutId: Int? = null
    private var workoutDate: String? = null
    fun setWorkoutId(workoutId: Int) {
        this.workoutId = workoutId
    }

    fun setWorkoutDate(date: String) {
        this.workoutDate = date
    }

    fun isYogaProgram(): Boolean {
        return preferences.getString("pref-selected-program-type", "") == "yoga"
    }

    /**
     * Progress is shown on subscribe. On success the view hides progress and is asked to close; on
     * error the error is only logged and progress hidden.
     */
    fun clearWorkouts() {
        workoutJobManager.clearTrainingDataAsync()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(this@WorkoutSettingsPresenter::showProgressOnStart)
                .subscribeBy(
                    onError = {
                        DebugLog.d(it)
                        view?.hideProgress2()
                    },
                    onNext = {
                        view?.hideProgress2()
                        view?.onCloseRequested()
                    }
                )
                .addDisposable()
    }

    /**
     * Only checking the switch starts a connection, launched in the view's lifecycle scope;
     * unchecking only records the event.
     */
    fun spotifyCheckChanged(checked: Boolean) {
        if (checked) {
            view?.onSuccess()
            view?.lifecycleScope?.launch {
                connectSpotify()
            }
        }
        trackEvent(SpotifyConnectEvent(checked))
    }

    private suspend fun connectSpotify() {
        // Returns without connecting when there is no view or no activity.
        val activity = view?.provideActivity() ?: return
        SpotifyConnector.connect(activity, this)
    }

    fun onSettingsSaved() {
        applyPreferences()
        trackEvent(TrainingRoutes.TrainingPlanLanguageScreen)
    }

    /**
     * The defaults read here are lector on, Spotify off and intensity 0.
     */
    private fun applyPreferences() {
        val newLectorEnabled = preferences.getBoolean("pref-program-lector", true)
        val newSpotifyChecked = preferences.getBoolean("pref-program-spotify-enable-v2", false)
        view?.run {
            setCheckedIntensity(preferences.getInt("pref-program-intensity", 0))
            setIntensityEnabled(newLectorEnabled)
            setSwitchChecked(newSpotifyChecked)
        }
    }

    /**
     * The connection is released as soon as it succeeds, so no Spotify session stays open from
     * this screen.
     */
    override fun onConnected() {
        view?.run {
            hideSpotifyProgress()
        }
        SpotifyConnector.disconnect()
    }

    override fun onConnectionFailed() {
        view?.run {
            hideSpotifyProgress()
            showError()
        }
    }

    override fun onDisconnected() {
        view?.run {
            hideSpotifyProgress()
        }
    }

    /**
     * The Spotify and lector flags are stored at once, but the intensity is stored only in onNext.
     * For example, stored 1 and newIntensity 2 sends the request, while stored 2 and newIntensity
     * 2 reports false without any network call.
     */
    fun saveSettings(enabled: Boolean, newIntensity: Int, isChecked: Boolean) {
        // Update spotify
        preferences.putBoolean("pref-program-spotify-enable-v2", isChecked)

        // Update voice speaker
        preferences.putBoolean("pref-program-lector", enabled)

        // Update intensity
        val oldIntensity = preferences.getInt("pref-program-intensity", TrainingIntensity.LOW.order)
        if (oldIntensity != newIntensity) {
                // Because observeOn comes before map, saveWorkoutDetails and saveWorkout run on
                // the main thread. A failure at any step reaches onError, and the stored intensity
                // stays unchanged.
                userService.setVideoWorkoutIntensity(TrainingIntensity.orderOf(newIntensity).getName())
                    .subscribeOn(Schedulers.io())
                    .flatMap(this@WorkoutSettingsPresenter::fetchWorkoutForIntensity)
                    .observeOn(AndroidSchedulers.mainThread())
                    .map(this@WorkoutSettingsPresenter::saveWorkoutDetails)
                    .doOnSubscribe(this@WorkoutSettingsPresenter::showSavingProgress)
                    .subscribeBy(
                        onError = {
                            view?.hideProgress2()
                            handleError(it)
                        },
                        onNext = {
                            preferences.putInt("pref-program-intensity", newIntensity)
                            notifyTrainingIntensityChangedUseCase(Unit)
                            view?.hideProgress2()
                            view?.onIntensityChanged(true)
                        }
                    )
                    .addDisposable()
        } else {
            // Reports false so the view can tell that nothing was sent.
            view?.onIntensityChanged(false)
        }
    }

    // A workout date, when set, takes precedence over the workout id
    @Throws(Exception::class)
    private fun loadWorkoutDetails(): Observable<WorkoutDetailsEntity> {
        // The return inside run exits the whole method, so the id branch is reached only when
        // workoutDate is null.
        workoutDate
            ?.run {
                return Observable.create<TrainingDay> { emitter -> fetchWorkoutByDate(this, emitter) }
                    .map { WorkoutDetailsEntity.Mapper.from(it) }
            }

        workoutId
            ?.run {
                return Observable.create<SingleWorkoutDetails> { emitter -> fetchWorkoutById(this, emitter) }
                    .map { WorkoutDetailsEntity.Mapper.from(it) }
            }

        // This is thrown inside flatMap, so RxJava delivers it to onError and handleError instead
        // of crashing.
        throw Exception("Workout Date or ID must not be null")
    }

    /**
     * The success callback emits one item and never calls onComplete. tryOnError does not deliver
     * the error when the stream is already disposed.
     */
    private fun fetchWorkoutById(id: Int, emitter: ObservableEmitter<SingleWorkoutDetails>) {
        trainingsDataService.fetchExerciseDetails(id,
            { emitter.onNext(it) },
            {
                view?.hideProgress2()
                emitter.tryOnError(Exception("Workout details could not be loaded"))
            })
    }

    @Throws(ParseException::class)
    private fun fetchWorkoutByDate(dateString: String, emitter: ObservableEmitter<TrainingDay>) {
        // A string that does not match yyyy-MM-dd makes parse throw. Observable.create routes that
        // exception to onError, and only the day of the fetched result is emitted.
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        val date = sdf.parse(dateString)
        // The failure callback hides progress and signals an error to the emitter.
        trainingsDataService.fetchWorkoutForDate(date, { emitter.onNext(it.day) },
            {
                view?.hideProgress2()
                emitter.tryOnError(Exception("Workout for date could not be loaded"))
            })
    }

    /**
     * The Disposable parameter exists to match the doOnSubscribe callback signature.
     */
    private fun showProgressOnStart(disposable: Disposable?) {
        view?.showProgress2()
    }

    /**
     * An unsuccessful server response ends the chain with an error; otherwise the workout is reloaded.
     */
    private fun fetchWorkoutForIntensity(response: Response<Void>): Observable<WorkoutDetailsEntity> {
        // Only the HTTP status is checked, since a Void body carries no data. A non-2xx response
        // becomes an HttpException in the stream.
        if (!response.isSuccessful) {
            return Observable.error(HttpException(response))
        }
        return loadWorkoutDetails()
    }

    private fun saveWorkoutDetails(workoutDetailsEntity: WorkoutDetailsEntity): WorkoutDetailsEntity {
        // This overwrites the entity's date with workoutDate, which is null when the workout was
        // loaded by id.
        workoutDetailsEntity.date = workoutDate

        // The value returned by saveWorkout, not the input, is what flows on to onNext.
        return workoutJobManager.saveWorkout(workoutDetailsEntity)
    }

    /**
     * Besides showing progress, this also switches the view to its content state when the save
     * chain is subscribed.
     */
    private fun showSavingProgress(disposable: Disposable?) {
        view?.showProgress2()
        view?.showContent()
    }
}
