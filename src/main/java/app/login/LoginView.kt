/*
 * Screen contract a login presenter drives: navigation, keyboard, error messages, client logouts
 * and progress dialogs.
 */
package app.login

import androidx.annotation.StringRes
import app.systembars.ProgressDialogHost

interface LoginView : ProgressDialogHost {
    fun startMainActivity()
    fun hideKeyboard()
    fun showError(@StringRes messageRes: Int)
    fun navigateToHome()
    fun logOutFromClient()
    fun logOutFromFacebook()
    /**
     * Delegates to showProgress4 and hideProgress2 unless an implementation overrides them.
     */
    fun showProgress2() = showProgress4()
    fun hideProgress3() = hideProgress2()
}
