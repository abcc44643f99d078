/*
 * Hosts the app's fragment-based navigation: on creation it applies the saved language, sets the
 * layout and hands the launch intent to NavigationViewModel as an Init event. Once
 * onNavigationChanged starts observation, view model state drives a fading splash, and each
 * OpenScreen effect goes through dispatchScreen to a helper that either builds a fragment and
 * commits it with navigateTo or starts another activity. System bar requests arrive through the
 * listener methods and are queued in a buffered channel, which is only read after the splash has
 * faded out. Subclasses supply the main fragment through createMainFragment.
 */
package pl.lanvovio.dietandtraining.ui.navigation

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.transition.Scene
import androidx.transition.TransitionManager
import base.mvvm.BaseActivity
import state.Toggleable
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import app.viewbinding.activityViewBinding
import dagger.android.HasAndroidInjector as InjectorProvider
import app.extensions.doOnEnd
import app.extensions.hide as makeGone
import app.extensions.makeInvisible
import app.extensions.makeVisible
import app.extensions.startActivityAndFinish
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import app.language.LanguageManager
import app.main.BaseMainFragment
import navigation.NavigationEvent as NavigationAction
import navigation.NavigationEffect
import navigation.NavigationListener
import navigation.State as NavigationState
import navigation.NavigationViewModel
import navigation.SystemBarsController as SystemBarsListener
import pl.lanvovio.dietandtraining.core.model.Url
import databinding.ActivityNavigationBinding
import pl.lanvovio.dietandtraining.ui.pricing.PricingActivity
import resources.R
import app.start.BaseFragment
import webchrome.FullscreenChromeClient
import webview.WebViewFragment
import androidx.transition.Fade

abstract class BaseNavigationActivity :
    BaseActivity(),
    FullscreenChromeClient.Listener,
    SystemBarsListener,
    NavigationListener,
    InjectorProvider {

    /**
     * Injected dispatcher returned by androidInjector(), so fragments hosted here can be injected
     * through this activity.
     */
    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var languageManager: LanguageManager

    protected val binding by activityViewBinding(ActivityNavigationBinding::inflate)

    /**
     * Scoped to this activity and built with the viewModelFactory taken from the base class.
     */
    private val viewModel: NavigationViewModel by viewModels { viewModelFactory }

    /** Kanał zdarzeń pasków systemowych (pasek statusu, pasek nawigacji). */
    private val events = Channel<NavigationEvent>(Channel.BUFFERED)

    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    override fun applyOverrideConfiguration(overrideConfiguration: Configuration) {
        super.applyOverrideConfiguration(overrideConfiguration)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // On recreation the launch intent is emptied first, so the Init event sent below carries
        // no extras, action, data or flags and the launch screen is not opened a second time.
        savedInstanceState?.let {
            resetIntent()
        }

        // Runs before setContentView, so the layout is inflated only after setLanguage has been
        // called.
        applyLanguage()

        setContentView(binding.root)
        enableFullscreenWithSystemBars()

        viewModel.sendEvent(NavigationAction.Init(intent))
    }

    /**
     * Forwards every result to each fragment currently in the manager, because fragments opened
     * here rely on the activity to pass results on; openPricing uses this route.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        supportFragmentManager.fragments.forEach { fragment ->
            fragment.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onBackPressed() {
        val currentFragment = supportFragmentManager.findFragmentById(R.id.fragment_main)
        // Only a fragment in fragment_main that implements Toggleable and reports isOn() true
        // blocks back; a missing or non-Toggleable fragment gives false and back proceeds.
        val shouldSkipBackStack = (currentFragment as? Toggleable)?.isOn() == true

        if (shouldSkipBackStack) return

        super.onBackPressed()
    }

    override fun onEnterFullscreen(view: View?) {
        // The main container is made invisible rather than gone, so it keeps its layout while the
        // fullscreen view covers it.
        binding.fragmentMain.makeInvisible()

        supportActionBar?.hide()

        binding.fullscreenContainer.addView(view)

        binding.fullscreenContainer.makeVisible()
    }

    /**
     * Undoes onEnterFullscreen step by step: shows the main content and action bar again, then
     * detaches the view and hides the container.
     */
    override fun onCloseFullscreen(view: View) {
        binding.fragmentMain.makeVisible()

        supportActionBar?.show()

        binding.fullscreenContainer.removeView(view)

        binding.fullscreenContainer.makeGone()
    }

    override fun setNavigationBarColor(light: Boolean, alternativeColor: Int) {
        schedulePostSplashJob(NavigationEvent.NavigationBarColor(light, alternativeColor))
    }

    override fun setLightStatusBar(light: Boolean) {
        schedulePostSplashJob(NavigationEvent.StatusBarIconTint(light))
    }

    override fun hideSystemUi() {
        schedulePostSplashJob(NavigationEvent.RestoreStatusBarEvent)
    }

    override fun showSystemUi() {
        schedulePostSplashJob(NavigationEvent.DefaultBarsEvent)
    }

    override fun onNavigationChanged() {
        observeViewModel()
    }

    /**
     * Commits one transaction per call, and its flags decide the stack. With isBackEnabled true
     * the whole back stack is popped first and the new entry is not stacked; with false the
     * transaction goes onto the back stack under the fragment's class name. With
     * shouldAddToBackStack true the fragment replaces the container's content; otherwise the
     * current fragment is hidden and the new one is added on top with its class name as tag.
     */
    fun navigateTo(fragment: Fragment, screen: Screen) {
        if (screen.isBackEnabled) {
            supportFragmentManager.popBackStack(
                null,
                FragmentManager.POP_BACK_STACK_INCLUSIVE
            )
        }

        val transaction = supportFragmentManager.beginTransaction()

        if (!screen.isBackEnabled) transaction.addToBackStack(fragment.javaClass.name)

        applyScreenAnimation(transaction, screen.animation)

        if (screen.shouldAddToBackStack) {
            transaction.replace(R.id.fragment_main, fragment)
        } else {
            val currentFragment = supportFragmentManager.findFragmentById(R.id.fragment_main)
            if (currentFragment != null) {
                transaction.hide(currentFragment)
            }

            transaction.add(R.id.fragment_main, fragment, fragment.javaClass.name)
        }

        transaction.commit()
    }

    /**
     * setCustomAnimations takes enter, exit, pop-enter and pop-exit in that order. SLIDE_UP brings
     * the new screen up from the bottom while the old one holds still and slides it down on pop;
     * SLIDE_LEFT slides screens sideways both ways. Any other value leaves the transaction without
     * animation, and the same transaction is returned.
     */
    protected fun applyScreenAnimation(
        transaction: FragmentTransaction,
        animation: Screen.Animation
    ): FragmentTransaction {
        return transaction.apply {
            when (animation) {
                Screen.Animation.SLIDE_UP -> setCustomAnimations(
                    R.anim.slide_in_up,
                    R.anim.hold,
                    R.anim.hold,
                    R.anim.slide_out_down
                )
                Screen.Animation.SLIDE_LEFT ->
                    setCustomAnimations(
                        R.anim.slide_in_right,
                        R.anim.slide_out_left,
                        R.anim.slide_in_left,
                        R.anim.slide_out_right
                    )
                else -> Unit
            }
        }
    }

    /**
     * Takes the first BaseMainFragment in the manager's fragment list; gives null when none is
     * attached, in which case switchMainTab does nothing.
     */
    protected fun findRoutableFragment(): BaseMainFragment<*>? {
        return supportFragmentManager.fragments
            .filterIsInstance<BaseMainFragment<*>>()
            .firstOrNull()
    }

    protected fun switchMainTab(screen: Screen) {
        findRoutableFragment()?.openScreen(screen)
    }

    protected abstract fun createMainFragment(
        bundle: Bundle,
        date: String?,
        tab: String?,
        subscreen: String?,
        itemId: String?
    ): BaseMainFragment<*>

    // region navigation

    protected open fun dispatchScreen(screen: Screen) {
        // Each screen type is sent to one helper; a screen type without a branch here throws, so a
        // subclass adding types has to override this method and handle them.
        when (screen) {
            is Screen.Main -> openMainScreen(screen)
            is Screen.SwitchMainTab -> switchMainTab(screen)
            is Screen.Start -> openStartScreen(screen)
            is Screen.WebView -> openWebView(screen)
            is Screen.WebViewWithEndpoint -> openWebViewWithEndpoint(screen)
            is Screen.External -> openExternal(screen.intent)
            is Screen.Pricing -> openPricing()
            else -> throw UnsupportedOperationException("Undefined screen: ${screen::class.simpleName}")
        }
    }

    private fun openExternal(intent: Intent) {
        // Starts the given intent and finishes this activity, so nothing is added to the fragment
        // back stack.
        startActivityAndFinish(intent)
    }

    private fun openPricing() {
        startActivityForResult(
            PricingActivity.createIntent(this, true),
            125
        )
    }

    private fun openMainScreen(main: Screen.Main) {
        // The date always comes from the launch intent; the "EXTRA_MAIN_DATE" and "EXTRA_MAIN_TAB"
        // keys match those written by createIntent.
        val mainDate: String? = intent.getStringExtra("EXTRA_MAIN_DATE")
        var tabTag: String? = intent.getStringExtra("EXTRA_MAIN_TAB")

        // An explicit tab in the intent wins and drops the screen's subscreen and item. For
        // example, an intent tab "x" gives tab "x" with both null; no intent tab gives main.tab,
        // main.subscreen and main.itemId.
        val (mainScreen, innerScreen) = if (tabTag == null) {
            tabTag = main.tab
            main.subscreen to main.itemId
        } else null to null

        // Intent extras are copied first and deep link parameters second, so on a shared key the
        // deep link value overwrites the intent's.
        val mainBundle = Bundle().apply {
            intent.extras?.let(this::putAll)
            main.deepLinkParams?.toBundle()?.let(this::putAll)
        }

        val targetFragment = createMainFragment(
            mainBundle,
            mainDate,
            tabTag,
            mainScreen,
            innerScreen
        )

        navigateTo(targetFragment, main)
    }

    private fun openStartScreen(start: Screen.Start) {
        val action = start.action
        val params = start.params
        // False when the intent or the extra is absent.
        val isLanguageJustChanged =
            intent?.getBooleanExtra("extra_is_language_just_changed", false)
                ?: false
        val startFragment =
            BaseFragment.create(
                action,
                params,
                isLanguageJustChanged
            )
        navigateTo(startFragment, start)
    }

    private fun openWebView(view: Screen.WebView) {
        val webViewFragment =
            WebViewFragment.createForUrl(Url(view.url), true)
        navigateTo(webViewFragment, view)
    }

    private fun openWebViewWithEndpoint(endpoint: Screen.WebViewWithEndpoint) {
        val webViewFragment =
            WebViewFragment.createForEndpoint(
                endpoint.endpoint,
                endpoint.title,
                endpoint.menuIcon
            )
        navigateTo(webViewFragment, endpoint)
    }

    // endregion

    // region event channel

    private fun schedulePostSplashJob(event: NavigationEvent) {
        // Each request gets its own coroutine, so callers never suspend while the channel buffer
        // waits for a reader.
        lifecycleScope.launch { events.send(event) }
    }

    /**
     * Collection follows the STARTED state: it stops when the activity stops and resumes on
     * restart, with queued events still in the channel.
     */
    private fun runPostSplashJobs() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                events.receiveAsFlow().collect { event ->
                    when (event) {
                        is NavigationEvent.RestoreStatusBarEvent ->
                            enableFullscreenWithSystemBars()
                        is NavigationEvent.DefaultBarsEvent ->
                            onRetryLoad()
                        is NavigationEvent.StatusBarIconTint ->
                            setProgressVisible(event.dark)
                        is NavigationEvent.TransparentStatusBar ->
                            setTransparentStatusBar(binding.root, event.dark)
                        is NavigationEvent.NavigationBarColor ->
                            when {
                                // A non-zero alternative colour is used only for a light bar; zero
                                // falls back to the default light bar, and light false always
                                // gives the dark bar.
                                event.light && event.alternativeColor != 0 ->
                                    setLightNavigationBarColor(event.alternativeColor)
                                event.light ->
                                    setLightNavigationBar()
                                else ->
                                    setDarkNavigationBar()
                            }
                    }
                }
            }
        }
    }

    /** Zdarzenia pasków systemowych obsługiwane po ukryciu splasha. */
    private sealed interface NavigationEvent {
        object DefaultBarsEvent : NavigationEvent
        object RestoreStatusBarEvent : NavigationEvent
        data class StatusBarIconTint(val dark: Boolean) : NavigationEvent
        data class TransparentStatusBar(val dark: Boolean) : NavigationEvent
        data class NavigationBarColor(val light: Boolean, val alternativeColor: Int) :
            NavigationEvent
    }

    // endregion

    // region view model & lifecycle

    private fun resetIntent() {
        // Empties the intent in place so that later reads of its extras in the open helpers find
        // nothing.
        intent.apply {
            replaceExtras(Bundle())
            action = ""
            data = null
            flags = 0
        }
    }

    private fun handleEffect(effect: NavigationEffect) {
        when (effect) {
            is NavigationEffect.OpenScreen -> {
                // The intent is cleared only after dispatch, because the open helpers read its
                // extras while building the screen.
                dispatchScreen(effect.screen)
                resetIntent()
            }
            else -> Unit
        }
    }

    private fun updateSplashVisibility(state: NavigationState) {
        // Skips the transition when the splash already matches the state, e.g. isLoading true with
        // the splash VISIBLE.
        if (state.isLoading == (binding.fragmentSplash.visibility == View.VISIBLE)) return

        val transition = Fade()
        // fragmentMain is excluded so only the splash fades, not the content behind it.
        transition.excludeTarget(binding.fragmentMain, true)

        // Post-splash jobs start only when the fade ends with isLoading false, so bar requests
        // queued during loading apply once the splash is gone.
        transition.doOnEnd {
            val hideSplashScreen = state.isLoading == false
            if (hideSplashScreen) {
                runPostSplashJobs()
            }
        }

        // The transition starts on the container before the splash visibility is set below, so
        // that change is what the fade animates.
        TransitionManager.go(Scene(binding.contentContainer), transition)

        if (state.isLoading) {
            binding.fragmentSplash.makeVisible()
        } else {
            binding.fragmentSplash.makeGone()
        }
    }

    private fun applyLanguage() {
        val currentLanguage = languageManager.getLanguage()
        languageManager.setLanguage(this, currentLanguage)
    }

    /**
     * Starts two independent STARTED-scoped collectors: state updates drive the splash, effects
     * open screens.
     */
    private fun observeViewModel() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect { state ->
                    updateSplashVisibility(state)
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.effects.collect { effect ->
                    handleEffect(effect)
                }
            }
        }
    }

    // endregion

    companion object {
        /**
         * Targets the activity by class name, so only the string has to match the target class.
         * Both extras are always written, even as null, and openMainScreen reads them back.
         */
        fun createIntent(
            context: Context,
            date: String? = null,
            tab: String? = null
        ): Intent = Intent().apply {
            setClassName(
                context,
                "pl.lanvovio.dietandtraining.ui.navigation.NavigationActivity"
            )

            putExtra("EXTRA_MAIN_DATE", date)
            putExtra("EXTRA_MAIN_TAB", tab)
        }

        /**
         * The screen must be both a Screen and Parcelable; it goes under "EXTRA_SCREEN" on top of
         * an intent whose date and tab are null.
         */
        fun <S> createIntentWithScreen(
            context: Context,
            screen: S
        ): Intent where S : Screen, S : Parcelable = createIntent(context).apply {
            putExtra("EXTRA_SCREEN", screen as Parcelable)
        }
    }
}
