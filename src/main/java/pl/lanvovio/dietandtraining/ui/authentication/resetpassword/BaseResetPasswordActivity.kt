/*
 * Drives a password-reset screen: it checks the email held by the injected EmailInputWatcher and,
 * when the email is valid, asks the presenter to request a reset. submitEmail runs in a fixed
 * order: clear the error state, validate, hide the keyboard, show progress, then call the
 * presenter. The view callbacks are empty here for a subclass to fill. Entry and finish use paired
 * open and close transitions, and returnEmailResult ends the screen with the email as its result.
 */
package pl.lanvovio.dietandtraining.ui.authentication.resetpassword

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import auth.PasswordResetPresenter
import databinding.ActivityResetPasswordBinding
import app.extensions.finishWithResult
import javax.inject.Inject
import app.mvp.MvpActivity
import pl.lanvovio.dietandtraining.BaseApplication
import res.R
import app.widgets.EmailInputWatcher

@SuppressLint("Registered")
open class BaseResetPasswordActivity : MvpActivity<PasswordResetPresenter.View>(), PasswordResetPresenter.View {

    @Inject
    lateinit var emailValidator: EmailInputWatcher

    @Inject
    lateinit var presenter: PasswordResetPresenter

    lateinit var binding: ActivityResetPasswordBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This entry animation pairs with the close animation in finish.
        overridePendingTransition(
            R.anim.open_enter,
            R.anim.open_exit
        )
        BaseApplication.getComponentOf(activityContext)?.inject(this)
        attachPresenter(presenter)
    }

    override fun onDismiss() {

    }

    override fun onRefresh() {

    }

    open fun showSendingProgress() {

    }

    override fun showSuccess() {

    }

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.close_enter, R.anim.close_exit)
    }

    override fun showError(resId: Int) {

    }

    open fun showEmailError(resId: Int) {

    }

    private fun validateEmail(emailInputWatcher: EmailInputWatcher): Boolean {
        // Same order as registration: an empty field reports "required", otherwise an invalid
        // format reports "invalid".
        if (emailInputWatcher.text.isEmpty()) {

            showEmailError(R.string.error_field_required)
            return false
        } else if (!emailInputWatcher.isValid) {
            showEmailError(R.string.error_invalid_email)
            return false
        }

        return true
    }

    open fun onEmailValidationStart() {
    }

    /**
     * Returns the entered email to the caller under "key_email" through finishWithResult.
     */
    fun returnEmailResult() {
        Intent().apply {
            putExtra("key_email", emailValidator.text)
        }.run { finishWithResult(this) }
    }

    open fun submitEmail() {
        // The hook runs before validation, so old error state is cleared before new errors are
        // set. The presenter is called only after progress is shown.
        onEmailValidationStart()
        val isValid = validateEmail(emailValidator)
        if (isValid) {
            submitForm()
            showSendingProgress()
            presenter.requestPasswordReset(emailValidator.text)
        }
    }

    open fun submitForm() {
        hideKeyboard()
    }

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, ResetPasswordActivity::class.java)
        }
    }
}
