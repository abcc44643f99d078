/*
 * Drives the settings screen. It builds the section list once, keeps the Messages item's unread
 * badge in sync with a stored count, and routes item taps to URLs, submenus or native screens. It
 * also runs the logout sequence. Every call into the view is null-safe, so calls made while no
 * view is attached do nothing.
 */
package app.settings

import app.account.AccountManager
import app.diet.graphql.BuildFlags as BuildConfig
import app.diet.graphql.StringIds
import app.language.LanguageManager
import app.logout.LogoutEvent
import app.mvp.BasePresenter
import app.network.HostManager
import app.belritra.PreferencesStore
import app.screen.model.LinkMenuItem
import app.screen.model.MenuItem2
import app.screen.model.Screen2
import app.screen.model.ScreenMenuItem
import app.screen.model.SectionMenuItem
import device2.UnregisterCurrentDeviceToken
import pl.lanvovio.dietandtraining.BaseApplication
import pl.lanvovio.dietandtraining.core.model.Url

abstract class SettingsPresenter(private val accountManager: AccountManager,
                                 private val preferences: PreferencesStore,
                                 private val hostManager: HostManager,
                                 private val languageManager: LanguageManager,
                                 private val unregisterCurrentDeviceToken: UnregisterCurrentDeviceToken
) : BasePresenter<SettingsView>() {

    /**
     * Built on first use with the language current at that moment and reused afterwards; the
     * section objects are mutated in place by refreshUnreadCount.
     */
    private val sectionsHolder = lazy {
        SettingsSections.create(languageManager.getCurrentLanguage())
    }

    /**
     * Starts at 0, so if the stored count is also 0 the first resume does not resend sections;
     * onEmailLoaded sends them instead.
     */
    private var lastUnreadCount = 0
    fun getSections() = sectionsHolder.value

    open fun onResume() {
        refreshUnreadCount()
        trackEvent(SettingsOpenedEvent)
    }

    /**
     * When the stored count changes, for example from 0 to 3, every MESSAGES item gets
     * promptCounter 3 and the whole list is resent to the view. An unchanged count returns early.
     */
    private fun refreshUnreadCount() {
        val unread = getUnreadMessages()
        if (lastUnreadCount == unread)
            return
        lastUnreadCount = unread

        getSections().sections.asSequence()
            .flatMap { it.items.asSequence() }
            .filter { it is ScreenMenuItem }
            .map { it as ScreenMenuItem }
            .filter { it.screen == Screen2.MESSAGES }
            .forEach { it.promptCounter = unread }
        view?.setSections(getSections().sections)
    }


    private fun getUnreadMessages(): Int {
        return preferences.getInt("pref-notificaiton-unread-count",0)
    }

    open fun onItemClicked(item: MenuItem2) {
        when (item) {
            is LinkMenuItem -> {
                val url = Url(hostManager.buildUrl(item.endpoint))
                view?.openUrl(url, item.nameRes)
            }
            is SectionMenuItem -> {
                view?.showItemMenu(item.nameRes, item)
            }
            is ScreenMenuItem -> {
                handleNotificationItem(item)
            }
        }
    }

    private fun handleNotificationItem(item: ScreenMenuItem){
        trackEvent(NativeScreenEvent(item.screen))
        onNativeScreenRedirect(item.screen)
    }

    /**
     * Only these four screens are handled; any other screen, such as LIVE_REMINDERS, throws unless
     * a subclass overrides this.
     */
    protected open fun onNativeScreenRedirect(item: Screen2) {
        when (item) {
            Screen2.MESSAGES -> view?.openMessages()
            Screen2.ACCESS -> view?.openAccess()
            Screen2.PRICING -> view?.openPricing()
            Screen2.TRAINING_REMINDERS -> view?.openTrainingReminders()
            else -> throw UnsupportedOperationException("Native screen redirect not implemented")
        }
    }

    open fun onEmailLoaded(email: String?) {
        updateEmail(email)
        val sections = getSections().sections
        view?.setSections(sections)
    }

    /**
     * Does nothing outside test builds; token errors are swallowed by the empty error handler.
     */
    open fun onTestEnvironment(){
        if(BuildConfig.TEST_ENVIRONMENT){
            accountManager.getDeviceToken()
                .doOnSuccess(::onDeviceTokenReceived)
                .subscribe({ }, { })
        }
    }

    /**
     * The view is told first, then the token unregistration is started without waiting for its
     * result, and the event is tracked before the application-wide logout.
     */
    open fun logout(){
        view?.showLoggingOut()
        unregisterCurrentDeviceToken(Unit)
                .subscribe()
        trackEvent(LogoutEvent)
        BaseApplication.logout()
    }

    private fun onDeviceTokenReceived(deviceToken: String){
        view?.copyToClipboard("Device Token", deviceToken, StringIds.DEVICE_TOKEN_COPIED)
    }

    private fun updateEmail(email: String?){
        if(email != null){
            view?.showEmail()
            view?.setEmail(email)
        } else {
            view?.hideEmail()
        }
    }

    open fun requestLogout(){
        view?.showLogoutDialog()
    }
}
