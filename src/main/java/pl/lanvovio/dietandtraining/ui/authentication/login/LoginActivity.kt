/*
 * Runs the email and password login screen on top of BaseLoginActivity. onCreate binds the layout,
 * wires the buttons and keyboard actions, and then hands the binding to the base class, which the
 * other methods reach through getBinding. The loginInProgress flag records whether the last
 * attempt was email sign-in or Google or Facebook, and the progress callbacks use it to choose
 * between a spinner on the sign-in button and the separate progress view.
 */
package pl.lanvovio.dietandtraining.ui.authentication.login

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.github.razir.progressbutton.hideProgress
import com.github.razir.progressbutton.showProgress
import databinding.ActivityLoginBinding
import app.extensions.setOnDoneAction
import app.extensions.setOnEnterListener
import app.extensions.setStrokeColorByState
import app.extensions.setTextRes
import app.extensions.toEditable
import app.diet.graphql.AvatarResIds
import app.diet.graphql.DrawableIds
import app.diet.graphql.LayoutIds
import app.diet.graphql.StringIds

class LoginActivity : BaseLoginActivity() {

    /**
     * True for email and password sign-in, false for Google or Facebook, and set just before each
     * attempt starts.
     */
    private var loginInProgress = false

    override fun showErrorResource(resId: Int) {
        showError(resId)
    }

    private fun showSignInProgress() {
        getBinding().buttonSignIn.isEnabled = false
        getBinding().buttonSignIn.showProgress {
            buttonTextRes = StringIds.signingIn
            progressColor = -1
            gravity = 0
        }
    }

    /**
     * Email sign-in disables the button and shows a spinner with the signing-in text on it, while
     * the other methods show the shared progress view instead.
     */
    override fun showProgress2() {
        if (loginInProgress) {
            showSignInProgress()
        } else
            getBinding().progress.visibility = View.VISIBLE
    }

    override fun showError(resId: Int) {
        getBinding().authErrorLabel.setTextRes(resId)
    }

    /**
     * Uses the same flag as showProgress2, so a spinner shown on the button is removed from the
     * button and not from the progress view.
     */
    override fun hideProgress3() {
        if (loginInProgress) {
            onDismiss()
        } else
            getBinding().progress.visibility = View.GONE
    }

    private fun onDismiss() {
        getBinding().buttonSignIn.isEnabled = true
        getBinding().buttonSignIn.hideProgress(StringIds.signIn)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            // Only a successful result for request code 4095 that carries data is handled, and a
            // result without key_email leaves the form untouched.
            requestCode == 4095 && resultCode == Activity.RESULT_OK && data != null -> {
                val email = data.getStringExtra("key_email")
                if (email != null) {
                    restoreEmail(email)
                }
            }
        }
    }

    /**
     * Fills in the returned email, empties the password and puts focus and the keyboard there, so
     * only the password needs typing.
     */
    private fun restoreEmail(email: String) {
        this.clearErrors()
        getBinding().inputEmail.text = email.toEditable()
        getBinding().inputPassword.text = "".toEditable()
        getBinding().inputPassword.requestFocus()
        showSoftKeyboard(getBinding().inputPassword)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<ActivityLoginBinding>(this, LayoutIds.activityLogin)
        binding.buttonBack.setOnClickListener {
            finish()
        }
        binding.buttonForgotPassword.setOnClickListener {
            openResetPassword()
        }
        binding.buttonSignIn.setOnClickListener {
            this.clearErrors()
            loginInProgress = true
            signIn()
        }
        binding.buttonGoogle.setOnClickListener {
            this.clearErrors()
            loginInProgress = false
            startGoogleSignIn()
        }
        binding.buttonFacebook.setOnClickListener {
            this.clearErrors()
            loginInProgress = false
            loginWithFacebook()
        }

        // The email field moves on to the password field only while emailValidator reports the
        // address valid, and an invalid address leaves focus where it is.
        binding.inputEmail.addTextChangedListener(emailValidator)
        binding.inputEmail.setOnDoneAction(EditorInfo.IME_ACTION_NEXT) {
            if (isEmailValid(emailValidator)) {
                this.clearErrors()
                showSoftKeyboard(binding.inputPassword)
            }
        }
        // Both the enter key and the IME done action start email sign-in, and the done action also
        // hides the keyboard first.
        binding.inputPassword.setOnEnterListener {
            this.clearErrors()
            loginInProgress = true
            signIn()
        }
        binding.inputPassword.setOnDoneAction(EditorInfo.IME_ACTION_DONE) {
            this.clearErrors()
            hideKeyboard()
            loginInProgress = true
            signIn()
        }
        binding.progress.start()

        // The binding is handed over only after all listeners are set, and every getBinding call
        // in the other methods depends on it.
        this.setBinding(binding)
        enableFullscreenWithSystemBars()
        setProgressVisible(true)
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Undoes what showEmailError, showPasswordError and showError set by restoring the default
     * stroke color, hiding all three error labels and restoring the normal backgrounds.
     */
    override fun clearErrors() {
        getBinding().layoutEmail.setStrokeColorByState(false, defaultColor = AvatarResIds.inputStroke)
        getBinding().layoutPassword.setStrokeColorByState(false, defaultColor = AvatarResIds.inputStroke)
        getBinding().emailErrorLabel.setVisibility(View.GONE)
        getBinding().passwordErrorLabel.setVisibility(View.GONE)
        getBinding().authErrorLabel.setVisibility(View.GONE)
        getBinding().inputPassword.setBackground(ContextCompat.getDrawable(this, DrawableIds.inputBackground))
        getBinding().inputEmail.setBackground(ContextCompat.getDrawable(this, DrawableIds.inputBackground))
    }

    override fun showEmailError(resId: Int) {
        getBinding().emailErrorLabel.setTextRes(resId)
        getBinding().layoutEmail.setStrokeColorByState(true)
        getBinding().inputEmail.setBackground(ContextCompat.getDrawable(this, DrawableIds.inputBackgroundError))
    }

    /**
     * Shows a dialog rather than opening another screen. The negative button only closes it, and
     * the positive one calls showHelp.
     */
    override fun navigateToHome() {
        AlertDialog.Builder(this)
            .setTitle(StringIds.loginDialogTitle)
            .setMessage(StringIds.loginDialogMessage)
            .setNegativeButton(StringIds.loginDialogNegative, { dialog, _ ->
                dialog.dismiss()
            })
            .setPositiveButton(StringIds.loginDialogPositive) { _, _ ->
                showHelp()
            }
            .create().show()
    }

    override fun showPasswordError(resId: Int) {
        getBinding().passwordErrorLabel.setTextRes(resId)
        getBinding().layoutPassword.setStrokeColorByState(true)
        getBinding().inputPassword.setBackground(ContextCompat.getDrawable(this, DrawableIds.inputBackgroundError))
    }

    /**
     * Passes the current field texts to validateForm, as empty strings when nothing is typed, and
     * returns its result.
     */
    private fun signIn() = validateForm(
        getBinding().inputEmail.text.toString(),
        getBinding().inputPassword.text.toString()
    )
}
