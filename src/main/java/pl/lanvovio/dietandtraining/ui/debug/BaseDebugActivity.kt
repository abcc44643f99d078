/*
 * Base debug screen that injects its dependencies, sets a data-bound layout with a fragment
 * container and adds the debug menu fragment on first creation only. It acts as the menu's
 * listener. Pricing selections open the pricing activity with a forwarding request built from the
 * choice, clearing the selection pushes the main fragment, and refresh requests the main screen
 * before finishing. Subclasses supply the remaining callbacks and use showFragment to push screens
 * onto the back stack.
 */
package pl.lanvovio.dietandtraining.ui.debug

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import bindings.DebugActivityBinding
import ui.DebugFragment
import ui.DebugFragment.Companion.DebugFragmentListener
import ui.MainFragment
import debugmodule.R
import app.deeplink2.DeepLinkKey
import app.deeplink2.DeepLinkParams
import forwarding.ForwardingRequest
import kotlinx.coroutines.launch
import nav.NavComponent
import pl.lanvovio.dietandtraining.BaseApplication
import pl.lanvovio.dietandtraining.ui.navigation.Screen
import pl.lanvovio.dietandtraining.ui.pricing.PricingActivity
import pricing2.PricingType
import res.AnimIds
import app.systembars.BaseActivity
import app.systembars.SystemBarsController
import app.navigation2.ScreenChangeUseCase
import javax.inject.Inject

abstract class BaseDebugActivity : BaseActivity(), DebugFragmentListener {

    @Inject
    lateinit var screenChangeUseCase: ScreenChangeUseCase

    private lateinit var binding: DebugActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection runs right after super.onCreate, before anything can read screenChangeUseCase.
        NavComponent.builder()
            .appComponent(BaseApplication.appComponent(this))
            .build()
            .inject(this)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_debug)

        SystemBarsController.enableFullscreenWithSystemBars(this)
        setProgressVisible(true)

        // Skipped on recreation, where the fragment manager restores the menu itself; adding it
        // again would stack a second copy.
        if (savedInstanceState == null) showDebugMenu()
    }

    override fun refresh() {
        // The main-screen request is launched as a coroutine, and finish() follows at once without
        // waiting for it.
        lifecycleScope.launch { screenChangeUseCase(Screen.Main()) }
        finish()
    }

    override fun onClearSelection() = showFragment(MainFragment.newInstance())

    override fun onPricingSelected(pricingId: String) {
        // The pricing id travels under the ID route-parameter key inside deep-link parameters for
        // the extract request.
        val idParam = hashMapOf(DeepLinkKey.RouteParam.ID.key to pricingId)
        val params = DeepLinkParams(idParam)
        startActivity(PricingActivity.createIntentForRequest(this, ForwardingRequest.PricingExtract(params)))
    }

    override fun onWorkoutSelected(type: PricingType) {
        startActivity(PricingActivity.createIntentForRequest(this, ForwardingRequest.PricingTypeRequest(type)))
    }

    override fun onSessionSelected(type: PricingType) {
        startActivity(PricingActivity.createIntentForRequest(this, ForwardingRequest.FallbackRequest(type)))
    }

    /**
     * The menu is added without a back-stack entry, so it stays as the base that the pushed
     * fragments sit on.
     */
    private fun showDebugMenu() =
        supportFragmentManager.beginTransaction()
            .add(R.id.container, DebugFragment())
            .commit()

    /**
     * Adds on top of the current fragment instead of replacing it, and records the transaction so
     * Back pops it with the pop animations.
     */
    protected fun showFragment(fragment: Fragment) {

        supportFragmentManager.beginTransaction()
                .setCustomAnimations(AnimIds.enter, AnimIds.exit, AnimIds.pop_enter, AnimIds.pop_exit)
                .add(R.id.container, fragment)
                .addToBackStack(null)
                .commit()
    }
}
