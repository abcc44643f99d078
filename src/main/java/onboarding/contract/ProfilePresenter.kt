/*
 * Drives a profile screen: it shows weight and goal progress, keeps a calendar of events cached
 * per month, loads the last week of fitness activity data, and opens web pages while logging
 * analytics events. Profile data comes in through showProfile, which stores it and then pushes
 * weight, progress, article and achievements to the view. Calendar methods share selectedDate and
 * eventsByMonth: a month is fetched through profileInteractor only when it is not cached, and it
 * is stored before an event is looked up in it. onScreenResumed clears that cache, reloads the
 * selected month and loads fitness data when a connection exists.
 */
package onboarding.contract

import javax.inject.Inject
import app.analytics.events.FeedTapEvent
import app.analytics.events.InviteTapEvent
import app.analytics.events.MeasurementsScreenEvent
import app.analytics.events.NewMeasurementTapEvent
import app.analytics.events.OpenBalanceTapEvent
import app.analytics.events.TapAchievementsEvent
import app.analytics.events.TapNewMeasurementEvent
import app.analytics.events.WorkoutDetailsTapEvent
import app.analytics.events.ProfilePresenter as BaseProfilePresenter
import android.os.Bundle
import app.calendar.CalendarEvent
import app.diet.graphql.StringIds
import app.network.EndpointPathsSingleton
import app.network.HostManager
import app.belritra.PreferencesStore
import app.navigation2.ScreenChangeUseCase
import app.onboarding.toCode
import colors.TrendDirection
import logging.DebugLog
import fit.FitDataZipUseCase
import fitness.ActivityConnector
import fitness.DataType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import overview.ProfileFacade
import pl.lanvovio.dietandtraining.core.model.Url
import pl.lanvovio.dietandtraining.ui.navigation.TrainingScreen
import pl.lanvovio.dietandtraining.ui.onboarding.Purpose
import profile2.ProfileData
import remoteconfig.RemoteConfigProvider
import subscriptions.SubscriptionUtils
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import java.text.DecimalFormat
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import kotlin.math.abs

/**
 * Five dependencies go to the base presenter, and the last three are kept here for fitness data,
 * navigation and background scheduling.
 */
class ProfilePresenter @Inject constructor(
    profileInteractor: ProfileFacade,
    fitSynchronizer: ActivityConnector,
    preferences: PreferencesStore,
    hostManager: HostManager,
    remoteConfigProvider: RemoteConfigProvider,
    private val getFitActivitiesData: FitDataZipUseCase,
    private val screenChangeUseCase: ScreenChangeUseCase,
    private val ioScheduler: Scheduler
) : BaseProfilePresenter(
    profileInteractor,
    fitSynchronizer,
    preferences,
    hostManager,
    remoteConfigProvider
) {

    /**
     * Coroutine that replays a cached month; each call to showCalendarEvents cancels it first.
     */
    private var calendarJob: Job? = null
    /**
     * Starts at today and changes only in selectEvent, to the selected event's date;
     * reloadCalendar reloads this date's month.
     */
    private var selectedDate: LocalDate = LocalDate.now()
    /**
     * Keys are always the first day of a month, so day 17 and day 3 of the same month share one
     * entry.
     */
    private val eventsByMonth: MutableMap<LocalDate, List<CalendarEvent>> = mutableMapOf()

    /**
     * Does nothing when the month is not cached or has no event on selectedDate.
     */
    private fun selectEventForSelectedDate() {
        val event = findEventForDate(selectedDate)
        if (event != null) {
            selectEvent(event)
        }
    }

    /**
     * The view gets both the new event and the date that was selected before it.
     */
    private fun selectEvent(event: CalendarEvent) {
        val date = selectedDate
        selectedDate = event.date
        view?.onDateSelected(event, date)
    }

    private fun updateGoalProgress() {
        val profileData = profileData ?: return
        // Maintaining weight has no target, so null is passed and no percentage is shown.
        if (profileData.goal === Purpose.Goal.WEIGHT_MAINTAINING) {
            view?.onProgress(null)
        } else {
            val goalDiff = abs(profileData.startWeight - profileData.goalWeight)
            val currentProgress = if (profileData.isMovingTowardGoal()) {
                abs(profileData.startWeight.toDouble() - profileData.currentWeight)
            } else 0.0
            // Example: start 90, goal 80, current 85 while moving toward the goal gives goalDiff
            // 10, currentProgress 5 and progress 50. Moving away gives 0, which is then shown as
            // 1.
            val progress = if (goalDiff > 0) currentProgress * 100 / goalDiff else 0.0
            // At least 1% is always shown
            val percentsProgress = if (progress > 0) progress.toInt() else 1
            view?.onProgress(percentsProgress)
        }
    }

    /**
     * The progress value is appended to the knowledge path before the page opens.
     */
    override fun onProgressChanged(progress: Int) {
        openProductPage(progress)
        trackEvent(FeedTapEvent(progress))
    }

    private fun findEventForDate(date: LocalDate): CalendarEvent? {
        // Returns null when the date's month is not cached or no event falls on that exact day.
        return eventsByMonth[date.withDayOfMonth(1)]?.find { it.date == date }
    }

    private fun fetchCalendarEvents(date: LocalDate, month: Int, year: Int) {
        view?.onBackClicked()
        // Errors go to showError and results to showCalendarEvents, and the subscription is kept
        // so it can be disposed later.
        val calendarEvents = profileInteractor.getCalendarEvents(month, year)
        addDisposable(
            calendarEvents.subscribe({ showCalendarEvents(date, it) }, { showError(it) })
        )
    }

    /**
     * Null achievements are replaced by an empty list before processing.
     */
    private fun showSuggestedActivities(profileData: ProfileData) {
        val processAchievements = profileInteractor.processAchievements(
            profileData.achievements ?: mutableListOf(), 3
        )
        view?.onItemsLoaded(processAchievements)
    }

    private fun showPurpose(article: ProfileData.Article?) {
        if (article != null) {
            view?.onSelect(article)
        } else {
            view?.onCleared()
        }
    }

    private fun showError(error: Throwable) {
        DebugLog.e(error)
        // Clears the shown list so that a failed month shows no events.
        view?.onItemsChanged(items = emptyList())
        view?.showErrorResourceIfVisible(messageId = StringIds.errorMessage)
    }

    private fun showCalendarEvents(date: LocalDate, events: List<CalendarEvent>) {
        calendarJob?.cancel()
        view?.onItemsChanged(items = events)
        // The month must be stored before the lookup below, because findEventForDate reads only
        // from this map.
        eventsByMonth[date.withDayOfMonth(1)] = events
        val event = findEventForDate(date)
        if (event != null) {
            selectEvent(event)
        }
    }


    private fun showWeightInfo(data: ProfileData) {
        // Weights are shown only for a positive start weight and a known unit. Current weight is
        // formatted with DECIMAL_FORMAT, and the other two use toString.
        if (data.startWeight > 0 && data.hasKnownUnit()) {
            view?.onPurchaseDetails(
                data.startWeight.toString(),
                DECIMAL_FORMAT.format(data.currentWeight),
                data.goalWeight.toString(),
                data.unit.name.lowercase()
            )
        } else {
            view?.onCancel()
        }

        // Runs in both branches, so progress is updated even when weight details are hidden.
        updateGoalProgress()
    }

    private fun reloadCalendar() {
        // An empty cache makes loadEventsForDate fetch again rather than replay stale events.
        eventsByMonth.clear()
        loadEventsForDate(
            day = selectedDate.dayOfMonth,
            month = selectedDate.month.value,
            year = selectedDate.year
        )
    }

    private fun loadEventsForDate(day: Int, month: Int, year: Int) {
        val date = LocalDate.of(year, month, day)
        if (eventsByMonth.containsKey(date.withDayOfMonth(1))) {
            // Month already cached: show it again on the main thread
            calendarJob = CoroutineScope(Dispatchers.IO).launch {
                withContext(Dispatchers.Main) {
                    eventsByMonth[date.withDayOfMonth(1)]?.let {
                        showCalendarEvents(date, it)
                    }
                }
            }
        } else {
            fetchCalendarEvents(date, month, year)
        }
    }

    private fun loadFitActivities() {
        // Start of the day six days ago, so the window covers seven calendar days including today.
        val minLastWeekDate = LocalDate.now().minusDays(6).atTime(LocalTime.MIN)
        val now = LocalDateTime.now()

        // The work runs on ioScheduler, and results are delivered on the main thread, where the view
        // is touched (the graph's only Scheduler is a new thread).
        val single = getFitActivitiesData(
            FitDataZipUseCase.FitDataParams(
                minLastWeekDate,
                now,
                ACTIVITY_TYPES
            )
        ).subscribeOn(ioScheduler).observeOn(AndroidSchedulers.mainThread())
        // Errors are only logged, and the view receives data only on success.
        val disposable = SubscriptionUtils.subscribe(single, { err ->
            DebugLog.e(err)
        }) { fitData ->
            view?.attach(fitData)
        }
        addDisposable(disposable)
    }

    private fun openProductPage(progress: Int?) {
        // With progress 3 the path is the knowledge path followed by "3". Null uses the plain
        // path.
        val value = progress?.let { EndpointPathsSingleton.knowledgePath() + it }
        val path = value ?: EndpointPathsSingleton.knowledgePath()
        view?.openWebPage(Url(hostManager.buildUrl(path)), StringIds.knowledgeTitle)
    }

    override fun onWeightChanged(weight: Double) {
        val data = profileData ?: return
        // The trend and previous_weight must be read before currentWeight is overwritten below, or
        // both would compare the new weight with itself.
        val trendDirection = TrendDirection.directionFor(data.currentWeight, weight, data.goal)
        trackEvent(NewMeasurementTapEvent, Bundle().apply {
            putDouble("previous_weight", data.currentWeight)
            putDouble("current_weight", weight)
            putInt("selected_goal", data.goal.toCode())
            putInt("change_weight", trendDirection.id)
        })
        view?.onError(DECIMAL_FORMAT.format(weight))
        data.currentWeight = weight
        // The result is ignored and failures are only logged, so the local weight stays updated
        // even if sending fails.
        addDisposable(
            profileInteractor.sendMeasurement(
                weight,
                data.unit.name.lowercase()
            ).subscribe({}, { DebugLog.e(it) })
        )

        // Recomputed after the assignment above, so progress uses the new weight.
        updateGoalProgress()
    }

    override fun onFinished() {
        openProductPage(null)
        trackEvent(FeedTapEvent(null))
    }

    override fun refresh() {
        openHelpPage()
    }

    fun onEditProfileClick() {
        view?.onLoaded()
        trackEvent(InviteTapEvent)
    }

    fun onMeasureClick() {
        view?.onRetry()
    }

    override fun onReset() {
        openWebsite()
    }

    fun openHelpPage() {
        // Without a view nothing opens and no event is tracked.
        val view = view ?: return
        view.openWebPage(
            Url(hostManager.buildUrl(EndpointPathsSingleton.achievementsPath())),
            StringIds.achievementsTitle
        )
        trackEvent(TapAchievementsEvent)
    }

    fun onWeightEditClick() {
        val profileData = profileData ?: return
        // Without a known unit the click is ignored and no event is tracked.
        if (!profileData.hasKnownUnit()) {
            return
        }
        trackEvent(TapNewMeasurementEvent)
        view?.onResult(profileData.unit)
    }

    fun onDateSelected(date: LocalDate) {
        // Only dates in months already in eventsByMonth can be selected.
        val event = findEventForDate(date)
        if (event != null) selectEvent(event)
    }

    fun openWebsite() {
        trackEvent(MeasurementsScreenEvent)
        view?.openWebPage(
            Url(hostManager.buildUrl(EndpointPathsSingleton.measurementsPath())),
            StringIds.measurementsTitle
        )
    }

    fun onMonthChanged(month: Int, year: Int) {
        val date = LocalDate.of(year, month, 1)
        // Keep the selected day, clamped to the length of the new month
        loadEventsForDate(
            day = if (date.month.length(date.isLeapYear) >= selectedDate.dayOfMonth) {
                selectedDate.dayOfMonth
            } else {
                date.month.length(date.isLeapYear)
            },
            month = month,
            year = year
        )
    }

    fun showCalendar() {
        view?.onDismiss()
    }

    override fun showTitle(title: String) {
        openProductPage(null)
    }

    fun onGoToTrainingClick(date: LocalDate) {
        trackEvent(WorkoutDetailsTapEvent)
        // Navigation to the workout day runs as a suspending call inside the presenter's scope.
        launchInScope {
            screenChangeUseCase(TrainingScreen.WorkoutDay(date))
        }
    }

    fun onWeightGoalClick() {
        trackEvent(OpenBalanceTapEvent)
        view?.onSaveClicked()
    }

    override fun onScreenResumed() {
        super.onScreenResumed()

        // Calendar reload runs before the selection step, so the month is refetched on every
        // resume.
        reloadCalendar()
        selectEventForSelectedDate()

        view?.apply {
            val view = parentView
            if (view != null) {
                // Fitness data loads only when the view has a parent view and the connector
                // reports a connection for it.
                if (fitSynchronizer.isConnected(view)) {
                    loadFitActivities()
                }
            }
        }
    }

    override fun showProfile(profile: ProfileData) {
        // Stored first because showWeightInfo calls updateGoalProgress, which reads profileData.
        this.profileData = profile
        // The email is saved to preferences each time a profile arrives.
        preferences.putString("pref_user_email", profile.email)
        bindProfile(profile)
        showWeightInfo(profile)
        showPurpose(profile.article)
        showSuggestedActivities(profile)
    }

    companion object {
        /**
         * Every DataType value is requested, so no activity type is filtered out.
         */
        private val ACTIVITY_TYPES = DataType.values()
        /**
         * Pattern "0" with at most one fraction digit: 82.46 prints as "82.5" and 80.0 prints as
         * "80".
         */
        private val DECIMAL_FORMAT = DecimalFormat("0").apply {
            maximumFractionDigits = 1
        }
    }
}
