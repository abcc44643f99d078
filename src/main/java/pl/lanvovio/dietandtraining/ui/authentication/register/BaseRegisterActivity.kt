/*
 * Runs a registration screen: it checks the email, password and name form locally and passes valid
 * data to the injected presenter, and it also offers client sign-in and Facebook login. Injection
 * happens in onCreate before the presenter is attached, and the Facebook callback is registered in
 * onStart. Sign-in results come back through onActivityResult: request 9001 goes to
 * clientAuthenticator and every other request goes to callbackManager. Subclasses override the
 * open hooks to supply form state and to show field errors. Because terms default to not accepted,
 * email registration cannot pass unless a subclass overrides isTermsAccepted.
 */
package pl.lanvovio.dietandtraining.ui.authentication.register

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import app.databinding.ProfileFormBinding
import app.extensions.createAlertDialog
import javax.inject.Inject
import kotlinx.coroutines.launch
import com.facebook.CallbackManager
import app.language.LanguageManager
import app.mvp.MvpActivity
import app.navigation2.ScreenChangeUseCase
import app.analytics3.OnboardingView
import app.analytics3.OnboardingViewModel
import pl.lanvovio.dietandtraining.BaseApplication
import pl.lanvovio.dietandtraining.ui.navigation.Screen
import pl.lanvovio.dietandtraining.ui.onboarding.Gender
import res.R
import com.afollestad.materialdialogs.MaterialDialog
import app.launch.ActivityLauncher
import app.widgets.EmailInputWatcher
import io.reactivex.Single
import timber.log.Timber
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

@SuppressLint("Registered")
open class BaseRegisterActivity : MvpActivity<OnboardingView>(), OnboardingView {
    @Inject
    lateinit var presenter: OnboardingViewModel

    @Inject
    lateinit var clientAuthenticator: ActivityLauncher

    @Inject
    lateinit var callbackManager: CallbackManager

    @Inject
    lateinit var facebookLoginManager: LoginManager

    @Inject
    lateinit var nameValidator: LanguageManager

    @Inject
    lateinit var emailValidator: EmailInputWatcher

    @Inject
    lateinit var screenChangeUseCase: ScreenChangeUseCase
    /**
     * The default of false makes validateTerms fail, so registerUser never reaches the presenter
     * unless a subclass overrides this.
     */
    open fun isTermsAccepted(): Boolean {
        return false
    }
    /**
     * The argument is ignored here. The result joins the check list in registerUser, so returning
     * false blocks registration just as a failed field does.
     */
    open fun isNewsletterAccepted(isNewsletterAccepted: Boolean?): Boolean {
        return true
    }
    /**
     * These three no-op hooks are where subclasses render field errors; the validate methods call
     * them.
     */
    open fun showEmailError(resId: Int) {}
    open fun showPasswordError(resId: Int) {}
    open fun showNameError(resId: Int) {}
    /**
     * A subclass that overrides this keeps keyboard hiding only if it calls super.
     */
    open fun submitForm() {
        hideKeyboard()
    }

    override fun getActivity(): Activity = this

    lateinit var binding: ProfileFormBinding

    /**
     * The presenter stores and reads the dialog through the view interface; it stays null until
     * one is set.
     */
    private var progressDialog: MaterialDialog? = null

    override fun setProgressDialog(dialog: MaterialDialog?) {
        progressDialog = dialog
    }

    override fun getProgressDialog(): MaterialDialog? {
        return progressDialog
    }

    /**
     * Builds and shows a new alert dialog on every call.
     */
    override fun showErrorResourceIfVisible(resourceId: Int) {
       createAlertDialog(resourceId).show()
    }

    override fun showAuthError(resId: Int) {
    }

    override fun getDialogMessageRes(): Int {
        return R.string.register_dialog_message
    }

    open fun startClientSignIn() {
        // If createIntent returns null, nothing is started and no result arrives.
        val intent = clientAuthenticator.createIntent()
        if (intent != null) {
            // Request code of the client sign-in result
            startActivityForResult(intent, 9001)
        }
    }

    /**
     * The login result returns through onActivityResult to callbackManager and then to the
     * callback registered in onStart.
     */
    open fun loginWithFacebook() {
        facebookLoginManager.logInWithReadPermissions(
            this,
            listOf("public_profile", "email")
        )
    }

    override fun logoutFromFacebook() {
        facebookLoginManager.logOut()
    }

    override fun logoutFromClient() {
        // The emitted status is only logged.
        clientAuthenticator.observeEnabled().subscribe { status ->
            Timber.d(
                "Logged out finish with status: $status"
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 9001) {
            try {
                // A null extraction skips registration. Any exception is logged at info level and
                // swallowed, so a failed sign-in leaves the screen unchanged.
                clientAuthenticator.extractResult(data)?.let {
                    presenter.register(it)
                }
            } catch (e: Exception) {
                Timber.i(e.toString())
            }
        } else {
            // Facebook results travel this branch.
            callbackManager.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onDestroy() {
        presenter.release()
        super.onDestroy()
    }

    /**
     * This runs on every start, so the client launch and the callback registration repeat each
     * time the activity comes back to the foreground.
     */
    override fun onStart() {
        super.onStart()
        presenter.displayGender()
        clientAuthenticator.launch(this)
        facebookLoginManager.registerCallback(
            callbackManager,
            createLoginCallback { result: LoginResult ->
                presenter.registerWithFacebook(
                    result.accessToken.token
                )
            }
        )
    }

    override fun selectGender(gender: Gender) {

    }

    /**
     * finish() is called without waiting for the launched navigation.
     */
    override fun refresh() {
        lifecycleScope.launch {
            screenChangeUseCase(Screen.Main())
        }
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The lateinit fields must be injected before attachPresenter reads presenter. If no
        // component is returned, injection is skipped and that read throws.
        BaseApplication.getComponentOf(activityContext)?.inject(this)
        attachPresenter(presenter)
        presenter.initBilling()
    }

    fun validateTerms(): Boolean {
        if (!isTermsAccepted()) {
            showErrorResource(R.string.error_terms_not_accepted)
            return false
        }
        return true
    }

    fun validateEmail(emailInputWatcher: EmailInputWatcher): Boolean {
        // The empty check comes first, so an empty field reports "required" rather than "invalid".
        if (emailInputWatcher.text.isEmpty()) {
            showEmailError(R.string.error_field_required)
            return false
        } else if (!emailInputWatcher.isValid) {
            showEmailError(R.string.error_invalid_email)
            return false
        }

        return true
    }

    fun validatePassword(password: String): Boolean {
        if (password.isEmpty()) {
            showPasswordError(R.string.error_field_required)
            return false
        } else if (password.length < 4) {
            showPasswordError(R.string.error_password_too_short)
            return false
        }

        return true
    }

    fun validateName(name: String): Boolean {
        if (name.isEmpty()) {
            showNameError(R.string.error_field_required)
            return false
        }

        return true
    }

    fun registerUser(email: String, password: String, name: String, isNewsletterAccepted: Boolean?) {
        // listOf evaluates all five checks eagerly, so every failing field shows its error at once
        // instead of stopping at the first. The email check reads the injected emailValidator, not
        // the email parameter.
        val singleValidation = Single.just(
            listOf(
                validateTerms(),
                validateEmail(emailValidator),
                validatePassword(password),
                validateName(name),
                this.isNewsletterAccepted(isNewsletterAccepted)
            )
        )
            .map { it.contains(false) }
            .filter { isInvalid -> !isInvalid }

        // An invalid form completes silently, and errors are dropped. The disposable is tied to
        // the presenter's compositeDisposable.
        singleValidation.subscribeBy(
            onError = {},
            onSuccess = {
                presenter.registerWithEmail(email, password, name, isNewsletterAccepted)
            }
        ).addTo(presenter.compositeDisposable)
    }

    companion object {
        /**
         * Use this method to create intent for Register Activity from another Activity.
         */
        fun createIntent(context: Context): Intent {
            // Targets the concrete RegisterActivity subclass rather than this base class.
            return Intent(context, RegisterActivity::class.java)
        }
    }
}
