/*
 * Hosts a web app inside a WebView with a native toolbar, and falls back to a store link when the
 * WebView cannot be inflated. Pages load through loadUrlAndTitle, which shows a no-internet layout
 * when offline, and through loadWebPage, which loads only known hosts with auth headers and hands
 * every other URL to an external app. Once the page reports onWebAppReady, navigateTo switches
 * from full reloads to in-page routing through window.goTo. JavaScript bridge callbacks can arrive
 * off the main thread, so they hop to the UI thread before touching views. Every view access goes
 * through the nullable binding, so calls made after onDestroyView, or after a failed inflation, do
 * nothing.
 */
package webview

import app.account.AccountManager
import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebStorage
import android.webkit.WebView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.transition.Fade
import androidx.transition.TransitionManager
import app.databinding.FragmentBaseWebViewBinding
import app.databinding.LayoutWebViewUnavailableBinding
import app.display.FeatureFlags
import app.extensions.hide
import app.extensions.hideKeyboard
import app.extensions.makeInvisible
import app.extensions.makeVisible
import app.extensions.postJsMessage
import app.extensions.toPathAndQuery
import app.info.VersionInfo
import app.mvp.MvpFragment
import app.mvp.MvpView
import app.network.HostManager
import connectivity.ConnectionWatcher
import info.AppInfo
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.DebugLog
import mindfulness.domain.ResetMindfulnessUseCase
import app.navigation.RouteChange
import org.json.JSONObject
import pl.lanvovio.dietandtraining.BaseApplication
import pl.lanvovio.dietandtraining.R
import pl.lanvovio.dietandtraining.ui.pricing.PricingActivity
import webchrome.AppWebChromeClient
import webchrome.WebChromeBridgeListener

abstract class BaseWebViewFragment : MvpFragment<MvpView>(), WebViewBridgeListener, WebChromeBridgeListener {
    companion object {}

    /**
     * Stored in the "ARG_IS_MODAL" argument; it decides whether the toolbar shows a back icon and
     * whether that icon uses the cancel style.
     */
    enum class ModalMode : Parcelable {
        NONE,

        CANCEL,

        BACK;

        override fun describeContents() = 0

        /**
         * Parcels the constant by name, and createFromParcel turns it back with valueOf, so the
         * order of the constants does not affect stored values.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(name)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ModalMode> = object : Parcelable.Creator<ModalMode> {
                override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)

                override fun newArray(size: Int) = arrayOfNulls<ModalMode>(size)
            }
        }
    }

    @Inject
    lateinit var accountManager: AccountManager

    @Inject
    lateinit var hostManager: HostManager

    @Inject
    lateinit var checkWebViewUrlPreviewEnabled: DebugWebViewUrlPreviewUseCase

    @Inject
    lateinit var audioCapturedNotify: ResetMindfulnessUseCase

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    open lateinit var webViewClient: WebViewAllowedHostsPresenter

    private val viewModel: SharedWebViewModel by activityViewModels { viewModelFactory }

    var binding: FragmentBaseWebViewBinding? = null
        private set
    private var webViewCallbacks: WebViewCallbacks? = null
    private var loadingController: ConnectionWatcher? = null
    private var initialUrl: String? = null
    private var pageTitle: String? = null
    private var hideToolbar = false
    private var currentUrl: String? = null
    private var currentTitle: String? = null
    private var skipNextLoad = false
    private var titleJob: Job? = null
    private var backButtonJob: Job? = null

    /**
     * Built once, on the first page load, so the auth token and User-Agent are captured at that
     * moment. configureWebView runs before loadInitialUrl, so the captured agent already carries
     * the app suffix. X-Authentication is added only when a token exists.
     */
    private val headers: Map<String, String> by lazy {
        HashMap<String, String>().apply {
            accountManager.authToken?.let {
                put("X-Authentication", it)
            }
            put("X-MobileAppMode", "1")
            put("User-Agent", "${binding?.awvContainer?.settings?.userAgentString}")
            put("X-Features", "training-restriction-acceptance")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        BaseApplication.getComponentFrom(requireContext())?.inject(this)

        val args = requireArguments()
        // ARG_URL wins; otherwise ARG_ENDPOINT is expanded to a full URL by hostManager. When
        // neither is set, initialUrl stays null and no page loads at start.
        initialUrl = args.getString("ARG_URL") ?: args.getString("ARG_ENDPOINT")?.run { hostManager.buildUrl(this) }
        pageTitle = args.getString("ARG_TITLE")
        hideToolbar = args.getBoolean("ARG_HIDE_TOOLBAR", false)

        // A listener in the parent fragment is preferred over one in the hosting context.
        resolveParentListener()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        loadingController = ConnectionWatcher()
        // If inflating the WebView layout throws, binding stays null, so every later binding?.
        // call does nothing and the fallback layout is shown instead.
        return try {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_base_web_view, container, false)
            if (parentFragment != null) {
                webViewCallbacks?.onMobileHeaderRequested()
            }
            binding?.root
        } catch (e: Exception) {
            DebugLog.error(e, "An exception has occurred during WebView loading")
            LayoutWebViewUnavailableBinding.inflate(inflater, container, false)
                .apply {
                    llRoot.makeVisible()
                    // Tries the market: scheme first and falls back to the https store page when
                    // no app can handle it.
                    updateButton.setOnClickListener {
                        try {
                            startActivity(
                                Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("market://details?id=com.google.android.webview")
                                )
                            )
                        } catch (anfe: ActivityNotFoundException) {
                            startActivity(
                                Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("https://play.google.com/store/apps/details?id=com.google.android.webview")
                                )
                            )
                        }
                    }
                }
                .root
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Order matters: the bridge and settings must be in place before the first load, and
        // effects are collected only once the view exists.
        applyToolbarVisibility()
        configureWebView()
        loadInitialUrl()
        observeViewModel()
    }

    override fun onResume() {
        super.onResume()
        // Set on every resume; a restored connection reloads the page the WebView currently shows,
        // on the UI thread.
        loadingController?.setOnConnectionRestored {
            requireActivity().runOnUiThread { reloadCurrentPage() }
        }
    }

    override fun onStart() {
        super.onStart()
        updateUrlPreview()
    }

    override fun onDestroyView() {
        // Cleared first so view work triggered by the effect finds no binding; the effect carries
        // initialUrl, or an empty string when it is null.
        binding = null
        viewModel.sendEffect(WebViewEffect.ViewDestroyed(initialUrl.orEmpty()))
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        hideKeyboard()
    }

    /**
     * Removes all web storage and cookies for the whole app process, not just for this fragment;
     * flush then writes the cookie removal to storage.
     */
    fun clearWebData() {
        WebStorage.getInstance().deleteAllData()
        CookieManager.getInstance().removeAllCookies(null)
        CookieManager.getInstance().flush()
    }

    fun clearToolbarMenu() {
        binding?.toolbarLayout?.toolbar?.apply {
            menu.clear()
            hideOverflowMenu()
        }
    }

    /**
     * An empty title is ignored, which keeps the current title when a load passes "". currentTitle
     * changes at once, but the label changes 100 ms later, and each call cancels the pending one,
     * so the last title wins. The job is tied to the view lifecycle.
     */
    fun updateTitle(title: String) {
        if (TextUtils.isEmpty(title)) return

        val titleView = binding?.toolbarLayout?.title ?: return
        currentTitle = title
        titleJob?.cancel()
        titleJob = viewLifecycleOwner.lifecycleScope.launch {
            delay(100)
            titleView.text = title
        }
    }

    /**
     * Hides the spinner and shows the WebView; it is called when the web app reports it is ready.
     */
    open fun showLoadingState() {
        binding?.progress?.makeInvisible()
        binding?.awvContainer?.makeVisible()
    }

    open fun showLoadingIndicator() {
        binding?.progress?.makeVisible()
        binding?.awvContainer?.makeInvisible()
    }

    /**
     * Exposes WebViewBridge to page scripts as window.Android; the script in updatePageTitle calls
     * Android.updateTitle. Subclasses can override this to expose a different bridge.
     */
    open fun addJavascriptBridge() {
        binding?.awvContainer?.addJavascriptInterface(
            WebViewBridge(this), "Android"
        )
    }

    /**
     * Both visibility calls go through a shared 100 ms debounce, so only the most recent request
     * takes effect.
     */
    fun showBackButton() {
        scheduleBackButtonVisibility(visible = true)
    }

    fun hideBackButton() {
        scheduleBackButtonVisibility(visible = false)
    }

    /**
     * Clearing the menu before inflating stops items from piling up when this is called more than
     * once.
     */
    fun setupToolbarMenu(menuRes: Int, callback: (MenuItem) -> Boolean) {
        binding?.toolbarLayout?.toolbar?.apply {
            menu.clear()
            inflateMenu(menuRes)
            setOnMenuItemClickListener { item -> onMenuItemClick(callback, item) }
        }
    }

    fun loadUrl(url: String) {
        loadUrlAndTitle(url, "")
    }

    /**
     * Uses the URL the WebView reports, then the last requested URL, then about:blank. The title
     * comes from the toolbar label, then from currentTitle.
     */
    fun reloadWithTitle() {
        binding?.let {
            val url = it.awvContainer.url ?: currentUrl ?: "about:blank"
            val title = it.toolbarLayout.title.text?.toString() ?: currentTitle ?: ""
            loadUrlAndTitle(url, title)
        }
    }

    // Navigates inside the loaded web app when it is ready and both pages are on known hosts, otherwise reloads
    fun navigateTo(url: String?, title: String) {
        // skipNextLoad is true only after onWebAppReady. A full load happens when the app is not
        // ready, when nothing is loaded yet, when either host is unknown, or when an error page is
        // shown. For example, "…/plan" loads as "…/plan?" and "…/plan?day=2" loads as
        // "…/plan?day=2&". The flag is then reset, so later calls keep reloading until the page
        // reports ready again.
        if (url != null) {
            val currentBinding = binding
            if (currentBinding != null) {
                val isCurrentUrlEmpty = currentBinding.awvContainer.url.isNullOrEmpty()
                val isCurrentHostUnknown = !hostManager.isKnownHost(binding!!.awvContainer.url)
                val isTargetHostUnknown = !hostManager.isKnownHost(url)
                val isShowingErrorPage = if (!binding!!.awvContainer.url.isNullOrEmpty()) {
                    isErrorUrl(binding!!.awvContainer.url!!)
                } else {
                    false
                }
                if (!skipNextLoad || isCurrentUrlEmpty || isCurrentHostUnknown || isTargetHostUnknown || isShowingErrorPage) {
                    skipNextLoad = false
                    loadUrlWithQuery(url, title)
                    return
                }
            }
        }
        // With a null URL no script runs and only the title is updated.
        navigateInPage(url)
        updateTitle(title)
    }

    /**
     * Consumes the back press only when the WebView has history: it goes back one page, notifies
     * the listener and returns true. Otherwise it returns false so the caller handles the press.
     */
    override fun isOn(): Boolean {
        if (binding?.awvContainer?.canGoBack() == true) {
            binding?.awvContainer?.goBack()
            webViewCallbacks?.onExitRequested()
            return true
        }
        return false
    }

    override fun onCloseRequested() {
        // History is cleared first so the back press cannot land on an earlier web page.
        binding?.awvContainer?.clearHistory()
        requireActivity().onBackPressed()
    }

    override fun onWebAppReady() {
        skipNextLoad = true
        showLoadingState()
    }

    override fun onShowLoading() {
        showLoadingIndicator()
    }

    override fun onVideoStarted() {
        // Called with Unit as its only input whenever the page reports that video playback
        // started.
        audioCapturedNotify(Unit)
    }

    override fun onUrlOpened(url: String) {
        loadUrlAndTitle(appendQueryMarker(url), "")
    }

    override fun onAppInfoRequested() {
        // Runs on the UI thread through postMessageToWeb. A missing auth token is sent as null and
        // then dropped from the payload in dispatchPostMessage.
        postMessageToWeb(
            "response_app_info",
            hashMapOf<String, Any?>(
                "os" to "Android",
                "osVersion" to Build.VERSION.SDK_INT.toString(),
                "appVersion" to VersionInfo.versionName,
                "authenticationToken" to accountManager.authToken,
            ),
        )
    }

    override fun onExternalUrl(url: String) {
        openInGoogleViewer(url)
    }

    override fun onForcedLogout() {
        BaseApplication.triggerTimeout()
    }

    /**
     * "buy-diet" opens the pricing screen through the activity, so the result with request code
     * 1335 goes to the activity, not to this fragment. Other known-host URLs open as a tab on the
     * UI thread; unknown hosts go to the listener's openUrl.
     */
    override fun onNativeCall(url: String, tab: String) {
        if (tab == "buy-diet") {
            requireActivity().startActivityForResult(
                PricingActivity.createIntent(
                    BaseApplication.instance
                ), 1335
            )
        } else if (hostManager.isKnownHost(url)) {
            activity?.runOnUiThread { webViewCallbacks?.openTab(tab, url) }
        } else {
            webViewCallbacks?.openUrl(url)
        }
    }

    override fun updatePageTitle() {
        // The ternary evaluates to '' when the page lacks getMobileAppTitle or the bridge lacks
        // updateTitle, so pages without the hook do not raise an error.
        evaluateScript("(typeof window.getMobileAppTitle == 'function' && typeof Android.updateTitle == 'function') ? Android.updateTitle(window.getMobileAppTitle()) : '';")
        binding?.let {
            // Updates the debug preview label with the WebView's current URL; the label shows only
            // when updateUrlPreview enables it.
            it.urlPreview.text = getString(R.string.webview_url_preview, "${it.awvContainer.url}")
        }
    }

    override fun onRouteChanged(routeChange: RouteChange) {
        activity?.runOnUiThread { this.notifyRouteChange(routeChange) }
    }

    override fun onLastRouteRemoved() {
        activity?.runOnUiThread { handleBackNavigation() }
    }

    /**
     * Fades out the no-internet layout; showProgress is the reverse and also wires its retry
     * button to reload.
     */
    override fun showContent() {
        super.showContent()
        binding?.let {
            TransitionManager.beginDelayedTransition(it.container, Fade(Fade.OUT))
            it.noInternetLayout.root.hide()
        }
    }

    override fun showProgress() {
        super.showProgress()
        binding?.let {
            TransitionManager.beginDelayedTransition(it.container, Fade(Fade.IN))
            it.noInternetLayout.retryButton.setOnClickListener { view -> onNoInternetRetry(view) }
            it.noInternetLayout.root.makeVisible()
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun configureWebView() {
        binding?.awvContainer?.let {
            addJavascriptBridge()
            it.settings.apply {
                // File access is allowed, but file URLs cannot read other file URLs or any other
                // origin. The app suffix is appended to the default agent so the server can tell
                // app traffic apart.
                javaScriptEnabled = true
                cacheMode = WebSettings.LOAD_DEFAULT
                pluginState = WebSettings.PluginState.ON
                domStorageEnabled = true
                useWideViewPort = true
                loadWithOverviewMode = true
                allowFileAccess = true
                allowFileAccessFromFileURLs = false
                allowUniversalAccessFromFileURLs = false
                userAgentString = "$userAgentString ${AppInfo.userAgentSuffix(BaseApplication.versionCode)}"
            }
            it.webViewClient = webViewClient
            it.webChromeClient = AppWebChromeClient(activity as? AppWebChromeClient.Host)
        }
        try {
            // Remote debugging of web contents is turned on only when the app is built debuggable;
            // failures are logged and ignored.
            WebView.setWebContentsDebuggingEnabled(
                (requireContext().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
            )
        } catch (e: Exception) {
            DebugLog.error(e, "An exception has occurred during WebView loading")
        }
    }

    private fun loadInitialUrl() {
        initialUrl?.let { loadUrlAndTitle(it, pageTitle.orEmpty()) }
    }

    private fun isErrorUrl(url: String): Boolean {
        return url.startsWith("chrome-error")
    }

    private fun observeViewModel() {
        val effects = viewModel.effects
        val owner = viewLifecycleOwner
        owner.lifecycleScope.launch {
            // Effects are collected only while the view is at least STARTED, and collection
            // restarts after each stop and start.
            owner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                effects.collect { effect ->
                    handleViewModelEvent(effect)
                }
            }
        }
    }

    private fun handleViewModelEvent(event: WebViewEffect) {
        when (event) {
            is WebViewEffect.PostMessage -> postMessageToWeb(event.message.action, HashMap<String, Any?>(event.message.payload))
            else -> Unit
        }
    }

    private fun resolveParentListener() {
        webViewCallbacks = parentFragment as? WebViewCallbacks ?: context as? WebViewCallbacks
    }

    private fun applyToolbarVisibility() {
        applyInitialTitle()
        binding?.toolbarLayout?.toolbarContainer?.visibility = if (hideToolbar) View.GONE else View.VISIBLE
        updateModalState()
    }

    private fun updateModalState() {
        val toolbarLayout = binding?.toolbarLayout ?: return
        val arguments = requireArguments()
        val modalModeArgument = arguments.getParcelable<ModalMode>("ARG_IS_MODAL")
        // Only NONE hides the back icon. CANCEL, BACK or a missing argument (null) all show it,
        // and only CANCEL switches on the cancel style.
        if (modalModeArgument == ModalMode.NONE) {
            hideBackButton()
        } else {
            toolbarLayout.setShowCancel(modalModeArgument == ModalMode.CANCEL)
            showBackButton()
        }
    }

    private fun applyInitialTitle() {
        updateTitle(pageTitle ?: "")
    }

    private fun scheduleBackButtonVisibility(visible: Boolean) {
        backButtonJob?.cancel()
        // Uses the fragment's own scope rather than the view's, and cancels the previous job so
        // rapid show and hide calls settle on the last one after 100 ms.
        backButtonJob = lifecycleScope.launch {
            delay(100)
            updateToolbarBackButton(visible)
        }
    }

    private fun updateToolbarBackButton(visible: Boolean) {
        val binding = binding ?: return
        val toolbarLayout = binding.toolbarLayout
        if (visible) {
            // Passing a null icon and listener clears and hides the right-hand action whenever the
            // back icon is shown.
            setToolbarIconAction(null, null)
            toolbarLayout.toolbarIcon.makeVisible()
            // The click handler captures this binding instance, which is the one current when the
            // icon was set up.
            toolbarLayout.toolbarIcon.setOnClickListener { onToolbarBackClick(binding, it) }
        } else {
            toolbarLayout.toolbarIcon.hide()
            toolbarLayout.toolbarIcon.setOnClickListener(null)
        }
    }

    private fun onToolbarBackClick(binding: FragmentBaseWebViewBinding, view: View) {
        val arguments = requireArguments()
        val modalModeArgument = arguments.getParcelable<ModalMode>("ARG_IS_MODAL")
        // In CANCEL mode the web history is cleared before the back press, so no earlier page is
        // left to go back to.
        if (modalModeArgument == ModalMode.CANCEL) {
            binding.awvContainer.clearHistory()
        }
        requireActivity().onBackPressed()
    }

    private fun setToolbarIconAction(icon: Drawable?, listener: (() -> Unit)?) {
        val actionView = binding?.toolbarLayout?.toolbarRightAction ?: return
        // A null listener removes click handling; the view is shown only when an icon is given.
        actionView.setOnClickListener(listener?.let { l -> View.OnClickListener { l() } })
        actionView.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, null, null, null)
        if (icon != null) actionView.makeVisible() else actionView.hide()
    }

    private fun onNoInternetRetry(view: View) {
        reloadWithTitle()
    }

    private fun loadUrlAndTitle(url: String, title: String) {
        // The URL and title are recorded even when offline, so a later retry or a restored
        // connection can reload them.
        currentUrl = url
        currentTitle = title
        updateTitle(title)

        if (FeatureFlags.isNetworkAvailable()) {
            showWebView()
            showContent()
            loadWebPage(url)
            return
        }

        // Offline, the WebView is hidden and the no-internet layout with its retry button is shown
        // instead.
        hideWebView()
        showLoadingState()
        showProgress()
    }

    private fun showWebView() {
        binding?.awvContainer?.makeVisible()
    }

    private fun hideWebView() {
        binding?.awvContainer?.hide()
    }

    private fun loadUrlWithQuery(url: String, title: String) {
        // Appends "?" or "&" so the URL always ends with a query separator; appendQueryMarker does
        // the same for known hosts only.
        loadUrlAndTitle(url + if (url.contains("?")) "&" else "?", title)
    }

    private fun openExternalUrl(action: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(action))
        try {
            startActivity(intent)
        } catch (anfe: ActivityNotFoundException) {
            DebugLog.logThrowable(anfe)
        }
    }

    private fun openInGoogleViewer(url: String) {
        try {
            // Wraps the URL in the Google Docs viewer address and opens it in an external app.
            val viewerUrl = "http://docs.google.com/gview?embedded=true&url=$url"
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(viewerUrl)))
        } catch (anfe: ActivityNotFoundException) {
            anfe.message
        }
    }

    private fun loadWebPage(url: String) {
        // Unknown hosts never load in the WebView; they are handed to an external app, so the auth
        // headers go only to known hosts.
        if (!hostManager.isKnownHost(url)) {
            openExternalUrl(url)
            return
        }
        binding?.awvContainer?.loadUrl(url, headers)
        loadingController!!.markLoaded()
    }

    private fun navigateInPage(url: String?) {
        // Only the path and query are passed to the web app's router, and JSONObject.quote turns
        // them into a JavaScript string literal. An empty result runs no script.
        url?.toPathAndQuery()?.takeIf { it.isNotEmpty() }?.let { path ->
            evaluateScript("window.goTo(${JSONObject.quote(path)});")
        }
    }

    private fun appendQueryMarker(url: String): String {
        return if (hostManager.isKnownHost(url)) {
            url + (if (url.contains("?")) "&" else "?")
        } else {
            url
        }
    }

    private fun postMessageToWeb(action: String, payload: HashMap<String, Any?>) {
        // Bridge callbacks can arrive on a background thread, so WebView access is moved to the UI
        // thread.
        activity?.runOnUiThread { dispatchPostMessage(action, payload) }
    }

    private fun dispatchPostMessage(action: String, payload: HashMap<String, Any?>) {
        DebugLog.debug("Post Message: action: $action | payload keys: ${payload.keys}")
        // Gson leaves null values out of the message, so they are dropped here too.
        val values = HashMap(payload.filterValues { it != null }.mapValues { it.value!! })
        val origin = Uri.parse(hostManager.frontUrl()).let { "${it.scheme}://${it.authority}" }
        binding?.awvContainer?.postJsMessage(action, values, origin)
    }

    private fun evaluateScript(script: String) {
        activity?.runOnUiThread { evaluateJavascript(script) }
    }

    private fun evaluateJavascript(script: String) {
        binding?.awvContainer?.evaluateJavascript(script, null)
    }

    private fun updateUrlPreview() {
        binding?.urlPreview?.let {
            // Checked on each onStart, so changing the debug setting takes effect the next time
            // the fragment is shown.
            if (checkWebViewUrlPreviewEnabled(Unit)) {
                it.makeVisible()
            } else {
                it.hide()
            }
        }
    }

    private fun reloadCurrentPage() {
        binding?.let {
            // Reloads what the WebView currently shows, with the label's title; an empty URL is
            // treated as an unknown host and goes to openExternalUrl.
            loadUrlAndTitle(it.awvContainer.url.orEmpty(), it.toolbarLayout.title.text.toString())
        }
    }

    private fun handleBackNavigation() {
        webViewCallbacks?.onExitRequested()
    }

    private fun notifyRouteChange(routeChange: RouteChange) {
        webViewCallbacks?.onRouteChanged(routeChange)
    }

    private fun onMenuItemClick(callback: (MenuItem) -> Boolean, it: MenuItem): Boolean {
        // When the callback does not handle the item, the standard options menu handling decides
        // the result.
        if (!callback(it)) {
            return super.onOptionsItemSelected(it)
        }
        return true
    }
}
