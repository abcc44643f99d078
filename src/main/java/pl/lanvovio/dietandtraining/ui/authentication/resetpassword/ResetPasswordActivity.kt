/*
 * Implements the reset screen on the base flow. Typed text feeds the injected watcher, and both
 * the send button and the keyboard done action call submitEmail. Presenter callbacks then toggle
 * the send button's progress, the error labels and the success panel. The success panel's done
 * button returns the email to the caller.
 */
package pl.lanvovio.dietandtraining.ui.authentication.resetpassword

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.github.razir.progressbutton.hideProgress
import com.github.razir.progressbutton.showProgress
import app.extensions.setOnDoneAction
import app.extensions.setStrokeColorByState
import app.extensions.setTextRes
import app.extensions.toSpannableString
import res.R

class ResetPasswordActivity : BaseResetPasswordActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The layout is set after super.onCreate has injected emailValidator, because the
        // listeners below use it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_reset_password)

        binding.buttonClose.setOnClickListener {
            finish()
        }

        // The watcher tracks the input, so its text and isValid reflect what the user typed.
        binding.inputEmail.addTextChangedListener(emailValidator)

        binding.inputEmail.setOnDoneAction(5) {
            submitEmail()
        }

        binding.buttonSend.apply {
            setOnClickListener {
                // Hides a previous success panel when the user sends again.
                binding.layoutSuccess.visibility = View.GONE
                submitEmail()
            }
        }

        showSoftKeyboard(binding.inputEmail)

        enableFullscreenWithSystemBars()
        setProgressVisible(true)
    }

    /**
     * Sets the label text, the stroke state and the error background; onEmailValidationStart
     * undoes all three.
     */
    override fun showEmailError(resId: Int) {
        binding.emailErrorLabel.setTextRes(resId)

        binding.layoutEmail.setStrokeColorByState(
            hasValue = true
        )

        binding.inputEmail.background = ContextCompat.getDrawable(
            this,
            R.drawable.bg_edit_login_error
        )
    }

    /**
     * Resets the stroke, the error labels and the background before each validation, so stale
     * errors do not remain.
     */
    override fun onEmailValidationStart() {
        binding.layoutEmail.setStrokeColorByState(
            hasValue = false, defaultColor = R.color.input_stroke
        )

        binding.emailErrorLabel.visibility = View.GONE

        binding.authErrorLabel.visibility = View.GONE

        binding.inputEmail.background = ContextCompat.getDrawable(
            this,
            R.drawable.bg_edit_login
        )
    }

    /**
     * Re-enables the button and restores its send text; onRefresh and showError both reuse it.
     */
    override fun onDismiss() {
        binding.buttonSend.isEnabled = true
        binding.buttonSend.hideProgress(R.string.reset_password_send)
    }

    override fun onRefresh() {
        onDismiss()
    }

    override fun showSendingProgress() {
        // The button is disabled while sending, which blocks repeated submits until onDismiss.
        binding.buttonSend.isEnabled = false
        binding.buttonSend.showProgress {
            buttonTextRes = R.string.reset_password_sending
            progressColor = -1
            gravity = 0
        }
    }

    override fun showSuccess() {
        binding.apply {
            // The done listener is attached only once success is shown.
            buttonDone.setOnClickListener { returnEmailResult() }
            messageText.showSuccessMessage(emailValidator.text)
            layoutSuccess.visibility = View.VISIBLE
        }
    }

    override fun showError(resId: Int) {
        // Shows the message and then returns the button to its idle state.
        binding.authErrorLabel.setTextRes(resId)

        onDismiss()
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.close_enter, R.anim.close_exit)
    }

    private fun TextView.showSuccessMessage(email: String) {
        // Clearing first stops repeated successes from appending again. The message and then the
        // email are appended, each in its own color.
        text = ""

        arrayOf(
            getString(R.string.reset_password_success_message).toSpannableString(
                resources.getColor(
                    R.color.reset_password_message,
                )
            ),
            email.toSpannableString(
                resources.getColor(
                    R.color.reset_password_email
                )
            )).forEach {
            append(it)
        }
    }
}
