package app.login

import androidx.annotation.StringRes
import app.events.ClickListener
import app.events.PlaybackListener
import app.systembars.ProgressDialogHost

interface LoginView : ProgressDialogHost, ClickListener, PlaybackListener {
    fun showLoading()
    fun navigateToSignUp()
    /**
     * Takes a string resource id, not display text.
     */
    fun showError(@StringRes messageRes: Int)
    fun navigateToHome()
}
