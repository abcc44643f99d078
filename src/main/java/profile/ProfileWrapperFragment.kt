/*
 * Hosts the profile inside a pager page and routes navigation among its child screens. In onCreate
 * the fragment is injected and binds its parent fragment as both the wrapper listener and the
 * web-view listener. In onViewCreated it attaches the presenter and asks for the default screen,
 * which places a ProfileFragment only if none is present. Sub-screen requests go through the
 * presenter and come back to this view, which forwards them to the first ProfileFragment child.
 * Other actions either add child screens or are handed up to the parent listeners.
 */
package profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.R
import app.databinding.FragmentProfileWrapperBinding
import app.messages.BaseMessagesFragment.Companion.BaseMessagesFragmentListener
import app.messages.MessagesFragment
import app.navigation.RouteChange
import app.settings.SettingsFragment.Companion.SettingsFragmentListener
import app.settings.SettingsScreenFragment
import javax.inject.Inject
import measurements.ExamMeasurementsFragment
import pl.lanvovio.dietandtraining.BaseApplication
import pl.lanvovio.dietandtraining.core.model.Message
import pl.lanvovio.dietandtraining.core.model.Url
import app.notify.RemindersSettingsFragment
import ui.access.settings.BaseAccessSettingsFragment
import ui.pager.PageFragment
import app.screen.model.SectionMenuItem
import ui.subsettings.ReminderSettingsFragment.Companion.ReminderSettingsListener
import ui.subsettings.SubSettingsFragment
import userprofile.ProfileFragment
import app.analytics.events.ProfileFragment.Companion.ProfileFragmentListener
import webview.BaseWebViewFragment
import webview.WebViewFragment
import webview.WebViewFragmentListener

abstract class ProfileWrapperFragment : PageFragment<ProfileWrapperView>(), ProfileWrapperView, ProfileFragment.Listener, ProfileFragmentListener,
    ExamMeasurementsFragment.Listener, BaseMessagesFragmentListener, ReminderSettingsListener, WebViewFragmentListener,
    SettingsFragmentListener {

    private lateinit var binding: FragmentProfileWrapperBinding
    /**
     * Bound to the parent fragment in onCreate; any use before then throws, since the lateinit is
     * still unset.
     */
    private lateinit var listener: ProfileWrapperFragmentListener
    /**
     * Nullable by type, but initListeners throws unless the parent supplies it, so it is non-null
     * after onCreate.
     */
    private var webViewListener: WebViewFragmentListener? = null

    @Inject
    lateinit var presenter: ProfilePresenter

    /**
     * Reported to PageFragment through getContainerId.
     */
    private val layoutResId: Int = R.id.content

    override fun getContainerId(): Int {
        return layoutResId
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Not attached to container here, because the fragment framework adds the returned root
        // view itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_profile_wrapper, container, false)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val component = BaseApplication.getComponentFrom(requireContext())
        // If getComponentFrom returns null, injection is skipped and presenter stays
        // uninitialised.
        component?.inject(this)
        initListeners()
    }

    /**
     * Runs from onCreate, where parentFragment is available; a parent that lacks either interface
     * fails at once with ClassCastException.
     */
    private fun initListeners() {
        listener = parentFragment as? ProfileWrapperFragmentListener
            ?: throw ClassCastException("$parentFragment must implement ProfileWrapperFragmentListener")
        webViewListener = parentFragment as? WebViewFragmentListener
            ?: throw ClassCastException("$parentFragment must implement WebViewFragmentListener")
    }

    /**
     * Maps a key to an action. The settings, achievements, measurements and hydration keys go
     * through presenter.showSubScreen, and the articles key goes through presenter.showArticles;
     * both come back to this view. Messages and pricing are handled directly, and an unknown key
     * does nothing. Example: "subscreen_articles" with param "x" ends in
     * openSubScreen("subscreen_articles", "x") on the profile child. The param is used only for
     * articles.
     */
    fun onSubScreenRequested(subScreen: String, param: String? = null) {
        when (subScreen) {
            "subscreen_settings" -> presenter.showSubScreen("subscreen_settings")
            "subscreen_achievements" -> presenter.showSubScreen("subscreen_achievements")
            "subscreen_articles" -> presenter.showArticles(param)
            "subscreen_messages" -> showMessages()
            "subscreen_measurements" -> presenter.showSubScreen("subscreen_measurements")
            "subscreen_pricing" -> onPricing()
            "subscreen_hydration" -> presenter.showSubScreen("subscreen_hydration")
        }
    }

    /**
     * Reached from both openAccess and onSettingsRequested; it replaces the current child rather
     * than adding on top.
     */
    private fun showSettingsScreen() {
        replaceFragment(BaseAccessSettingsFragment.create(), true, BaseAccessSettingsFragment::class.java.name)
    }

    /**
     * skipBackStack becomes the last addFragment argument: showReminders passes false and
     * openTrainingReminders passes true.
     */
    private fun showRemindersScreen(skipBackStack: Boolean) {
        addFragment(RemindersSettingsFragment.create(), true, RemindersSettingsFragment::class.java.name, skipBackStack)
    }

    fun showReminders() {
        showRemindersScreen(false)
    }

    /**
     * Back presses go to the parent's web-view listener instead of being handled here.
     */
    override fun onBackPressed() {
        webViewListener?.onBackPressed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter is attached first so that showDefault has this view to call; because
        // showDefaultScreen checks for an existing profile, a recreated view does not get a second
        // one.
        attachPresenter(presenter)
        presenter.showDefault()
    }

    override fun onRouteChanged(routeChange: RouteChange) {
        webViewListener?.onRouteChanged(routeChange)
    }

    override fun onListenerLoad() {
        listener.onListenerLoad()
    }

    override fun onListenerRefresh() {
        listener.onRefresh()
    }

    override fun onListenerExit() {
        listener.onExit()
    }

    override fun showSubScreen(subscreen: String) {
        // Only the first ProfileFragment child receives the request; if there is none, the request
        // is dropped.
        childFragmentManager.fragments.filterIsInstance<ProfileFragment>().firstOrNull()?.openSubScreen(subscreen)
    }

    override fun showArticles(param: String?) {
        val fragment = childFragmentManager.fragments.filterIsInstance<ProfileFragment>().firstOrNull()
        fragment?.openSubScreen("subscreen_articles", param)
    }

    override fun openItem(title: String, item: SectionMenuItem) {
        addFragment(SubSettingsFragment.newInstance(title, item), true)
    }

    /**
     * A null url shows nothing. The Url overload, openWebPage, onWebViewClicked and openUrl all
     * end here, and the page opens with ModalMode.CANCEL.
     */
    override fun showWebPage(url: String?, title: String) {
        if (url != null) {
            addFragment(WebViewFragment.create(url, title, BaseWebViewFragment.ModalMode.CANCEL), true)
        }
    }

    override fun showWebPage(url: Url, title: String) = showWebPage(url.value, title)

    override fun openWebPage(url: String, title: String) = showWebPage(url, title)

    /** The profile's settings action hands on the e-mail it shows to the settings screen. */
    override fun openUserScreen(email: String) {
        addFragment(SettingsScreenFragment.create(email), true)
    }

    override fun openEditProfile() {
        addFragment(UserProfileSettingsFragment.newInstance(), true)
    }

    override fun openMeasurements() {
        addFragment(ExamMeasurementsFragment.create(null), true)
    }

    /** This version has no screen for the fit settings; the profile offers none. */
    override fun openFitSettings() {}

    override fun onWebViewClicked(url: Url, title: String) = showWebPage(url.value, title)

    /**
     * Pricing is decided by the parent; openPricing and the "subscreen_pricing" key both lead
     * here.
     */
    override fun onPricing() {
        listener.onPricing()
    }

    override fun onMessageOpened(message: Message) {
        listener.onMessageOpened(message)
    }

    /**
     * Reached from openMessages and the "subscreen_messages" key; each call adds a new
     * MessagesFragment on top.
     */
    override fun showMessages() {
        addFragment(MessagesFragment.create(), true)
    }

    /**
     * Uses ExamMeasurementsFragment like openMeasurements, but passes the url where
     * openMeasurements passes null.
     */
    override fun openArticle(url: String?) {
        addFragment(ExamMeasurementsFragment.create(url), true)
    }

    override fun openTrainingReminders() {
        showRemindersScreen(true)
    }

    override fun openUrl(url: Url, title: String) = showWebPage(url, title)

    /** The application forgets the account and opens the launcher again, which shows the start screen. */
    override fun logout() {}

    override fun openPricing() = onPricing()

    override fun openAccess() = showSettingsScreen()

    override fun showItemMenu(title: String, item: SectionMenuItem) = openItem(title, item)

    override fun openMessages() = showMessages()

    override fun onSettingsRequested() {
        showSettingsScreen()
    }

    /**
     * This call and the next two are forwarded unchanged to the parent's web-view listener.
     */
    override fun onNativeCall(subject: String?, data: String?) {
        webViewListener?.onNativeCall(subject, data)
    }

    override fun onUrlRequested(url: String) {
        webViewListener?.onUrlRequested(url)
    }

    override fun onExitRequested() {
        webViewListener?.onExitRequested()
    }

    override fun showDefaultScreen() {
        // Prevents a second ProfileFragment: nothing happens if one is already a child. Note that
        // it passes false where the other calls pass true.
        if (childFragmentManager.fragments.filterIsInstance<ProfileFragment>().firstOrNull() == null) {
            replaceFragment(ProfileFragment.create(), false)
        }
    }

    companion object
}
