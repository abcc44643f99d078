/*
 * Runs the login screen: it checks email and password input, starts a client sign-in flow through
 * the launcher and a Facebook login, and hands credentials or tokens to the presenter. onCreate
 * injects dependencies before it attaches the presenter and starts billing. onStart registers the
 * Facebook callback, and onActivityResult sends request code 9001 to the client flow and every
 * other code to the Facebook callback manager. Validation reports errors through open hooks that
 * subclasses can override.
 */
package pl.lanvovio.dietandtraining.ui.authentication.login

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.launch.ActivityLauncher
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import databinding.ActivityLoginBinding
import com.afollestad.materialdialogs.MaterialDialog
import app.extensions.finishWithOk
import javax.inject.Inject
import kotlinx.coroutines.launch
import com.facebook.CallbackManager
import app.language.LanguageManager
import logging.DebugLog
import app.login.LoginPresenter
import app.login.LoginView
import app.login.LoginViewModel
import app.mvp.MvpActivity
import app.navigation2.ScreenChangeUseCase
import app.onboarding.OnboardingRepository
import pl.lanvovio.dietandtraining.BaseApplication
import pl.lanvovio.dietandtraining.ui.authentication.resetpassword.BaseResetPasswordActivity
import pl.lanvovio.dietandtraining.ui.navigation.Screen
import app.diet.graphql.StringIds
import app.widgets.EmailInputWatcher
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.Single
import io.reactivex.disposables.Disposable

@SuppressLint("Registered")
open class BaseLoginActivity : MvpActivity<LoginView>(), LoginView {
     companion object IntentFactory {
        /**
         * The intent targets LoginActivity, not this base class.
         */
        fun newIntent(context: Context) = Intent(context, LoginActivity::class.java)
    }

    @Inject
    lateinit var presenter: LoginPresenter

    @Inject lateinit var clientAuthenticator: ActivityLauncher
    @Inject lateinit var callbackManager: CallbackManager
    @Inject lateinit var facebookLoginManager: LoginManager
    @Inject lateinit var dialogHelper: LanguageManager
    @Inject lateinit var analytics: OnboardingRepository
    @Inject lateinit var emailValidator: EmailInputWatcher
    @Inject lateinit var screenChangeUseCase: ScreenChangeUseCase

    // INFO: DaggerDependencies
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * This is lateinit, so reading it through getBinding before setBinding throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityLoginBinding

    fun getBinding() = binding

    fun setBinding(binding: ActivityLoginBinding) {
        this.binding = binding
    }

    // INFO: View Models
    private val viewModel: LoginViewModel by viewModels { viewModelFactory }

    /**
     * Holds the progress dialog that the view passes in through setProgressDialog and reads back
     * through getProgressDialog.
     */
    private var loginResult: MaterialDialog? = null

    override fun showError(errorText: Int) {
    }

    private fun clearPendingState() {
    }

    /**
     * The screen change is launched in lifecycleScope, and finish() is called straight after
     * without waiting for it.
     */
    override fun startMainActivity() {
        lifecycleScope.launch {
            screenChangeUseCase.invoke(Screen.Main())
        }
        finish()
    }

    override fun navigateToHome() {
    }

    override fun onStart() {
        super.onStart()
        clearPendingState()
        clientAuthenticator.launch(this)
        // The callback is registered on each onStart and passes only the access token string to
        // the presenter.
        facebookLoginManager.registerCallback(callbackManager, createLoginCallback { result: LoginResult ->
            val accessToken = result.accessToken
            presenter.authenticateFacebook(accessToken.token)
        })
    }

    override fun logOutFromFacebook() {
        facebookLoginManager.logOut()
    }

    open fun showHelp() {
        finishWithOk()
    }

    open fun openResetPassword() {
        // 4095: request code of the reset password screen
        startActivityForResult(BaseResetPasswordActivity.createIntent(this), 4095)
    }

    /**
     * Returns true when the length is at least 4. For example, "" gives false and shows
     * fieldRequired, and "abc" gives false and shows passwordTooShort.
     */
    private fun isPasswordValid(password: String) = (password.length >= 4).also {
        if (password.isEmpty()) {
            showPasswordError(StringIds.fieldRequired)
        } else if (!it) {
            showPasswordError(StringIds.passwordTooShort)
        }
    }

    fun isEmailValid(emailValidator: EmailInputWatcher) = validateEmail(emailValidator.text)

    private fun logLogoutStatus(logoutFlag: Boolean) {
        DebugLog.debug("Logged out finish with status: $logoutFlag")
    }

    open fun showPasswordError(text:Int) {

    }

    open fun showEmailError(messageRes:Int) {

    }

    private fun containsInvalid(list: List<Boolean>) = list.contains(false)

    private fun isFalse(value: Boolean) = !value

    override fun getActivity(): Activity = this

    /**
     * Both checks run before the Single is built, so both errors can show at once. For example,
     * [true, false] maps to true through containsInvalid, and isFalse filters it out, so the Maybe
     * completes empty and login is skipped. Only [true, true] reaches loginWithEmail. The
     * subscription is added to the presenter's composite disposable.
     */
    fun validateForm(email: String, password: String): Disposable {
        val validator = Single.just(
            listOf(
                validateEmail(email),
                isPasswordValid(password)
            )
        ).map(this::containsInvalid).filter(this::isFalse)
        return validator.subscribeBy(onError = { }, onSuccess = {
            presenter.loginWithEmail(email, password)
        }).addTo(presenter.compositeDisposable)

    }

    /**
     * The address must be non-empty and pass EmailInputWatcher.isValidEmail. An empty string shows
     * fieldRequired, and a malformed one shows invalidEmail.
     */
    fun validateEmail(email: String) = (email.isNotEmpty() && EmailInputWatcher.isValidEmail(email)).also {
        if (email.isEmpty()) {
            showEmailError(StringIds.fieldRequired)
        } else if (!it) {
            showEmailError(StringIds.invalidEmail)
        }
    }

    override fun getProgressDialog() = loginResult

    override fun setProgressDialog(observable: MaterialDialog?) {
        loginResult = observable
    }

    override fun logOutFromClient() {
        // Each value emitted by observeEnabled is only logged.
        clientAuthenticator.observeEnabled().subscribe(this::logLogoutStatus)

    }

    /**
     * A null intent from the launcher means the flow can't start, so signInFailed is shown at
     * once.
     */
    open fun startGoogleSignIn() {
        val intent = clientAuthenticator.createIntent()
        if (intent != null) {
            // 9001: request code of the sign-in intent, handled in onActivityResult
            startActivityForResult(intent, 9001)
        } else {
            showErrorResource(StringIds.signInFailed)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only 9001 is handled here, and every other request code, including 4095, goes to the
        // Facebook callback manager.
        if (requestCode == 9001) {
            if (resultCode == Activity.RESULT_OK) {
                try {
                    // A null result is ignored. A thrown exception is logged and shows
                    // signInFailed.
                    clientAuthenticator.extractResult(data)?.let {
                        presenter.authenticate(it)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    DebugLog.error(e.toString())
                    showErrorResource(StringIds.signInFailed)
                }
            } else {
                showErrorResource(StringIds.signInFailed)
                DebugLog.debug("RC_SIGN_IN failed with code $resultCode")
            }
        } else {
            callbackManager.onActivityResult(requestCode, resultCode, data)
        }
    }

    open fun loginWithFacebook() {
        // Asks for the public_profile and email permissions. The result comes back through
        // onActivityResult to the callback registered in onStart.
        facebookLoginManager.logInWithReadPermissions(this,
            listOf("public_profile", "email")
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come first, because presenter is a lateinit injected field used on the
        // next line.
        BaseApplication.getComponent(appContext())?.inject(this)
        attachPresenter(presenter)
        presenter.initBilling()
    }

    override fun onDestroy() {
        // Billing is torn down before super.onDestroy, while the presenter is still attached.
        presenter.destroyBilling()
        super.onDestroy()
    }

    override fun getDialogMessageRes(): Int {
        return StringIds.loggingIn
    }
}
