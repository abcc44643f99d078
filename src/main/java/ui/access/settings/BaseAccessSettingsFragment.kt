/*
 * Provides the shared behavior for an access-settings screen: subclasses prepare views and render
 * State, while this base wires the view-model flows and navigation. After the view is created it
 * calls setupViews, starts collecting, then sends Initialize to the fragment-scoped
 * SettingsViewModel. Settings effects either open the pricing activity or navigate to a web view
 * for managing a subscription. A Refresh effect from the activity-scoped SharedWebViewModel sends
 * Initialize again, so the screen reloads its state.
 */
package ui.access.settings

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.navigation2.ScreenChangeUseCase
import app.viewbinding.fragmentViewBinding
import base.mvvm.BaseFragment
import javax.inject.Inject
import kotlinx.coroutines.launch
import pl.lanvovio.dietandtraining.BaseApplication
import pl.lanvovio.dietandtraining.R
import databinding.FragmentAccessSettingsBinding
import pl.lanvovio.dietandtraining.ui.navigation.Screen
import pl.lanvovio.dietandtraining.ui.pricing.PricingActivity
import webview.SharedWebViewModel
import webview.WebViewEffect

abstract class BaseAccessSettingsFragment : BaseFragment(R.layout.fragment_access_settings) {

    /**
     * Set in onAttach by the application component, and needed later by
     * openManageSubscriptionScreen.
     */
    @Inject
    lateinit var screenChangeUseCase: ScreenChangeUseCase

    protected val binding by fragmentViewBinding(FragmentAccessSettingsBinding::bind)

    protected val viewModel: SettingsViewModel by viewModels { viewModelFactory }

    /**
     * Scoped to the host activity, so effects emitted through that shared view model by other
     * screens in the same activity reach this fragment.
     */
    private val subscriptionViewModel: SharedWebViewModel by activityViewModels { viewModelFactory }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupViews runs first, so views are prepared before any state is rendered.
        setupViews()
        observeViewModel()
        // Initialize is sent after the collectors are launched, and sendLoadEvent reuses the same
        // event as a reload.
        viewModel.sendEvent(SettingsEvent.Initialize)
    }

    abstract fun setupViews()

    abstract fun renderState(state: State)

    protected fun openPricing() {
        requireActivity().startActivity(PricingActivity.createIntent(requireActivity()))
    }

    protected open fun observeViewModel() {
        // Each flow is collected only while the view lifecycle is at least STARTED
        val stateFlow = viewModel.state
        val stateOwner = viewLifecycleOwner
        stateOwner.lifecycleScope.launch {
            stateOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                stateFlow.collect { state ->
                    renderState(state)
                }
            }
        }
        val effects = viewModel.effects
        val effectOwner = viewLifecycleOwner
        effectOwner.lifecycleScope.launch {
            effectOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                effects.collect { effect ->
                    handleEffect(effect)
                }
            }
        }
        val webViewEffects = subscriptionViewModel.effects
        val webViewOwner = viewLifecycleOwner
        webViewOwner.lifecycleScope.launch {
            webViewOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                webViewEffects.collect { effect ->
                    onSubscriptionState(effect)
                }
            }
        }
    }

    protected fun handleEffect(effect: SettingsEffect) {
        when (effect) {
            SettingsEffect.NoEffect -> openPricing()
            is SettingsEffect.OpenManageSubscriptionScreen -> openManageSubscriptionScreen(effect.url)
        }
    }

    /**
     * Only Refresh triggers a reload; every other WebViewEffect is ignored.
     */
    private fun onSubscriptionState(state: WebViewEffect) {
        when (state) {
            is WebViewEffect.Refresh -> sendLoadEvent()
            else -> {}

        }
    }

    private fun sendLoadEvent() {
        viewModel.sendEvent(SettingsEvent.Initialize)
    }

    private fun openManageSubscriptionScreen(url: String) {
        // Launched in the fragment's own lifecycleScope rather than the view's, so the navigation
        // call is cancelled only when the fragment itself is destroyed.
        lifecycleScope.launch {
            screenChangeUseCase.invoke(
                Screen.WebView(url)
            )
        }
    }

    override fun onAttach(context: Context) {
        // Injects dependencies before the fragment is attached
        BaseApplication.getComponentFrom(requireContext())?.inject(this)
        super.onAttach(context)
    }

    companion object {

        fun create(): SettingsFragment = SettingsFragment()
    }
}
