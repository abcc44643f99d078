/*
 * Drives the program settings screen: it loads saved preferences into the view, tracks the start
 * date and day checkboxes, validates them and submits the program to the server. Day checkboxes
 * are packed into a 7-bit mask by getLocaleFirstDayOfWeek, and both the validity check and the
 * request use that mask. currentProgram must be set before initialize or any click handler, since
 * most paths dereference it with !!. A successful save writes the choices back to preferences and
 * notifies reminders and other listeners. The presenter also listens for the Spotify connection
 * that the music switch starts.
 */
package program.settings

import javax.inject.Inject
import android.text.TextUtils
import app.account.AccountManager
import app.remote.UserApiClient
import app.mvp.BasePresenter
import app.diet.graphql.DatePatterns
import app.language.LanguageManager
import app.notifications2.DismissJoinProgramNotification
import app.belritra.PreferencesStore
import app.training4.Program
import reminders2.WorkoutRemindersUseCase
import app.training.SaveSettingsEvent
import app.training.SpotifyConnectEvent
import app.program.ClearProgramUseCase
import app.intensity.TrainingIntensity.Companion.orderOf
import app.workout.data.WorkoutRepository
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.launch
import retrofit2.HttpException
import spotify.SpotifyConnector
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.time.DayOfWeek
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

class ProgramSettingsPresenter @Inject constructor(
    private val userService: UserApiClient,
    private val preferences: PreferencesStore,
    private val workoutJobManager: WorkoutRepository,
    private val accountManager: AccountManager,
    private val languageManager: LanguageManager,
    private val refreshWorkoutRemindersSettings: WorkoutRemindersUseCase,
    private val updateHiddenPullNotificationsIdsOnNewProgramStarted: DismissJoinProgramNotification,
    private val notifyProgramChangedUseCase: ClearProgramUseCase,
) : BasePresenter<ProgramSettingsView>(),
    SpotifyConnector.ConnectionListener {

    /**
     * Must be set before initialize; while it is null, isYogaProgram, isDaySelectionValid and
     * applyConfiguration throw, and saveProgram just returns.
     */
    var currentProgram: Program? = null

    /**
     * Null until onDateSet runs; initialize fills it with today, and buildConfiguration requires
     * it to be non-null.
     */
    private var selectedDate: Date? = null

    private fun updateWorkoutAccess() {
        // Uses view!!, so it may only run while a view is attached; any non-zero access value
        // counts as access.
        if (accountManager.getAccount().hasWorkoutAccess == 0) {
            view!!.showBuyButtonOnly()
        } else {
            view!!.showStartButtonOnly()
        }
    }

    /**
     * Packs 0/1 day flags into an int, with the first flag as the highest of the seven bits. For
     * Sunday-first languages the first flag moves to the end before packing. Example:
     * [1,0,1,0,0,0,0] packs as "1010000" = 80, or with Sunday first as [0,1,0,0,0,0,1] = "0100001"
     * = 33. Every element must be 0 or 1, or toInt(2) throws.
     */
    private fun getLocaleFirstDayOfWeek(days: List<Int>): Int {
        val selectedDays: MutableList<Int> = days.toMutableList()

        if (languageManager.getLanguage().firstDayOfWeek == DayOfWeek.SUNDAY) {
            selectedDays.add(selectedDays[0])
            selectedDays.removeAt(0)
        }

        return TextUtils.join("", selectedDays).toInt(2)
    }

    /**
     * Takes a snapshot of the view. The date is always sent as yyyy-MM-dd, whatever pattern
     * onDateSet shows, and lector is read from the view's isIntensityChecked flag.
     */
    private fun buildConfiguration(): ProgramConfiguration {
        // 0 -> Short
        // 1 -> Medium
        // 2 -> Long

        // 0 -> Lector Off
        // 1 -> Lector On

        return ProgramConfiguration(
            selectedDays = view?.selectedDays
                ?: ArrayList(),

            intensityLevel = if (!isYogaProgram()) {
                // With no view attached the level falls back to 0; yoga programs send -1, which
                // intensityName maps to an empty string.
                view?.getIntensityIndex() ?: 0
            } else {
                -1
            },

            date = SimpleDateFormat(
                "yyyy-MM-dd",
                Locale.getDefault()
            ).format(selectedDate!!.time),

            lector = (view?.isIntensityChecked == true),

            music = (view?.getSwitchChecked() == true),
        )
    }

    private fun hasDate(date: Date?) : Boolean {
        return date != null
    }

    private fun isDaySelectionValid(): Boolean {
        // Counts the set bits by dropping the zeros from the binary form: mask 80 is "1010000",
        // which leaves "11", so two days. The Sunday rotation does not change the count.
        val daysCount = Integer.toBinaryString(
            getLocaleFirstDayOfWeek(view?.selectedDays ?: ArrayList())
        ).replace("0", "").length
        val currentProgram = this.currentProgram!!

        // Programs that need seven or more days skip the range check. Otherwise a program with min
        // 3 and max 4 accepts only 3 or 4 days.
        return (currentProgram.minDaysPerWeek < 7 && daysCount >= currentProgram.minDaysPerWeek && daysCount <= currentProgram.maxDaysPerWeek)
                || currentProgram.minDaysPerWeek >= 7
    }

    private fun isYogaProgram() : Boolean {
        val programTypeName = currentProgram!!.type.name
        // Each call rewrites this preference, including the calls from loadSettings,
        // buildConfiguration and initialize.
        preferences.putString("pref-selected-program-type", programTypeName)
        return programTypeName == "yoga"
    }

    private fun loadSettings() {
        // Defaults before anything is saved: lector on, music off, and intensity index 0 below.
        val isLector = preferences.getBoolean("pref-program-lector", true)
        val isMusic = preferences.getBoolean("pref-program-spotify-enable-v2", false)
        view?.apply {
            if (!isYogaProgram()) {
                selectIntensity(preferences.getInt("pref-program-intensity", 0))
            }
            setIntensityChecked(isLector)
            setSwitchChecked(isMusic)
        }
        updateWorkoutAccess()
    }

    private fun showRemindersPopupIfNeeded() {
        if (!DatePatterns.isRemindersSupported()) return
        if (preferences.getBoolean("pref_reminders_enabled", false)) return

        // The flag is set on the first pass even when the popup is not shown, so a user without
        // the new-user flag is never prompted later.
        if (!preferences.getBoolean("pref_reminders_program_popup_shown_flag", false)) {
            preferences.putBoolean("pref_reminders_program_popup_shown_flag", true)

            if (preferences.getBoolean("pref_reminders_new_user_flag", false)) {
                view?.showRemindersPopup()
            }
        }
    }

    /**
     * The request runs on the io scheduler, and both handlers run on the main thread. Preferences,
     * the analytics property, reminders and the program-changed notice are updated only on
     * success, in that order. lectorFlag is 1 or 0 and is stored back as a boolean.
     */
    private fun saveProgram(
        date: String,
        selectedDays: Int,
        intensityLevel: Int,
        lectorFlag: Int,
        music: Boolean
    ) {
        val currentProgram = this.currentProgram ?: return

        // clearAllData runs on the main thread before the success handler. Preferences change
        // only after the server accepts the program.
        addDisposable(
            userService
                .addVideoWorkoutProgram(
                    programId = currentProgram.id,
                    startDate = date,
                    workoutDaysOfWeek = selectedDays,
                    intensity = orderOf(intensityLevel).getName()
                )
                // A rejected request comes back as a response; it fails the chain so its field
                // errors reach the error handler.
                .map { response -> if (response.isSuccessful) response else throw HttpException(response) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { workoutJobManager.clearAllData() }
                .subscribeBy(
                    { throwable: Throwable ->
                        view?.hideProgress()
                        // When the error carries a startDate field error, only that is surfaced.
                        // Other errors go to the generic handler.
                        val errorFields = errorCodeHelper.getFieldErrors(throwable)

                        if (!errorFields.isNullOrEmpty()) {
                            if (errorFields.containsKey("startDate")) {
                                view?.showStartDateError(errorFields["startDate"]!!)
                            } else {
                                handleError(throwable)
                            }
                        } else {
                            handleError(throwable)
                        }
                    },
                    onNext = {
                        preferences.putBoolean("pref-program-lector", lectorFlag == 1)
                        preferences.putInt("pref-program-intensity", intensityLevel)
                        preferences.putInt("pref-program-selected-id", currentProgram.id)
                        preferences.putString("pref-program-selected-title", currentProgram.name)
                        preferences.putBoolean("pref-program-spotify-enable-v2", music)
                        preferences.putBoolean("pref-end-of-program-shown", false)

                        analyticManager.setUserProperty("User_Program", currentProgram.name)

                        refreshWorkoutRemindersSettings.run(Unit)
                        showRemindersPopupIfNeeded()
                        notifyProgramChangedUseCase(Unit)

                        view?.showActiveProgramWarning(currentProgram, date)
                    }
                )
        )
    }

    /**
     * The join-program notification is dismissed and the settings are logged before the server
     * call, so both happen even if the save fails.
     */
    private fun applyConfiguration() {
        view?.showProgress()

        updateHiddenNotifications()

        val configuration = buildConfiguration()

        logEvent(
            SaveSettingsEvent(
                days = configuration.getSelectedDayNames(),
                length = configuration.intensityName,
                lector = configuration.lector,
                music = configuration.music
            )
        )

        // Only a program with minDaysPerWeek of exactly 7 ignores the checkboxes; a value above 7
        // still sends the view's mask.
        val program = currentProgram!!
        // A program that runs every day uses all seven day bits (0b1111111)
        val selectedDays = if (program.minDaysPerWeek == 7) 127 else getLocaleFirstDayOfWeek(configuration.selectedDays)

        saveProgram(
            configuration.date,
            selectedDays,
            configuration.intensityLevel,
            configuration.lectorAsInt,
            configuration.music
        )
    }

    private fun updateHiddenNotifications() {
        updateHiddenPullNotificationsIdsOnNewProgramStarted(
            params = DismissJoinProgramNotification.Params(currentProgram!!.id)
        )
    }

    private fun refreshStartState() {
        // Enables the buttons only when a date exists and the day count fits the program. Unlike
        // validateInput, it shows no errors.
        if (hasDate(selectedDate) && isDaySelectionValid()) {
            view?.enableButtons()
        } else {
            view?.disableButtons()
        }
    }

    /**
     * && short-circuits, so a missing date shows only the date error, and days are checked only
     * once a date exists.
     */
    private fun validateInput() = validateDate() && validateDays()

    private fun validateDate(): Boolean {
        val date1 = hasDate(selectedDate)
        if (!date1) view?.showDateError()

        return date1
    }

    private fun validateDays(): Boolean {
        val date1 = isDaySelectionValid()
        if (!date1) view?.showDaysError()

        return date1
    }

    /**
     * selectedDays holds one 0/1 flag per checkbox in the view's order, without the locale
     * rotation.
     */
    data class ProgramConfiguration(
        val date: String,
        val selectedDays: List<Int>,
        val intensityLevel: Int,
        val lector: Boolean,
        val music: Boolean
    ) {
        /**
         * Monday-to-Sunday pairs that getSelectedDayNames marks with 1. The list is kept between
         * calls, but repeated calls set the same marks.
         */
        private val days by lazy {
            mutableListOf(
                "mon" to 0,
                "tue" to 0,
                "wed" to 0,
                "thu" to 0,
                "fri" to 0,
                "sat" to 0,
                "sun" to 0
            )
        }

        val intensityName : String
            get() = when (intensityLevel) {
                0 -> "short"
                1 -> "medium"
                2 -> "long"
                else -> ""
            }

        val lectorAsInt: Int
            get() {
                return if (lector) 1 else 0
            }

        /**
         * Names follow this fixed mon-to-sun order by index: [1,0,1,0,0,0,0] gives "mon/wed", and
         * no selected days give "". More than seven flags throws on index 7.
         */
        fun getSelectedDayNames(): String {
            selectedDays.forEachIndexed { index, value ->
                if (value == 1) days[index] = days[index].first to 1
            }

            return days.filter { it.second == 1 }
                .fold("") { names, day -> "$names${day.first}/" }
                .removeSuffix("/")
        }
    }

    /**
     * month is zero-based, as Calendar expects. Only the date fields change, so the time stays at
     * the current moment. This does not refresh the buttons.
     */
    fun onDateSet(year: Int, month: Int, day: Int) {
        val calendar: Calendar = Calendar.getInstance()
        calendar.set(year, month, day)
        selectedDate = calendar.time

        val displayFormat: DateFormat =
            SimpleDateFormat(
                DatePatterns.DATE_PATTERN,
                Locale.getDefault()
            )
        view?.setStartDate(displayFormat.format(selectedDate!!))
    }

    fun onStartChanged() {
        refreshStartState()
    }

    fun onEndChanged() {
        refreshStartState()
    }

    fun onCancel() {
        view?.showDatePicker()
    }

    fun onStartClicked() {
        applyConfiguration()
    }

    fun onViewResumed() {
        updateWorkoutAccess()
        refreshStartState()
    }

    /**
     * Turning the switch on starts a connection in the view's lifecycle scope, with this presenter
     * as listener. Both states are logged.
     */
    fun onSpotifyCheckChanged(enabled: Boolean) {
        if (enabled) {
            view?.showSpotifyMessage()

            view?.lifecycleScope?.launch {
                view?.parentView?.getActivityContext()
                    ?.let { context -> SpotifyConnector.connect(context, this@ProgramSettingsPresenter) }
            }
        }
        logEvent(SpotifyConnectEvent(connected = enabled))
    }

    fun onContinueClicked() {
        if (!validateInput()) {
            return
        }

        // Only a program without a restriction is saved right away; a restricted one goes through
        // notifyCancel instead.
        if (currentProgram?.restriction == null) {
            applyConfiguration()
        } else {
            view?.notifyCancel()
        }
    }

    /**
     * The connection is dropped as soon as it succeeds, so the presenter never keeps a session
     * open.
     */
    override fun onConnected() {
        view?.close()
        SpotifyConnector.disconnect()
    }

    override fun onConnectionFailed() {
        view?.close()
        view?.showError()
    }

    override fun onDisconnected() {
        view?.close()
    }

    /**
     * loadSettings needs an attached view and currentProgram. The date defaults to today only when
     * none was chosen, and it goes through onDateSet so the view also shows it.
     */
    fun initialize() {
        loadSettings()

        if (!isYogaProgram()) {
            view?.showIntensityHint()
        } else {
            view?.hideIntensity()
        }

        if (selectedDate == null) {
            val calendar: Calendar = Calendar.getInstance().apply {
                time = Date()
            }
            onDateSet(
                year = calendar[Calendar.YEAR],
                month = calendar[Calendar.MONTH],
                day = calendar[Calendar.DAY_OF_MONTH],
            )
        }
    }

    fun onBackPressed() {
        view?.openPricing()
    }
}
