package app.analytics3

import app.systembars.ProgressDialogHost
import pl.lanvovio.dietandtraining.ui.onboarding.Gender

/**
 * The register screen: progress dialog, onboarding selections, errors by resource id, and the
 * social sign-outs after a social register.
 */
interface OnboardingView : ProgressDialogHost {

    fun selectGender(gender: Gender)

    fun showAuthError(resId: Int)

    fun refresh()

    fun logoutFromClient()

    fun logoutFromFacebook()
}
