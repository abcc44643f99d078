/*
 * Implemented by the screen, so that the presenter can open the pricing screen.
 */
package onboardingloading

import app.mvp.MvpView

interface OnboardingLoadingView : MvpView {
    fun openPricingScreen()
}
