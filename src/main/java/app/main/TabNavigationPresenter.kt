package app.main

import android.net.Uri
import android.text.TextUtils
import android.webkit.URLUtil
import androidx.lifecycle.LifecycleCoroutineScope
import app.access2.GetLoggedUserUseCase
import app.analytics2.AnalyticsStore
import announcement.PreferenceAnnouncement
import app.diet.graphql.StringIds
import app.display.FeatureFlags
import app.extensions.toPathAndQuery
import app.menu.MenuFactory
import app.menu.RouteNames
import app.mvp.BasePresenter
import app.navigation.MenuEntry
import app.navigation.RouteChange
import app.navigation.TabChange
import app.network.EndpointPathsSingleton
import app.network.HostManager
import app.belritra.PreferencesStore
import app.notifications.NotificationsRepository
import app.products.billing.PurchaseRepository
import app.remote.UserApiClient
import app.tracking.extras.ExtraParams
import com.appsflyer.AppsFlyerLib
import logging.DebugLog
import app.account.AccountManager
import java.net.URL
import java.util.LinkedList
import java.util.Stack
import java.util.concurrent.TimeUnit
import app.language.LanguageManager
import pl.lanvovio.dietandtraining.architecture.billing.BillingDelegate
import pl.lanvovio.dietandtraining.architecture.billing.PurchaseModel
import pl.lanvovio.dietandtraining.core.model.Message
import pl.lanvovio.dietandtraining.core.model.Url
import pl.lanvovio.dietandtraining.core.model.wrapper.AdvertisingIdResponse
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.Completable
import io.reactivex.Observable

abstract class TabNavigationPresenter
internal constructor(
        private val messagesService: NotificationsRepository,
        private val userService: UserApiClient,
        protected val preferences: PreferencesStore,
        private val accountManager: AccountManager,
        private val productService: PurchaseRepository,
        protected val billingDelegate: BillingDelegate,
        private val languageManager: LanguageManager,
        private val hostManager: HostManager,
        private val analyticsStore: AnalyticsStore,
        getLoggedUser: GetLoggedUserUseCase
) : BasePresenter<TabsNavigationView>(), BillingDelegate.Listener{

    companion object {
        /**
         * These strings are stored keys. Changing one, even to fix spelling, loses the saved
         * value, and the advertising IDs are sent again.
         */
        private const val PREF_IS_SENT_ADVERTISING_ID_V2 = "pref-is-sent-advertising-id-v2"
        private const val PREF_NOTIFICATION_LAST_UNREAD_COUNT = "pref-notificaiton-unread-count"
    }

    private var messages: List<Message> = emptyList()
    private val tabStack: Stack<TabChange> = Stack()
    private var tabs: List<MenuEntry> = emptyList()
    private var started: Boolean = false
    private var pendingRefresh = false
    protected val routeHistory: LinkedList<RouteChange> = LinkedList()
    private var pendingRoute = false

    init {
        addDisposable(getLoggedUser(Unit).subscribe())
    }

    /**
     * Returns true when the destination path does not belong to the same tab endpoint as the current path.
     */
    private fun isRouteChanged(destinationTab: String, currentPath: String?, destinationPath: String): Boolean {
        val sameTabEnpoint =
            (currentPath != null && with(EndpointPathsSingleton) { currentPath.isSamePath(destinationPath) }) ||
                NavigationRules.getTabs().any { rule ->
                    rule.tabIdentifier == destinationTab && rule.currentEndpoint == currentPath &&
                        rule.destinationEndpoint == destinationPath
                }
        return !sameTabEnpoint
    }

    open fun canHandleParams(params: ExtraParams): Boolean {
        return false
    }

    open fun initialize(lifecycleScope: LifecycleCoroutineScope) {
        billingDelegate.init(view!!.parentView!!, this)
        loadTabs()
        loadMessages()
        initializeData()
        // Tabs, messages and data reload on every call; tracking and the confirmation prompt run
        // only once per presenter.
        if (started) {
            return
        }
        started = true
        setUpTracking(lifecycleScope)
        // The announcement is scheduled only when the user declines.
        view?.requestConfirmation { shouldProceed ->
            if (!shouldProceed) {
                scheduleInitialAnnouncement()
            }
        }
    }

    open fun navigateBackOrRefresh(): Boolean {
        if (tabStack.size <= 0) {
            return false
        }
        val pop = popTabChange()
        val tabsCount = tabs.size
        val displayedIndex = pop.displayedTabChange?.position ?: -1
        // The entry is already popped, so a false return still shortens the stack; popping the
        // last entry leaves no displayed tab and returns false.
        if (displayedIndex < 0 || displayedIndex >= tabsCount) {
            return false
        }
        val removedTab = tabs[pop.removedTabChange.position]
        val displayedTab = tabs[pop.displayedTabChange!!.position]
        val currentStyle = if (removedTab.url.isEmpty()) removedTab.type else RouteNames.webSuffix
        val nextStyle = if (displayedTab.url.isEmpty()) displayedTab.type else RouteNames.webSuffix
        // Only when both tabs are web pages is the URL reopened; any native side switches the tab
        // instead.
        if (RouteNames.webSuffix == currentStyle && currentStyle == nextStyle) {
            openUrl(displayedTab.url, pop.displayedTabChange.position)
        } else {
            view?.setBadgeCount(nextStyle, pop.displayedTabChange.position)
            view?.scrollToTab(pop.displayedTabChange.position)
        }
        return true
    }

    private fun popTabChange(): RemoveTabChange {
        val removed = tabStack.pop()
        var current: TabChange? = null
        if (tabStack.size > 0) {
            current = tabStack.peek()
        }
        return RemoveTabChange(removed, current)
    }

    open fun setPendingRefresh() {
        pendingRefresh = true
    }

    private fun selectTabByType(tab: String) {
        tabs.forEachIndexed { index, menuEntry ->
            if (menuEntry.type == tab) {
                selectTabAt(index)
                return
            }
        }
    }

    fun selectTabById(tabId: String) {
        indexOfTabType(tabId).takeIf { it != -1 }?.let { selectTabAt(it) }
    }

    open fun selectTabAt(position: Int) {
        pushAndOpenTab(position)
    }

    open fun resetRouteState() {
        pendingRoute = false
        resetNavigation()
        updateNavigationState()
    }

    open fun reopenTab(id: String) {
        selectTabByType(id)
        scrollToTab(id)
        val menu = tabs.find { it.type == id }
        menu?.run {
            if (url.isNotEmpty()) {
                view?.openDialogByType(absoluteUrl)
            }
        }
        // The stack is cleared after selecting, so back never returns to tabs opened before.
        tabStack.clear()
    }

    override fun detachView(view: TabsNavigationView) {
        billingDelegate.destroy(this)
        super.detachView(view)
    }

    open fun openLink(param: String, targetTab: String?) {
        var url = param
        val finalTarget: String
        if (URLUtil.isHttpUrl(url) || URLUtil.isHttpsUrl(url)) { // urls with a scheme are matched by their path
            // Absolute http(s) URLs are kept whole; only their path is used to find the owning
            // tab.
            finalTarget = URL(url).path
        } else {
            // A relative link gets a leading slash and, if not a valid URL, the payment info path
            // as prefix, e.g. "plans" becomes that path followed by "/plans".
            finalTarget = if (!url.startsWith("/")) "/$url" else url
            url = resolveUrl(finalTarget)
        }
        openRoute(url, finalTarget, targetTab)
    }

    open fun openUri(url: String) {
        val uri = Uri.parse(url)
        view?.openUri(uri)
    }

    private fun resolveUrl(url: String): String {
        return if (!URLUtil.isValidUrl(url)) "${EndpointPathsSingleton.paymentInfoPath()}$url" else url
    }

    open fun clearHistory() {
        tabStack.clear()
        routeHistory.clear()
    }

    open fun onConnectionChanged(isOnline: Boolean, code: Int) {
        if (isOnline && pendingRefresh) {
            resetNavigation()
        }
    }

    protected open fun setUpTracking(lifecycleScope: LifecycleCoroutineScope) {
        trackCurrentLanguage()
        sendAdvertisingIdIfNeeded()
    }

    private fun sendAdvertisingIdIfNeeded() {
        // The flag is written only on completion, so a failed send is retried on the next first
        // initialize.
        if (!preferences.contains(PREF_IS_SENT_ADVERTISING_ID_V2)) {
            view?.parentView?.applicationContext?.let {
                addDisposable(
                        Observable.fromCallable {
                            // Both lookups run in fromCallable on the io scheduler, off the main
                            // thread.
                            Pair(analyticsStore.advertisingId(it).orEmpty(),
                                    AppsFlyerLib.getInstance().getAppsFlyerUID(it))
                        }.subscribeOn(Schedulers.io())
                                .observeOn(Schedulers.io())
                                .flatMap {
                                    // zip needs both updates to emit; an error from either goes to
                                    // handleError and the flag is not stored.
                                    Observable.zip(
                                            userService.updateAdvertisingId("google-advertising-id", it.first),
                                            userService.updateAdvertisingId("appsflyer-advertising-id", it.second)
                                    ) { t1: AdvertisingIdResponse, t2: AdvertisingIdResponse -> Pair(t1, t2) }
                                }.subscribeBy(onError = ::handleError, onComplete = {
                            preferences.putBoolean(PREF_IS_SENT_ADVERTISING_ID_V2, true)
                        })
                )
            }
        }
    }

    private fun trackCurrentLanguage() {
        analyticManager.setUserProperty("language", languageManager.currentLanguage().toString())
    }

    private fun scheduleInitialAnnouncement() {
        // Fires after two seconds; the result is moved to the main thread because it touches the
        // view.
        addDisposable(Completable.complete()
                .delay(2000L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { showInitialAnnouncement() })
    }

    private fun showInitialAnnouncement() {
        val isAnnouncementShown = showAnnouncementIfUnseen(getPendingAnnouncement())
        if (!isAnnouncementShown) {
            showDefaultScreen()
        }
    }

    abstract fun showDefaultScreen()

    abstract fun getPendingAnnouncement(): PreferenceAnnouncement?

    private fun showAnnouncementIfUnseen(pendingAnnouncement: PreferenceAnnouncement?): Boolean {
        pendingAnnouncement?.run {
            if (!preferences.contains(preferenceKey)) {
                view?.showAnnouncement(this, requestId)
                // The key is stored on first show, so each announcement appears once; a null or
                // already seen one falls back to the default screen.
                preferences.putBoolean(preferenceKey, true)
                return true
            }
        }
        return false
    }

    abstract fun initializeData()

    open fun popRoute() {
        // poll on an empty history returns null instead of throwing.
        routeHistory.poll()
        if (!routeHistory.isEmpty() && routeHistory.first.pageTitle.isNotEmpty()) {
            view?.showTab(routeHistory.first.pageTitle)
        }
        updateNavigationState()
    }

    // Shows the back button when the history holds at least two routes of the same tab.
    private fun updateNavigationState() {
        val isEmpty = routeHistory.isEmpty()
        // push adds at the front, so lastOrNull() is the oldest route; routes are counted against
        // that route's tab.
        val sameTabRoutes = routeHistory.filter { it.tabIdentifier == getRouteHistory().lastOrNull()?.tabIdentifier }
        if (!isEmpty && sameTabRoutes.size >= 2) {
            view?.showBackButton()
        } else {
            view?.hideBackButton()
        }
    }

    @JvmName("currentRouteHistory")
    protected fun getRouteHistory(): LinkedList<RouteChange> {
        return routeHistory
    }

    fun indexOfTabType(type: String): Int {
        tabs.forEachIndexed { index, navigationTab ->
            if (navigationTab.type == type) {
                return index
            }
        }
        return -1
    }

    /**
     * Finds index of tab containing content endpoint.
     *
     * @param endpoint - endpoint to search
     * @return index of tab containing endpoint, -1 otherwise.
     */
    private fun indexOfEndpoint(endpoint: String): Int {
        var i = 0
        for (content in tabs) {
            // Blank URLs are skipped because an empty prefix would match every endpoint and hand
            // it to the first such tab. The first tab whose URL prefixes the endpoint wins.
            if (!content.url.isBlank() && endpoint.startsWith(content.url)) {
                return i
            }
            i++
        }
        return -1
    }

    /**
     * Index of primary tab.
     *
     * @return index of primary tab
     */
    private fun indexOfPrimaryTab(): Int {
        return indexOfTabType(RouteNames.baseRoute)
    }

    /**
     * Index of secondary tab.
     *
     * @return index of secondary tab
     */
    fun indexOfSecondaryTab(): Int {
        return indexOfTabType(RouteNames.trainingsRoute)
    }

    private fun countUnread(notifications: List<Message>): Int {
        var unread = 0
        for (notification in notifications) {
            if (!notification.isRead()) {
                ++unread
            }
        }
        return unread
    }

    private fun updateUnreadBadge(notifications: List<Message>) {
        val unread = countUnread(notifications)
        val menuIndex = indexOfTabType(RouteNames.baseRoute)
        if (menuIndex >= 0) {
            if (unread > 0) {
                view?.showTabBadge(countUnread(notifications), menuIndex)
            } else {
                view?.selectTab(menuIndex)
            }
        }
        // The count is stored even when no base tab exists.
        preferences.putInt(PREF_NOTIFICATION_LAST_UNREAD_COUNT, unread)
    }

    protected open fun trackTabChange(fromTab: MenuEntry?, targetTab: MenuEntry) {
        val event = LiveBottomMenuTapEvent(fromTab?.analyticsName, targetTab.analyticsName)
        trackEventDefault(event)
    }

    protected fun resetNavigation() {
        pendingRefresh = false
        routeHistory.clear()
        view?.clearBackStack()
    }

    protected fun popUntilEndpoint(endpoint: String) {
        val lastRoute = routeHistory.lastOrNull { it.path.contains(endpoint) }
        val lastIndex = routeHistory.indexOf(lastRoute)
        // lastOrNull picks the matching route furthest from the top. Popping lastIndex + 1 times
        // removes it and every newer route. With no match indexOf gives -1 and nothing is popped.
        for (i in 0..lastIndex) {
            popRoute()
        }
    }

    open fun onRouteChanged(routeChange: RouteChange) {
        if (!pendingRoute && routeChange.pageTitle.isNotEmpty()) {
            view?.showTab(routeChange.pageTitle)
        }
        // The first route is stored without navigation, since there is nothing to compare it to.
        if (routeHistory.isEmpty()) {
            routeHistory.push(routeChange)
            return
        }
        val topRoute = routeHistory.peek()
        if (topRoute == null || !with(EndpointPathsSingleton) { routeChange.path.isSamePath(topRoute.path) }) {
            // Routes arriving while the primary tab is on top go through tab matching; any other
            // tab stays within itself.
            if (!tabStack.isEmpty() && tabStack.peek().position == indexOfPrimaryTab()) {
                handleTabRoute(routeChange)
            } else {
                handleRouteWithinTab(routeChange)
            }
        }

        // clear history when the top route of this tab is the diet settings or day plan intro page.
        val lastRoute = routeHistory.peek()
        // lastRoute is the top entry before routeChange is pushed, so a clear leaves routeChange
        // as the only entry and the back button hides. Otherwise the oldest entry is dropped once
        // the size passes 30, so the history never holds more than 31 routes.
        if (lastRoute?.tabIdentifier == routeChange.tabIdentifier
                && (lastRoute.path == "/diet-settings" || lastRoute.path == "/day-plan/intro")) {
            routeHistory.clear()
        } else if (routeHistory.size > 30) {
            // Keep the history limited.
            routeHistory.pollLast()
        }
        // Skips the push when the top already equals routeChange, so re-sent routes do not count
        // twice towards the back button.
        if (routeHistory.peek() != routeChange) {
            routeHistory.push(routeChange)
        }

        updateNavigationState()
    }

    private fun handleTabRoute(routeChange: RouteChange) {
        // Returns before pendingRoute is cleared when no tab URL matches the path.
        if (!tabs.any { with(EndpointPathsSingleton) { it.url.isSamePath(routeChange.path) } }) return
        val previousPath = routeHistory.peek()?.path
        if (isRouteChanged(routeChange.tabIdentifier, previousPath, routeChange.path)) {
            navigateTo(routeChange.tabIdentifier, routeChange.path)
        } else {
            view?.showMessage(StringIds.alreadyOnPage)
        }
        pendingRoute = false
        view?.refreshAchievements()
    }

    private fun handleRouteWithinTab(routeChange: RouteChange) {

        // Navigates only when the top tab is a web tab and is not the route's own tab.
        val shouldNavigate = !tabStack.isEmpty() && tabs[tabStack.peek().position].url.isNotEmpty()
                && tabStack.peek().position != indexOfTabType(routeChange.tabIdentifier)
        // compare page path
        val path = routeHistory.peek()?.path
        val hasRouteChanged = isRouteChanged(routeChange.tabIdentifier, path, routeChange.path)
        if (shouldNavigate && hasRouteChanged) {
            // the current web tab is not the route's tab and the path differs
            navigateTo(routeChange.tabIdentifier, routeChange.path)
        }
    }

    open fun navigateTo(alias: String?, path: String?) {
        // Reads as blank || (known host && short). A path-and-query of at most one character, such
        // as "/", is the tab root, so only the tab is selected.
        if (path.isNullOrBlank() || hostManager.isKnownHost(path) && path.toPathAndQuery().length <= 1) {
            alias?.let {
                selectTabByType(it)
                scrollToTab(it)
            }
        } else {
            // path is non-null here; with no alias the path itself is matched against tab types.
            path.run { scrollToTab(alias ?: this) }
            view?.navigateToScreenDefault(path)
        }
    }

    private fun scrollToTab(type: String) {
        tabs.forEachIndexed { index, menuEntry ->
            if (menuEntry.type == type) {
                view?.getTabItem(index)
                return
            }
        }
        // An unknown type falls back to the last tab.
        view?.getTabItem(tabs.size - 1)
    }

    private fun loadTabs() {
        tabs = MenuFactory.buildMenu(languageManager.currentLanguage()).items()
        view?.setMenuItems(tabs)
    }

    /**
     * Open menu tab at position. If tab is web tab, web page will be opened. Otherwise the view opens the tab by its type.
     *
     * @param position tab position index
     */
    private fun openTab(position: Int) {
        val menuEntry = tabs.getOrNull(position) ?: return
        val oldTab = if (tabStack.isEmpty()) null else tabStack.peek()
        val oldMenuEntry = if (oldTab == null) null else tabs.getOrNull(oldTab.position)
        if (TextUtils.isEmpty(menuEntry.url)) {
            // Item is not a web page.
            view?.setBadgeCount(menuEntry.type, position)
        } else {
            openUrl(menuEntry.absoluteUrl, position)
        }
        updateNavigationState()
        trackTabChange(oldMenuEntry, menuEntry)
    }

    private fun verifyPurchase(model: PurchaseModel) {
        addDisposable(productService.purchase(model)
                .subscribeBy(
                        onError = { view?.showPurchase(model) },
                        onNext = {
                            billingDelegate.clearPurchases()
                            view?.hideMenu()
                        }
                ))
    }

    override fun onPurchaseSuccess(purchaseModel: PurchaseModel) {}

    override fun onConsumeSuccess(purchaseModel: PurchaseModel) {
        verifyPurchase(purchaseModel)
    }

    override fun onConsumeFailed() {
    }

    override fun onError(errorMessage: String) {
        view?.showError(errorMessage)
    }

    open fun consumePurchase(purchaseModel: PurchaseModel) {
        billingDelegate.consumePurchase(listOf(purchaseModel))
    }

    override fun onSubscriptionsPurchasesFetched() {
    }

    override fun onInAppPurchasesFetched() {
        addDisposable(billingDelegate.shouldConsumeInAppPurchase().subscribeBy(
                onNext = {
                    if (it.exists()) {
                        // exists() is taken to mean purchase is non-null.
                        view?.showPurchase(it.purchase!!)
                    }
                },
                onError = {
                    DebugLog.e(it, "onInAppPurchasesFetched() - Failed fetching products")
                }
        ))
    }

    override fun onPurchaseFailed() {
    }

    private fun pushAndOpenTab(position: Int) {
        // avoid pushing the same tab twice in a row
        val isNewTab = tabStack.size == 0 || tabStack.peek().position != position
        // The tab is opened even when its push is skipped; it reads the old tab before the push.
        openTab(position)
        if (isNewTab) {
            pushTab(position)
        }
    }

    private fun pushTab(position: Int) {
        tabStack.push(TabChange(position))
    }

    private fun openUrl(absoluteUrl: String, position: Int?) {
        routeHistory.clear()
        position?.let { view?.scrollToTab(it) }
        view?.showDialog(absoluteUrl)
    }

    private fun openRoute(absoluteEndpoint: String, endpoint: String, targetTab: String?) {
        val tab = indexOfEndpoint(endpoint)
        if (tab != -1) {
            view?.getTabItem(tab)
            view?.openDialogByType(absoluteEndpoint)
            view?.showDialog(absoluteEndpoint)
        } else {
            // Set only when no tab owns the endpoint. It hides page titles in onRouteChanged until
            // handleTabRoute or resetRouteState clears it.
            pendingRoute = true
            view?.openWebPage(Url(absoluteEndpoint), targetTab)
        }
    }

    private fun loadMessages() {
        if (!FeatureFlags.isEnabled()) return
        addDisposable(
                messagesService.loadNotifications()
                        .subscribeBy(onError = { handleError(it) },
                                onNext = {
                                    this@TabNavigationPresenter.messages = it
                                    updateUnreadBadge(this.messages)
                                })
        )
    }

    data class RemoveTabChange(val removedTabChange: TabChange, val displayedTabChange: TabChange?)

    open fun markMessageRead(message: Message) {
        /**
         * The matching message is changed in place; with no match the badge is still recomputed.
         */
        messages.find { it.id == message.id }?.setRead()
        updateUnreadBadge(messages)
    }
}
