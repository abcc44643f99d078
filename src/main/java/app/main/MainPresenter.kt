/*
 * Acts as the presenter for the main tabbed screen, extending TabNavigationPresenter with
 * achievement dialogs, the workout-reminder switch, the live-stream badge and deep-link event
 * handling. Ten constructor dependencies go straight to the base class; the rest are kept for this
 * class. setUpTracking starts the reminder refresh, the badge collection and the live pass
 * refresh, and showDefaultScreen loads new achievements. Route changes and resetRouteState both
 * end in updateMenuForRoute. Every view call uses a safe call, so it does nothing while no view is
 * attached.
 */
package app.main

import javax.inject.Inject
import androidx.lifecycle.LifecycleCoroutineScope
import app.access2.GetLoggedUserUseCase
import app.analytics2.AnalyticsStore
import app.domain.LiveFlagFlowUseCase
import app.domain.LiveUserAccessUseCase
import app.domain.UnseenTeasersUseCase
import app.domain.UseCase
import livestream.LiveStream
import logging.DebugLog
import app.menu.RouteNames
import app.mindfulness.MindfulnessPlayerModel
import model.Achievement
import app.navigation.MenuEntry
import app.navigation.RouteChange
import app.navigation2.ScreenChangeUseCase
import app.network.EndpointPathsSingleton
import app.network.HostManager
import app.belritra.PreferencesStore
import app.notifications.NotificationsRepository
import app.products.billing.PurchaseRepository
import app.products.usecase.GetProductsUseCase
import app.remote.UserApiClient
import app.tracking.extras.AnalyticsEventExtractor
import app.tracking.extras.EventType
import app.tracking.extras.ExtraParams
import app.language.LanguageManager
import app.account.AccountManager
import announcement.NewFeatureDashboardAnnouncement
import announcement.PreferenceAnnouncement
import breath2.BreathSequence
import kotlinx.coroutines.launch
import pl.lanvovio.dietandtraining.architecture.billing.BillingDelegate
import pl.lanvovio.dietandtraining.ui.mindfulness.breath.BreathActivity
import pl.lanvovio.dietandtraining.ui.mindfulness.player.MindfulnessPlayerActivity
import pl.lanvovio.dietandtraining.ui.navigation.ValtaRiaScreen
import reminders2.WorkoutRemindersManager
import reminders2.WorkoutRemindersUseCase

class MainPresenter @Inject constructor(
    messagesService: NotificationsRepository,
    userService: UserApiClient,
    preferences: PreferencesStore,
    accountManager: AccountManager,
    productService: PurchaseRepository,
    billingDelegate: BillingDelegate,
    languageManager: LanguageManager,
    hostManager: HostManager,
    analyticsStore: AnalyticsStore,
    getLoggedUser: GetLoggedUserUseCase,
    private val refreshWorkoutRemindersSettings: WorkoutRemindersUseCase,
    private val remindersSettingsDataService: WorkoutRemindersManager,
    private val observeNewLivesUseCase: LiveFlagFlowUseCase,
    private val hasUnseenLiveTeasersUseCase: UnseenTeasersUseCase,
    private val extractors: AnalyticsEventExtractor,
    private val getNewAchievements: GetProductsUseCase,
    private val refreshLiveUserPass: LiveUserAccessUseCase,
    private val screenChangeUseCase: ScreenChangeUseCase
) : TabNavigationPresenter(
    messagesService,
    userService,
    preferences,
    accountManager,
    productService,
    billingDelegate,
    languageManager,
    hostManager,
    analyticsStore,
    getLoggedUser
) {

    /**
     * Created once per presenter; getPendingAnnouncement hands back this same instance on every
     * call.
     */
    private val tabState: PreferenceAnnouncement =
        NewFeatureDashboardAnnouncement()

    /**
     * The subscription goes to addDisposable. A failure is only logged through logError and shows
     * nothing to the user.
     */
    private fun loadNewAchievements() {
        addDisposable(
                getNewAchievements.run(UseCase.NoParams())
                        .subscribe({ showAchievements(it) }, { logError(it) })
        )
    }

    private fun logError(e: Throwable) {
        DebugLog.d(e)
    }

    /**
     * An empty list opens no dialog, so callers can pass use-case results through without checking
     * them.
     */
    private fun showAchievements(achievements: List<Achievement>) {
        if (achievements.isNotEmpty()) {
            view?.showAchievementsDialog(achievements)
        }
    }

    /**
     * Matches by substring, so any path that contains the day-plan path sets up the menu. Every
     * other path resets the web view instead.
     */
    private fun updateMenuForRoute(routeChange: RouteChange) {
        when {
            routeChange.path.contains(EndpointPathsSingleton.dayPlanPath()) -> {
                view?.setupMenu()
            }
            else -> {
                view?.resetWebView()
            }
        }
    }

    /**
     * Pops the favourite meals, shopping list and knowledge endpoints in that order before the
     * base reset. The menu is then updated from the newest remaining history entry. The emptiness
     * check means no entry is read when the base reset has cleared the history.
     */
    override fun resetRouteState() {
        popUntilEndpoint(EndpointPathsSingleton.favouriteMealsPath())
        popUntilEndpoint(EndpointPathsSingleton.shoppingListPath())
        popUntilEndpoint(EndpointPathsSingleton.knowledgePath())

        super.resetRouteState()

        if (routeHistory.isNotEmpty()) {
            val routeChange = routeHistory.last

            updateMenuForRoute(routeChange)
        }
    }

    override fun getPendingAnnouncement(): PreferenceAnnouncement? = tabState

    /**
     * Public entry point for achievements queued elsewhere; it applies the same empty-list rule as
     * showAchievements.
     */
    fun showAchievementsLeftToShow(achievementsLeftToShow: List<Achievement>) {
        showAchievements(achievementsLeftToShow)
    }

    /**
     * With no parent view it defers to the base class. If the extractor yields nothing it returns
     * false without consulting the base class. Each cast assumes the extractor pairs the event
     * type with that data type, for example an Int tab index for MINDFULNESS_TAB; a mismatch
     * throws ClassCastException. It returns true only for the four handled types.
     */
    public override fun canHandleParams(params: ExtraParams): Boolean {
        val context = view?.parentView ?: return super.canHandleParams(params)
        val (eventType, data) = extractors.extract(params) ?: return false

        when (eventType) {
            EventType.MINDFULNESS_PLAYER -> {
                val playerData = data as MindfulnessPlayerModel
                val intent = MindfulnessPlayerActivity.createIntent(context, playerData)
                context.startActivity(intent)
            }
            EventType.MINDFULNESS_BREATH -> {
                val breathSequence = data as BreathSequence
                val intent = BreathActivity.newIntent(context, breathSequence)
                context.startActivity(intent)
            }
            EventType.MINDFULNESS_TAB -> {
                val tabIndex = data as Int
                view?.openTabAt(tabIndex)
            }
            EventType.ACHIEVEMENT_UNLOCKED -> {
                val achievement = data as Achievement
                view?.showAchievementsDialog(listOf(achievement))
            }
            else -> return false
        }

        return true
    }

    /**
     * The flag is stored before reminders are rescheduled, so scheduling runs after the new value
     * is saved. Only enabling opens the achievements screen.
     */
    fun setRemindersEnabled(checked: Boolean) {
        remindersSettingsDataService.setIsEnabled(checked)
        remindersSettingsDataService.scheduleReminders()

        if (checked) {
            view?.openAchievementsScreen()
        }
    }

    override fun trackTabChange(currentTab: MenuEntry?, targetTab: MenuEntry) {
        // Queried on every tap, so the counters reflect teaser state at the moment of the change.
        val unseenTeasers = hasUnseenLiveTeasersUseCase.invoke(Unit)

        // A null current tab, such as on the first selection, yields a null fromTab.
        val event = BottomNavTap(
                fromTab = currentTab?.analyticsName,
                toTab = targetTab.analyticsName,
                counter1 = unseenTeasers.hasUnseenTrainingTeaser,
                counter2 = unseenTeasers.hasUnseenNonTrainingTeaser
        )

        trackEventDefault(event)
    }

    override fun initializeData() {
        // The returned tab item is not used here.
        view?.getTabItem(indexOfTabType(RouteNames.dashboardRoute))
    }

    /**
     * The valtaRia route runs the screen change first and then navigates to the dashboard route
     * with a null path, dropping the requested path. Because this happens inside launchInScope,
     * the base navigation completes asynchronously. All other routes go straight to the base
     * class.
     */
    override fun navigateTo(routeTag: String?, path: String?) {
        if (routeTag == RouteNames.valtaRiaRoute) {
            launchInScope {
                screenChangeUseCase.invoke(ValtaRiaScreen.Main)
                super.navigateTo(RouteNames.dashboardRoute, null)
            }
        } else {
            super.navigateTo(routeTag, path)
        }
    }

    /**
     * The base setup runs first. Badge collection is bound to the given lifecycle scope and stops
     * when that scope is cancelled. refreshLiveUserPass is called immediately and does not wait
     * for the collection.
     */
    override fun setUpTracking(lifecycleScope: LifecycleCoroutineScope) {
        super.setUpTracking(lifecycleScope)

        addDisposable(refreshWorkoutRemindersSettings.run(Unit))

        lifecycleScope.launch {
            observeNewLivesUseCase(LiveStream.LiveStreamType.NON_TRAINING).collect { showBadge ->
                view?.updateNotificationBadge(showBadge)
            }
        }

        refreshLiveUserPass()
    }

    override fun showDefaultScreen() {
        loadNewAchievements()
    }

    override fun onRouteChanged(routeChange: RouteChange) {
        super.onRouteChanged(routeChange)

        updateMenuForRoute(routeChange)
    }
}
