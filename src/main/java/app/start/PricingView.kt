/*
 * The calls the start presenter drives. BaseFragment answers each one by opening an activity,
 * toggling its buttons or passing the premium state back.
 */
package app.start

import app.mvp.MvpView
import app.pricing.PricingForwardingRequest

/**
 * The start screen as BaseStartPresenter sees it.
 */
interface PricingView : MvpView {

    fun showLoginScreen()

    fun showOnboardingScreen()

    fun showRegisterScreen()

    fun showButtons(visible: Boolean)

    fun onPremiumStateChanged(isPremium: Boolean)

    fun showPricingForwarding(request: PricingForwardingRequest)
}
