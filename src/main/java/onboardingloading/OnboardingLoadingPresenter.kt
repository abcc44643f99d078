package onboardingloading

import app.analytics2.AnalyticsEvent
import app.mvp.BasePresenter
import javax.inject.Inject

/**
 * The summary shown after the questionnaire: once its animation ends the pricing screen opens.
 */
class OnboardingLoadingPresenter @Inject constructor() : BasePresenter<OnboardingLoadingView>() {

    fun handleEvent(event: AnalyticsEvent) = trackEvent(event)

    fun onLoadingFinished() {
        view?.openPricingScreen()
    }
}
