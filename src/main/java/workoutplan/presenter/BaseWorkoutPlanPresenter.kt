/*
 * Base presenter that works out which workout dates exist, picks one as the selected day, and
 * tells the view what to show. A subclass starts the flow with observeWorkoutPlanDates. A changed
 * date list is stored in dateModelsList and passed to observeWorkoutDates, which writes a
 * placeholder Realm row for each date before calling onWorkoutDatesLoaded. From there, setDates
 * chooses a default day and selectDateAt updates selectedDate and calls showWorkoutPlan. If the
 * use case fails, loadDates takes date strings from WorkoutRepository instead. The two mutable
 * fields selectedDate and dateModelsList are shared by every path, and subclasses supply the
 * abstract show, load and update hooks.
 */
package workoutplan.presenter

import androidx.lifecycle.LifecycleCoroutineScope
import app.diet.graphql.DatePatterns
import app.diet.graphql.StringIds
import app.diet.graphql.datePattern
import app.display.DateFormatter
import app.info.BuildFlavors
import app.mvp.BasePresenter
import app.mapper.TrainingRepository
import app.belritra.PreferencesStore
import app.training.TrainingRoutes
import app.training.submit.CheckLastDayPassed
import app.training.submit.FetchTrainingsData
import app.training.submit.WorkoutDatesInRange
import app.workout.data.WorkoutRepository
import dates.DateModel
import events.WorkoutPlanEvents
import logging.DebugLog
import fitness.ActivityConnector
import io.realm.Realm
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pl.lanvovio.dietandtraining.data.database.realm.WorkoutDetailsEntity
import app.training4.Program
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

abstract class BaseWorkoutPlanPresenter(
    private val workoutJobManager: WorkoutRepository,
    private val trainingsDataService: TrainingRepository,
    protected val preferences: PreferencesStore,
    private val fitSynchronizer: ActivityConnector,
    private val checkIfAfterLastTraining: CheckLastDayPassed,
    private val getActiveProgramMetadata: FetchTrainingsData,
    private val getWorkoutPlanDates: WorkoutDatesInRange
) : BasePresenter<WorkoutPlanView>() {

    /**
     * Current day as text in the app's date pattern; it starts as today and is replaced by
     * selectDateAt or onDateSelected, and later code reparses it with parseDateAnyFormat.
     */
    protected var selectedDate: String =
            LocalDate.now().format(DateTimeFormatter.ofPattern(DatePatterns.datePattern()))

    /**
     * Last date list taken from the use case; null before the first emission or after clearDates,
     * so the next emission always counts as changed.
     */
    protected var dateModelsList: List<DateModel>? = null

    private var selectedWorkout: Program? = null
    private var needsReload = false

    /**
     * Fallback source of dates: drops strings that fail to parse, wraps the rest in DateModel with
     * a false flag, and delivers one list on the main thread after working on io.
     */
    private fun loadDates() {
        disposables.add(workoutJobManager.observeWorkoutDates()
                .flatMapIterable { it }
                .filter { isValidDate(it) }
                .map { toDateModel(it) }
                .toList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ onDatesLoaded(it) }, { onLoadDatesError(it) }))
    }

    /**
     * Accepts a string only if yyyy-MM-dd in the English locale parses it; a ParseException is
     * logged and the value counts as invalid.
     */
    private fun isValidDate(date: String): Boolean {
        val parsedDate: Date? = try {
            SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(date)
        } catch (e: ParseException) {
            DebugLog.e(
                e,
                "Prevented crash - check try catch viability at crashlytics! (ANDROID-254: bug fix - wrong date saved in database)"
            )
            null
        }
        return parsedDate != null
    }

    private fun toDateModel(date: String) = DateModel(date, false)

    private fun onDatesLoaded(dates: List<DateModel>) {
        // An empty list shows the no-dates state and skips both date selection and onDatesUpdated.
        if (dates.isNotEmpty()) {
            view?.hideProgress()
            setDates(dates.toList())
            onDatesUpdated()
        } else {
            view?.showNoDates()
        }
    }

    /**
     * Displays the workout plan
     */
    abstract fun showWorkoutPlan()

    abstract fun onDatesUpdated()

    abstract fun loadWorkoutPlan()

    private fun onLoadDatesError(e: Throwable) {
        DebugLog.e(e, "Select day error: ")
        view?.hideProgress()
        view?.showErrorResource(StringIds.genericError)
    }

    private fun saveDate(date: String) {
        // Removes stored progress for this date through the repository before the view is told the
        // date was saved.
        workoutJobManager.deleteProgress(null, date)
        view?.onDateSaved()
    }

    /**
     * Keeps the elements that compare unequal to the element at the same index of another, e.g.
     * [a,b,c] against [a,x,c] gives [b]; another must be at least as long as this list.
     */
    private fun <T : Comparable<T>> List<T>.filterChanged(another: List<T>): List<T> {
        val finalList = ArrayList<T>()
        forEachIndexed { index, it ->
            if (it.compareTo(another[index]) != 0) {
                finalList.add(it)
            }
        }
        return finalList
    }

    /**
     * Inserts a date-only WorkoutDetailsEntity only when no row has this date; the transaction is
     * committed on insert and cancelled otherwise, so existing rows stay untouched, and the Realm
     * instance is opened and closed here on the calling thread.
     */
    private fun saveEmptyWorkoutDay(dateModel: DateModel) {
        val realm = Realm.getDefaultInstance()
        realm.beginTransaction()
        if (realm.where(WorkoutDetailsEntity::class.java)
                .equalTo("date", dateModel.date).findFirst() == null
        ) {
            val workoutDetailsEntity = WorkoutDetailsEntity()
            workoutDetailsEntity.date = dateModel.date
            workoutDetailsEntity.isOnlyDate = true
            realm.copyToRealmOrUpdate(workoutDetailsEntity)
            realm.commitTransaction()
        } else {
            realm.cancelTransaction()
        }
        realm.close()
    }

    protected fun observeWorkoutPlanDates() {
        view?.showProgress()
        addDisposable(getWorkoutPlanDates.invoke(
            WorkoutDatesInRange.WorkoutDatesParams(
                onNext = { dates ->
                    dateModelsList?.let {
                        // Same size and no position-wise difference means nothing changed, so the
                        // current selection is kept and nothing is rewritten.
                        if (it.size == dates.size) {
                            if (it.filterChanged(dates).isEmpty()) {
                                view?.hideProgress()
                                return@WorkoutDatesParams
                            }
                        }
                    }
                    dateModelsList = dates
                    observeWorkoutDates()
                },
                onError = {
                    loadDates()
                    view?.hideProgress()
                }
            )
        ))
    }

    private fun onWorkoutDatesLoaded(dates: List<DateModel>) {
        if (dates.size > 0) {
            view?.hideProgress()
            setDates(dates.toList())
        } else {
            view?.showNoWorkouts()
        }
        // Unlike onDatesLoaded, subclasses are notified even when the list is empty.
        onDatesUpdated()
    }

    private fun onWorkoutDatesError(e: Throwable) {
        DebugLog.d(e)
        loadDates()
    }

    protected open fun setDates(dates: List<DateModel>) {
        selectDefaultDate(dates)
    }

    private fun selectDefaultDate(dates: List<DateModel>) {
        // Prefers the day already in selectedDate and falls back to the nearest date that is not
        // in the past.
        if (!selectSavedDate(dates)) {
            selectClosestDate(dates)
        }
    }

    protected open fun selectDateAt(position: Int) {
        // The position indexes dateModelsList; if that list is null, selectedDate stays unchanged
        // but the plan is still shown.
        dateModelsList?.get(position)?.date?.let {
            selectedDate = it
        }
        showWorkoutPlan()
    }

    /**
     * Tries to select a date saved in the model. Returns false if no saved date found
     */
    private fun selectSavedDate(dates: List<DateModel>): Boolean {
        var dateFormat: Date?
        var checkedDate: Date?

        for (dateModel in dates) {
            try {

                // Both sides are compared as Date values, so the same day in different text
                // formats still matches; a parse failure on one entry is printed and the loop goes
                // on to the next.
                dateFormat = DateFormatter.parseDateAnyFormat(selectedDate)
                checkedDate = DateFormatter.parseDate(dateModel.date)
                if(checkedDate?.compareTo(dateFormat) == 0){
                    selectDateAt(dates.indexOf(dateModel))
                    return true
                }
            } catch (e: ParseException) {
                e.printStackTrace()
            }
        }
        return false
    }

    private fun selectClosestDate(dates: List<DateModel>) {

        // Today is truncated to the start of the day so an entry for today compares equal. With
        // entries for yesterday and tomorrow, tomorrow is selected; if every entry is past, the
        // last one is.
        val today: Date = DateFormatter.startOfDay(Calendar.getInstance().time)
        var dateSet = false
        for (date in dates) {
            try {
                val formattedDate: Date? = DateFormatter.parseDate(date.date)
                if (today.compareTo(formattedDate) == 0 || (formattedDate != null && formattedDate.after(today))) {
                    selectDateAt(dates.indexOf(date))
                    dateSet = true
                    break
                }
            } catch (e: ParseException) {
                e.printStackTrace()
            }
        }
        if (!dateSet && dates.isNotEmpty()) selectDateAt(dates.size - 1)
    }

    private fun observeActiveProgram() {
        addDisposable(getActiveProgramMetadata.invoke(
            FetchTrainingsData.FetchTrainingsCallbacks(
                onNext = {
                    selectedWorkout = it
                    view?.selectWorkout(it.id)
                },
                onError = {
                    view?.selectWorkout(preferences.getInt("pref-program-selected-id", 0))
                }
            )
        ))
    }

    open fun clearDates() {
        dateModelsList = null
    }

    open fun onRefreshCompleted() {
        view?.hideRefresh()
    }

    open fun onLoadFailed() {
        trackEvent(WorkoutPlanEvents)
        view?.showErrorResource(StringIds.genericError)
    }

    open fun onCreate() {

    }

    open fun resumed(lifecycleScope: LifecycleCoroutineScope) {
        // When needsReload is set, only the plan is redrawn; otherwise it is loaded again.
        if (needsReload) {
            showWorkoutPlan()
        } else {
            loadWorkoutPlan()
        }
        view?.getActivity()?.let {
            val promptNotShown = !preferences.getBoolean("pref_fit_sync_prompt_shown", false)
            val notConnected = !fitSynchronizer.isConnected(it)
            val syncEnabled = BuildFlavors.isFitSyncEnabled()
            // The sync prompt needs three things: it was never shown, the activity is not
            // connected, and the build flavor enables sync.
            if (promptNotShown && notConnected && syncEnabled) {
                lifecycleScope.launch {
                    delay(2000)
                    withContext(Dispatchers.Main) {
                        // The flag is written just before the prompt appears, so later resumes
                        // skip it.
                        preferences.putBoolean("pref_fit_sync_prompt_shown", true)
                        view?.showFitSyncPrompt()
                    }
                }
            }
        }
    }

    open fun onDetach() {

    }

    open fun onDateSelected(date: String?) {
        date?.let {
            selectedDate = it
        }
    }

    open fun reloadWorkouts() {
        view?.showContent()
        loadWorkoutPlan()
    }

    open fun saveCurrentDate() {
        saveDate(selectedDate)
    }

    open fun onEditWorkout() {
        selectedWorkout?.let {
            view?.openWorkout(it)
        }
    }

    protected fun observeWorkoutDates() {
        // Emits the current dateModelsList as one item and expands it so each date gets its
        // placeholder row. The rows are written on the main thread, because observeOn comes before
        // the save step, and the dates are then regrouped into one list for onWorkoutDatesLoaded.
        disposables.add(
            Observable.just(dateModelsList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    view?.showContent()
                }
                .flatMapIterable { it }
                .doOnNext {
                    saveEmptyWorkoutDay(it)
                }
                .toList()
                .toObservable()
                .subscribe({
                    onWorkoutDatesLoaded(it)
                }, {
                    onWorkoutDatesError(it)

                })

        )
    }

    open fun loadWorkoutForSelectedDate() {
        // selectedDate must parse in some known format, because a null result throws here.
        val foo = DateFormatter.parseDateAnyFormat(selectedDate)!!
        addDisposable(
            trainingsDataService.fetchWorkoutForDate(
                date = foo,
                onNext = {
                    trackEvent(TrainingRoutes.ProgramWorkoutScreen(it.day.programId, it.day.trainingId))
                    view?.showWorkoutFor(selectedDate)

                },
                onError = {
                    view?.showWorkoutFor(selectedDate)
                }
            )
        )

    }

    protected fun showEndOfProgramOnce() {
        // Checks for the end of the program only until the flag is set, and the flag is set only
        // once the program has been finished.
        if (!preferences.getBoolean("pref-end-of-program-shown", false)) {
            addDisposable(
                checkIfAfterLastTraining
                    .invoke { didFinishProgram ->
                        if (didFinishProgram) {
                            preferences.putBoolean("pref-end-of-program-shown", true)
                            // Loads the active program so the view can select it after the program
                            // ends.
                            observeActiveProgram()
                        }
                    }
            )

        }
    }
}
