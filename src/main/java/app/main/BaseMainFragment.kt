/*
 * Hosts a bottom navigation bar and a ViewPager of tab pages, and passes user and web-view events
 * to a presenter of type TPresenter, which answers through the TabsNavigationView methods.
 * onViewCreated styles the bar, wires tab taps and page changes to the presenter, and only then
 * calls presenter.initialize. The presenter later delivers the menu through showMenu, which fills
 * the bar, builds the subclass's adapter and stores it; until then, each method that reads the
 * adapter does nothing. Overlays such as the achievements dialog go into a content container above
 * the tabs, and back pops them before the tabs see it. Launch arguments written by startWithExtras
 * are read only when requestConfirmation runs handleArguments on the pager's message queue.
 */
package app.main

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import app.extensions.hideKeyboard
import app.extensions.makeInvisible
import app.extensions.makeVisible
import app.menu.RouteNames
import app.mvp.MvpFragment
import app.navigation.MenuEntry
import app.navigation.RouteChange
import app.notifications3.DeepLinkKey
import app.tracking.extras.ExtraParams
import app.viewbinding.fragmentViewBinding
import announcement.AnnouncementBase
import announcement.AnnouncementNavigator
import autoclear.autoClearedValue
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector as FragmentListener
import javax.inject.Inject
import logging.DebugLog
import model.Achievement
import app.achievement.AchievementDialog
import pl.lanvovio.dietandtraining.AppFonts
import pl.lanvovio.dietandtraining.R
import pl.lanvovio.dietandtraining.architecture.billing.PurchaseModel
import pl.lanvovio.dietandtraining.core.model.Message
import databinding.FragmentMainBinding
import pl.lanvovio.dietandtraining.ui.announcement.container.AnnouncementContainerActivity
import pl.lanvovio.dietandtraining.ui.navigation.Screen
import pl.lanvovio.dietandtraining.ui.pricing.PricingActivity
import profile.ProfileWrapperFragmentListener
import state.Toggleable
import webview.BaseWebViewFragment
import webview.WebViewCallbacks
import webview.WebViewFragment
import com.afollestad.materialdialogs.MaterialDialog
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem
import com.google.android.material.color.MaterialColors

/**
 * Subclasses supply the presenter and createAdapter, and the layout fragment_main is passed to the
 * MvpFragment base. HasAndroidInjector is imported under the alias FragmentListener, so through
 * androidInjector() this fragment is the injector that child fragments receive.
 */
abstract class BaseMainFragment<TPresenter : TabNavigationPresenter> : MvpFragment<TabsNavigationView>(
        R.layout.fragment_main), TabsNavigationView, WebViewCallbacks, ProfileWrapperFragmentListener, FragmentListener {

    /**
     * Filled by Dagger and returned from androidInjector(), so child fragments that ask for an
     * injector get this one.
     */
    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    protected val binding by fragmentViewBinding(FragmentMainBinding::bind)
    /**
     * The first lambda removes every pending callback and message from the handler. The second
     * creates the handler on the main looper. autoClearedValue decides when each one runs.
     */
    private val handler: Handler by autoClearedValue(
        { handler: Handler -> handler.removeCallbacksAndMessages(null) },
        { Handler(Looper.getMainLooper()) }
    )
    /**
     * Null until showMenu runs; subclasses read it only through the adapter property.
     */
    private var tabAdapter: MenuPagerAdapter? = null

    protected val adapter: MenuPagerAdapter?
        get() = tabAdapter

    /**
     * Supplied by the subclass, attached in onViewCreated and detached in onDestroyView.
     */
    abstract val presenter: TPresenter

    /**
     * Called from showMenu with the same list, in the same order, that was added to the bottom
     * bar, so page i is built from the entry behind bar item i.
     */
    protected abstract fun createAdapter(menu: List<MenuEntry>): MenuPagerAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        hideKeyboard()
        // Attached before the listeners below can fire. initialize runs last and gets the view's
        // lifecycle scope, so work started there is cancelled when the view is destroyed, not when
        // the fragment is.
        attachPresenter(presenter)

        binding.bottomNavigation.apply {
            val theme = context.theme
            val typedValue = TypedValue()
            // Passing true follows references, so typedValue.data holds the final colour the theme
            // attribute points to.
            theme.resolveAttribute(R.attr.bottomNavigationBackground, typedValue, true)
            setDefaultBackgroundColor(typedValue.data)
            setNotificationBackgroundColor(ContextCompat.getColor(context, R.color.bottom_navigation_notification))
            // Gray is used when the theme does not define the attribute; the same holds for the
            // inactive colour.
            setAccentColor(MaterialColors.getColor(context, R.attr.bottomNavigationAccent, Color.GRAY))
            setInactiveColor(MaterialColors.getColor(context, R.attr.bottomNavigationInactive, Color.GRAY))
            setTitleState(AHBottomNavigation.TitleState.ALWAYS_SHOW)

            // Returning true lets the bar accept the selection, and the presenter decides which
            // page to show.
            setOnTabSelectedListener { tab, _ -> presenter.selectTabAt(tab); true }
            setTitleTypeface(ResourcesCompat.getFont(context, AppFonts.titleFont))
        }

        binding.viewPager.apply {
            // Ten pages on each side of the current one stay alive, so switching tabs keeps their
            // fragments, web views included.
            offscreenPageLimit = 10
            addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(page: Int) {
                    // this@BaseMainFragment picks the fragment's MenuPagerAdapter. The presenter
                    // learns the selected index and whether that page is a web-view page.
                    presenter.onConnectionChanged(this@BaseMainFragment.adapter?.getItem(page) is BaseWebViewFragment, page)
                    // Here adapter is the ViewPager's own adapter from the apply receiver. When it
                    // has a title for the page, that title becomes the activity title.
                    val entry = adapter?.getPageTitle(page)
                    if (entry != null) {
                        activity?.setTitle(entry)
                    }
                }
            })
        }

        presenter.initialize(viewLifecycleOwner.lifecycleScope)
    }

    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    override fun onRouteChanged(routeChange: RouteChange) {
        presenter.onRouteChanged(routeChange)
    }

    /**
     * setBadgeCount selects pages, so this moves the pager to the trainings page and the bar to
     * the presenter's secondary index. It is posted so it runs after work already queued on the
     * pager.
     */
    fun selectTrainingsTab() {
        postOnViewPager {
            setBadgeCount(RouteNames.trainingsRoute, presenter.indexOfSecondaryTab())
        }
    }

    /**
     * Returns the Unit from setCurrentTab, which satisfies the Any return type.
     */
    override fun getTabItem(position: Int): Any = setCurrentTab(position)

    open fun setCurrentTab(position: Int) {
        // The one-argument form calls the tab-selected listener, so presenter.selectTabAt runs
        // just as it does for a tap.
        binding.bottomNavigation.setCurrentItem(position)
    }

    override fun onDefaultScreen() {
        presenter.navigateTo(RouteNames.mindfulnessRoute, null)
    }

    /**
     * Back is handled in order. An open overlay is popped and always consumes back, whatever
     * popContentFragment returns. Otherwise a Toggleable current page may consume it, then the
     * presenter, then the base class.
     */
    override fun isOn(): Boolean {
        if (childFragmentManager.findFragmentById(R.id.fcv_content) != null) {
            popContentFragment()
            return true
        }
        val popped = adapter?.let { popped ->
            when (val currentFragment = popped.getFragment(binding.viewPager.currentItem)) {
                is Toggleable -> currentFragment.isOn()
                else -> false
            }
        } ?: false
        // Because || short-circuits, the presenter is asked only when the page did not consume
        // back, and super only when the presenter did not either.
        return popped || presenter.navigateBackOrRefresh() || super.isOn()
    }

    open fun onPageChanged(position: Int) {
    }

    /**
     * Runs from onHiddenChanged each time the fragment becomes visible again; it does nothing
     * here.
     */
    protected open fun onFragmentShown() {
    }

    /**
     * Acts on the first WebViewFragment the adapter yields and shows or hides its back button.
     * With no adapter or no such page, nothing happens.
     */
    protected open fun setProgressVisible(show: Boolean) {
        adapter?.fragmentIterator()
            ?.asSequence()
            ?.find { it is WebViewFragment }
            ?.let { fragment ->
                if (show) {
                    (fragment as WebViewFragment).showBackButton()
                } else {
                    (fragment as WebViewFragment).hideBackButton()
                }
            }
    }

    /**
     * Like showTab, clearBackStack and openDialog, this acts on the first BaseWebViewFragment
     * among the adapter's pages, whichever tab is current.
     */
    override fun refreshCurrentTab() {
        adapter?.fragmentIterator()
            ?.asSequence()
            ?.find { it is BaseWebViewFragment }
            ?.let { (it as BaseWebViewFragment).clearWebData() }
    }

    /**
     * For the pager, false means no smooth scroll. For the bar, false means the tab-selected
     * listener is not called, so the presenter is not told about a move it asked for.
     */
    override fun scrollToTab(index: Int) {
        binding.viewPager.setCurrentItem(index, false)
        binding.bottomNavigation.setCurrentItem(index, false)
    }

    override fun showTab(title: String) {
        adapter?.fragmentIterator()
            ?.asSequence()
            ?.find { it is BaseWebViewFragment }
            ?.let { (it as BaseWebViewFragment).updateTitle(title) }
    }

    override fun clearBackStack() {
        adapter?.fragmentIterator()
            ?.asSequence()
            ?.find { it is BaseWebViewFragment }
            ?.let { (it as BaseWebViewFragment).reloadWithTitle() }
    }

    override fun refresh() {
        setProgressVisible(true)
    }

    override fun openDialog(url: String) {
        adapter?.fragmentIterator()
            ?.asSequence()
            ?.find { it is BaseWebViewFragment }
            ?.let { (it as BaseWebViewFragment).loadUrl(url) }
    }

    override fun onBackPressed() {
        presenter.setPendingRefresh()
    }

    override fun onExitRequested() {
        presenter.popRoute()
    }

    override fun showBackButton() {
        setProgressVisible(true)
    }

    override fun hideBackButton() {
        setProgressVisible(false)
    }

    override fun showMessage(messageId: Int) {
        showToast(messageId)
    }

    override fun showAchievementsDialog(achievements: List<Achievement>) {
        val dialog = AchievementDialog.newInstance(achievements)
        // Its close button leaves the dialog as back does.
        dialog.navigatorListener = object : AnnouncementNavigator {
            override fun onAnnouncementDismissed() { popContentFragment() }
        }
        // Added as an overlay on the back stack, so back reaches popContentFragment through isOn
        // before any tab does. Zero for all four animations means no transitions.
        showContentFragment(dialog, FragmentTransactionAnimSet(0, 0, 0, 0))
    }

    override fun openAchievementsScreen() {
        presenter.navigateTo(RouteNames.profileRoute, null)
    }

    /**
     * The tabs show no achievements of their own; the profile tab loads its list when shown.
     */
    override fun refreshAchievements() {}

    override fun setupMenu() {
        activity?.invalidateOptionsMenu()
    }

    override fun resetWebView() {
        refreshCurrentTab()
    }

    /**
     * A dot on the mindfulness tab while it has lives the user has not seen.
     */
    override fun updateNotificationBadge(showBadge: Boolean) {
        // Returns while no menu is loaded. A negative index from indexOfType is treated as a
        // missing mindfulness tab.
        val index = adapter?.indexOfType(RouteNames.mindfulnessRoute) ?: return
        if (index < 0) return
        // showTabBadge shows the type number as the item's notification text, here 0.
        // clearTabBadge clears the notification.
        if (showBadge) showTabBadge(0, index) else clearTabBadge(index)
    }

    override fun onMobileHeaderRequested() {
        setProgressVisible(true)
    }

    override fun openTab(tab: String, url: String) {
        openTab(tab, null, null)
    }

    override fun openUrl(url: String) {
        openUrl(url, null)
    }

    override fun onListenerLoad() {
        setProgressVisible(false)
    }

    override fun onPricing() {
        openPricing()
    }

    override fun onMessageOpened(message: Message) {
        presenter.markMessageRead(message)
    }

    override fun onRefresh() {
        refresh()
    }

    override fun onExit() {
        onExitRequested()
    }

    override fun showPurchaseDialog() {
        setProgressVisible(false)
    }

    override fun setNotificationCount(count: Int) {
        showToast(count)
    }

    override fun hideMenu() {
        parentView?.showSnackbar(getString(R.string.label_purchase_activated))
    }

    override fun showTabBadge(type: Int, index: Int) {
        // An index beyond the bar's items is ignored, so a badge for a tab that is not added yet
        // is dropped instead of reaching the bar.
        if (binding.bottomNavigation.itemsCount > index) {
            binding.bottomNavigation.setNotification(type.toString(), index)
        }
    }

    override fun clearTabBadge(index: Int) {
        if (binding.bottomNavigation.itemsCount > index) {
            binding.bottomNavigation.setNotification("", index)
        }
    }

    override fun navigateToScreen(menuUrl: String?, title: String) {
        navigateToTab(menuUrl, title)
    }

    override fun openUri(uri: Uri) {
        val intent = Intent(Intent.ACTION_VIEW, uri)
        startActivity(intent)
    }

    /**
     * View.post queues the block on the UI thread behind work already queued there, such as a
     * layout that showMenu has just triggered.
     */
    private fun postOnViewPager(block: () -> Unit) {
        binding.viewPager.post { block() }
    }

    private fun navigateToTab(uri: String?, title: String?) {
        val viewPager = binding.viewPager
        postOnViewPager {
            // True when a web view page was found; that page is sent to uri.
            val wasHandled = adapter?.fragmentIterator()
                ?.asSequence()
                ?.find { it is BaseWebViewFragment }
                ?.let { (it as BaseWebViewFragment).navigateTo(uri, title.orEmpty()) } != null

            // Only after a web page took the navigation is the pager moved, without animation, to
            // the page listed under webSuffix.
            if (wasHandled) {
                adapter?.indexOfType(RouteNames.webSuffix)
                        ?.let { index -> viewPager.setCurrentItem(index, false) }
            }
        }
    }

    /**
     * Despite its name, this selects pages. It moves the pager to the page of route type and the
     * bar to position, each only when not already there. A negative index leaves both unchanged,
     * and an IllegalStateException from these calls is logged and dropped.
     */
    override fun setBadgeCount(type: String, position: Int) {
        try {
            tabAdapter?.indexOfType(type)
                ?.let { index ->
                    if (index >= 0) {
                        if (binding.viewPager.currentItem != index)
                            binding.viewPager.setCurrentItem(index, false)
                        if (binding.bottomNavigation.currentItem != position)
                            binding.bottomNavigation.setCurrentItem(position, false)
                    }
                }
        } catch (ignore: IllegalStateException) {
            DebugLog.d(ignore)
        }
    }

    override fun showMessage(message: Message) {
        presenter.markMessageRead(message)
    }

    override fun showItemMenu(announcement: AnnouncementBase, requestCode: Int) {
        AnnouncementContainerActivity.createIntent(requireContext(), announcement)
                .let { intent -> startActivityForResult(intent, requestCode) }
    }

    override fun showOAuth(url: String?) {
        navigateToTab(url, "")
    }

    override fun onNativeCall(action: String?, message: String?) {
        presenter.navigateTo(action, message)
    }

    override fun openLink(url: String) {
        presenter.openLink(url, null)
    }

    /**
     * Bar items are appended in menu order, each with its string title and icon. The adapter is
     * stored only after the pager holds it.
     */
    override fun showMenu(menu: List<MenuEntry>) {
        for (entry in menu) {
            binding.bottomNavigation.addItem(AHBottomNavigationItem(getString(entry.title), entry.icon, R.color.bottom_navigation_item))
        }
        val menuAdapter = createAdapter(menu)
        binding.viewPager.adapter = menuAdapter
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

            // Gives subclasses each selected index through the onPageChanged hook.
            override fun onPageSelected(position: Int) {
                onPageChanged(position)
            }
        })
        tabAdapter = menuAdapter
    }

    /**
     * Only SwitchMainTab is handled, by reopening its tab. Any other screen is logged and named in
     * a long toast.
     */
    open fun openScreen(screen: Screen) {
        (screen as? Screen.SwitchMainTab)?.let { tab ->
            presenter.reopenTab(tab.tab)
        } ?: run {
            DebugLog.i("Unsupported screen: $screen")
            Toast.makeText(requireContext(), "Unsupported screen: $screen", Toast.LENGTH_LONG).show()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every child fragment gets each result, including children that did not start the
        // request, so each must check requestCode itself.
        childFragmentManager.fragments.forEach { it.onActivityResult(requestCode, resultCode, data) }
    }

    override fun onDestroyView() {
        // The presenter is detached before the base class tears the view down.
        presenter.detachView(this)
        super.onDestroyView()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            onFragmentShown()
        }
    }

    /**
     * Order decides. ExtraParams the presenter accepts come first, then a URL or tab, then a date.
     * For example, with both extra_tab and extra_date set, the tab branch runs and the date is
     * ignored. The result reaches the requestConfirmation callback.
     */
    private fun handleArguments(): Boolean {
        val args = arguments
        if (args != null) {
            // Read under the same key that copyExtras writes the deep-link parameters to.
            val params: ExtraParams? = args.getParcelable("extra_parameters")
            return if (params != null && presenter.canHandleParams(params)) {
                true
            } else when {
                args.containsKey("extra_url") || args.containsKey("extra_tab") ->
                    { handleTabArgument(args); true }
                args.containsKey("extra_date") ->
                    { handleDateArgument(args); true }
                args.containsKey("extra_url") -> { handleUrlArgument(args); true }
                else -> false
            }
        }
        return false
    }

    private fun handleTabArgument(args: Bundle) {
        val url = args.getString("extra_url")
        val title = args.getString("extra_title")
        val tabTag = args.getString("extra_tab")
        val entityId = args.getString("extra_item_id")
        val subscreen = args.getString("extra_subscreen")
        // A URL takes priority over a tab, and with neither nothing happens. entityId and
        // subscreen go to openTab for subclasses that override it; the base version ignores them.
        if (url == null) {
            if (tabTag == null) return
            openTab(tabTag, entityId, subscreen)
        } else {
            openUrl(url, title)
        }
    }

    private fun handleDateArgument(args: Bundle) {
        val date = args.getString("extra_date")
        // Only whether a date is present matters here: any non-empty date selects the presenter's
        // secondary tab, if that index is not negative.
        if (date.isNullOrEmpty()) {
            return
        }

        presenter.indexOfSecondaryTab()
                .takeIf { it >= 0 }
                ?.also { binding.bottomNavigation.setCurrentItem(it) }
    }

    private fun handleUrlArgument(args: Bundle) {
        val uri = args.getString("extra_url")
        if (uri?.isNotEmpty() == true) {
            showOAuth(uri)
        }
    }

    protected open fun openTab(tabId: String, itemId: String?, subscreen: String?) {
        // A leading slash is dropped, so "/trainings" and "trainings" reopen the same tab.
        val url = if (tabId.startsWith("/")) {
            tabId.substring(1)
        } else {
            tabId
        }

        presenter.reopenTab(url)
    }

    private fun openUrl(url: String, title: String?) {
        presenter.openLink(url, title)
    }

    override fun showPurchase(purchaseModel: PurchaseModel) {
        MaterialDialog.Builder(requireContext())
                .title(R.string.label_purchase_title)
                .content(R.string.label_purchase_content)
                .positiveText(R.string.label_purchase_confirm)
                .onPositive { _, _ -> presenter.consumePurchase(purchaseModel) }
                .show()
    }

    override fun openPricing() {
        val intent = PricingActivity.createIntent(requireContext(), true)
        // The result comes back through onActivityResult, which also passes it to every child
        // fragment.
        startActivityForResult(intent, 125)
    }

    override fun requestConfirmation(onHandledIntent: (Boolean) -> Unit) {
        // Arguments are handled behind pending pager work, so pages built by showMenu can already
        // exist. The callback gets true when any argument was used.
        postOnViewPager {
            onHandledIntent(handleArguments())
        }
    }

    /**
     * Toggleable content first gets a chance to consume back. Only when it does not is the back
     * stack popped and the route state reset. Either way the result is true. Any other content
     * is popped off the back stack, hides the container and returns false.
     */
    protected open fun popContentFragment(): Boolean {
        val fragment = childFragmentManager.findFragmentById(R.id.fcv_content)
        if (fragment is Toggleable) {
            if (!fragment.isOn()) {
                childFragmentManager.popBackStack()
                presenter.resetRouteState()
            }
            return true
        } else {
            childFragmentManager.popBackStack()
            binding.fcvContent.makeInvisible()
            return false
        }
    }

    // Shows the fragment above the tabs, in the content container, and puts it on the back stack.
    protected fun showContentFragment(fragment: Fragment, animations: FragmentTransactionAnimSet) {
        binding.fcvContent.makeVisible()
        childFragmentManager.beginTransaction()
                .setCustomAnimations(animations.enter, animations.exit, animations.popEnter, animations.popExit)
                .add(R.id.fcv_content, fragment)
                .addToBackStack(null)
                .commit()
    }

    /**
     * Animation resource ids in the order setCustomAnimations takes them; 0 means no animation.
     */
    data class FragmentTransactionAnimSet(
        val enter: Int,
        val exit: Int,
        val popEnter: Int,
        val popExit: Int
    )

    companion object {

        @JvmStatic
        protected fun BaseMainFragment<*>.startWithExtras(parcelableParams: Bundle?, extraDate: String?, extraTab: String?, extraSubscreen: String?, extraItemId: String?) {
            val arguments = Bundle()

            // Deep-link extras are copied first, so a non-null extraTab, extraSubscreen or
            // extraItemId overwrites the copied value under the same key.
            parcelableParams?.let { arguments.copyExtras(it) }
            extraDate?.let { arguments.putString("extra_date", it) }
            extraTab?.let { arguments.putString("extra_tab", it) }
            extraSubscreen?.let { arguments.putString("extra_subscreen", it) }
            extraItemId?.let { arguments.putString("extra_item_id", it) }

            this.arguments = arguments
        }

        /**
         * Maps each deep-link key to this fragment's argument key. DEEP_LINK and PARAMETERS have
         * no argument key of their own here.
         */
        private fun extraKeyFor(extra: DeepLinkKey): String? =
            when (extra) {
                DeepLinkKey.TAB -> "extra_tab"
                DeepLinkKey.URL -> "extra_url"
                DeepLinkKey.TITLE -> "extra_title"
                DeepLinkKey.ITEM_ID -> "extra_item_id"
                DeepLinkKey.SUBSCREEN -> "extra_subscreen"
                DeepLinkKey.DEEP_LINK -> null
                DeepLinkKey.PARAMETERS -> null
            }

        private fun Bundle.copyExtras(source: Bundle) {
            val internalBundle = this
            // An empty source adds nothing. Otherwise an ExtraParams is always stored: the one
            // under PARAMETERS, or one built from the whole source.
            if (source.isEmpty) {
                return
            }

            val sourceParameters = source.getParcelable<ExtraParams>(DeepLinkKey.PARAMETERS.key)
            internalBundle.putParcelable("extra_parameters", sourceParameters ?: ExtraParams(source))

            for (key in DeepLinkKey.values()) {
                val internalKey = extraKeyFor(key)
                val srcValue = source[key.key]
                // Only String values are copied, so a deep-link key holding another type leaves
                // the argument key unset.
                if (srcValue is String) {
                    internalBundle.putString(internalKey, srcValue)
                }
            }
        }
    }
}
