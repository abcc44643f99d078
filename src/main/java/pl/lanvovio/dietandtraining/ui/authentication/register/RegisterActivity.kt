/*
 * Runs the registration screen: it inflates the form, wires every input and button, and passes
 * sign-up, client sign-in and Facebook login on to methods inherited from BaseRegisterActivity.
 * The base class reports back through the overridden show/hide hooks, which mark field errors, set
 * the general error label and show or hide progress. The signingUp flag, set just before each flow
 * starts, decides whether progress appears on the sign-up button or as the full-screen loading
 * view. Every action first calls clearFieldErrors so only the errors from the newest attempt stay
 * marked, and binding is assigned late in onCreate, so anything that reads it must run after that
 * point.
 */
package pl.lanvovio.dietandtraining.ui.authentication.register

import android.graphics.Color
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import com.github.razir.progressbutton.attachTextChangeAnimator
import com.github.razir.progressbutton.bindProgressButton
import com.github.razir.progressbutton.hideProgress
import com.github.razir.progressbutton.showProgress

import app.databinding.ProfileFormBinding
import app.extensions.finishWithOk
import app.extensions.makeClickableText
import app.extensions.setEndIconPadding
import app.extensions.setOnDoneAction
import app.extensions.setStrokeColorByState
import app.extensions.setTextRes
import app.diet.graphql.AvatarResIds
import app.diet.graphql.DrawableIds
import app.diet.graphql.LayoutIds
import app.diet.graphql.StringIds
import app.systembars.SystemBarsController

import pl.lanvovio.dietandtraining.ui.onboarding.Gender
import pl.lanvovio.dietandtraining.ui.webview.WebViewActivity

import webview.LegalPage

class RegisterActivity : BaseRegisterActivity() {

    /**
     * Set to true just before an email sign-up and to false before a social sign-in; showProgress
     * and hideProgress read it to choose which progress UI to change.
     */
    private var signingUp = false

    /**
     * The button must be bound and given the text animator here, in onCreate, before showProgress
     * or hideProgress are called on it during a sign-up.
     */
    private fun initProgressButton(button: Button) {
        bindProgressButton(button)
        button.attachTextChangeAnimator()
    }

    // True when the last gender option of the spinner is picked
    private fun isGenderSelected(): Boolean =
        binding.genderSpinner.selectedItem.toString() == getString(StringIds.register_gender_option_3)

    override fun isTermsAccepted(): Boolean = binding.rememberCheckBox.isChecked

    /**
     * The button's progress is replaced with the refresh label first; only then does the base
     * refresh run.
     */
    override fun refresh() {
        onRefresh()
        super.refresh()
    }

    /**
     * The gender index is used directly as a spinner position, so it depends on the option order
     * in the adapter built in onCreate (option_1 at position 0 through option_3 at position 2).
     */
    override fun selectGender(gender: Gender) {
        binding.genderSpinner.setSelection(gender.index())
    }

    fun onRefresh() {
        binding.buttonSignUp.hideProgress(StringIds.register_sign_up_refresh)
    }

    override fun showErrorResource(res: Int) {
        // The error text goes to authErrorLabel through showAuthError.
        showAuthError(res)
    }

    /**
     * The button is disabled while the spinner shows, so more taps cannot start a second
     * registration; onDismiss enables it again.
     */
    private fun showSignUpProgress() {
        binding.buttonSignUp.isEnabled = false
        binding.buttonSignUp.showProgress {
            buttonTextRes = StringIds.register_signing_up
            progressColor = Color.WHITE
            gravity = 0
        }
    }

    /**
     * The raw text of each field is sent as typed, and the gender is reduced to the single boolean
     * from isGenderSelected.
     */
    private fun submitRegistration() {
        registerUser(
            binding.inputEmail.text.toString(),
            binding.inputPassword.text.toString(),
            binding.inputName.text.toString(),
            isGenderSelected()
        )
    }

    // The button shows progress while signing up, the full-screen view otherwise
    override fun showProgress() {
        // For example, a Facebook login sets signingUp to false, so the loading view is shown and
        // the button stays as it is.
        if (signingUp) {
            showSignUpProgress()
        } else {
            binding.loadingView.visibility = View.VISIBLE
        }
    }

    override fun showAuthError(res: Int) {
        binding.authErrorLabel.setTextRes(res)
    }

    override fun hideProgress() {
        // This reverses showSignUpProgress: the button is enabled again and its sign-up label
        // comes back.
        if (signingUp) {
            onDismiss()
        } else {
            binding.loadingView.visibility = View.GONE
        }
    }

    fun onDismiss() {
        binding.buttonSignUp.isEnabled = true
        binding.buttonSignUp.hideProgress(StringIds.register_sign_up)
    }

    /**
     * Each field error is marked in three ways (label text, stroke colour, error background);
     * clearFieldErrors undoes all three for every field.
     */
    override fun showEmailError(res: Int) {
        binding.emailErrorLabel.setTextRes(res)
        binding.layoutEmail.setStrokeColorByState(true)
        binding.inputEmail.background =
            ContextCompat.getDrawable(this, DrawableIds.input_background_error)
    }

    override fun showNameError(res: Int) {
        binding.nameErrorLabel.setTextRes(res)
        binding.layoutName.setStrokeColorByState(true)
        binding.inputName.background =
            ContextCompat.getDrawable(this, DrawableIds.input_background_error)
    }

    override fun showPasswordError(res: Int) {
        binding.passwordErrorLabel.setTextRes(res)
        binding.layoutPassword.setStrokeColorByState(true)
        binding.inputPassword.background =
            ContextCompat.getDrawable(this, DrawableIds.input_background_error)
    }

    override fun showErrorResourceIfVisible(res: Int) {
        showAuthError(res)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Listeners use the local viewBinding because the binding property is not assigned until
        // further down in this method.
        val viewBinding = DataBindingUtil.setContentView<ProfileFormBinding>(this, LayoutIds.activity_register)

        viewBinding.avatarImage.setOnClickListener {
            finish()
        }

        // Errors are cleared and the flag is set before submitting, so a progress call made during
        // registerUser already goes to the button.
        viewBinding.buttonSignUp.setOnClickListener {
            clearFieldErrors()
            signingUp = true
            submitRegistration()
        }
        initProgressButton(viewBinding.buttonSignUp)

        // The client sign-in starts only after validateTerms passes; signingUp is set to false so
        // its progress uses the full-screen view.
        viewBinding.formRowStart.setOnClickListener {
            clearFieldErrors()
            if (validateTerms()) {
                signingUp = false
                startClientSignIn()
            }
        }
        viewBinding.formRowEnd.setOnClickListener {
            clearFieldErrors()
            if(validateTerms()) {
                signingUp = false
                loginWithFacebook()
            }
        }

        // The sign-in link ends the screen with an OK result, while the avatar tap above calls
        // plain finish().
        appendSignInLink(viewBinding.buttonSignIn) {
            finishWithOk()
        }

        // Tapping the terms sentence toggles the checkbox as well; when that leaves it checked,
        // any general error shown (such as a terms error) is hidden.
        viewBinding.checkBoxTermsText.setOnClickListener {
            viewBinding.rememberCheckBox.toggle()
            if (viewBinding.rememberCheckBox.isChecked) {
                hideAuthError()
            }
        }
        appendTermsLinks(
            viewBinding.checkBoxTermsText,
            onTermsClick = { openTermsOfService() },
            onPrivacyClick = { openPrivacyPolicy() }
        )
        viewBinding.inputEmail.addTextChangedListener(emailValidator)
        // The keyboard's Next action moves focus to the password field only when the email passes
        // validation; on failure focus stays and the error is shown.
        viewBinding.inputEmail.setOnDoneAction(EditorInfo.IME_ACTION_NEXT) {
            clearFieldErrors()
            if (validateEmail(emailValidator)) {
                viewBinding.inputPassword.requestFocus()
            }
        }

        viewBinding.layoutPassword.setEndIconPadding(10f)
        viewBinding.inputPassword.setOnDoneAction(EditorInfo.IME_ACTION_NEXT) {
            clearFieldErrors()
            if (validatePassword(viewBinding.inputPassword.text.toString())) {
                viewBinding.inputName.requestFocus()
            }
        }
        // The Done key on the name field starts the same email sign-up as the button, so the
        // keyboard can finish the form.
        viewBinding.inputName.setOnDoneAction(EditorInfo.IME_ACTION_DONE) {
            clearFieldErrors()
            submitForm()
            signingUp = true
            submitRegistration()
        }

        // isGenderSelected and selectGender both rely on this exact order of the three options.
        val adapter = ArrayAdapter(
            baseContext,
            LayoutIds.spinner_item,
            arrayOf(
                getString(StringIds.register_gender_option_1),
                getString(StringIds.register_gender_option_2),
                getString(StringIds.register_gender_option_3)
            )
        )

        adapter.setDropDownViewResource(LayoutIds.spinner_item)
        viewBinding.genderSpinner.adapter = adapter
        viewBinding.loadingView.start()
        // From here on, the overrides and clearFieldErrors can reach the views through binding.
        binding = viewBinding
        SystemBarsController.enableFullscreenWithSystemBars(this)
        // These calls follow the binding assignment because the progress and gender hooks they can
        // trigger read binding.
        setProgressVisible(true)
        presenter.displayGender()
    }


    private fun openPrivacyPolicy() {
        startActivity(WebViewActivity.createIntent(this, LegalPage.POLICY))
    }

    private fun openTermsOfService() {
        startActivity(WebViewActivity.createIntent(this, LegalPage.TERMS))
    }

    private fun appendSignInLink(
        view: TextView,
        onSignInClick: () -> Unit
    ) {
        // LinkMovementMethod lets the TextView send taps on to the clickable spans in the appended
        // text.
        view.movementMethod = LinkMovementMethod.getInstance()
        // The two pieces are appended in list order, so the plain lead-in text comes before the
        // clickable sign-in link.
        listOf(
            getString(StringIds.register_sign_in_part1).makeClickableText(
                linkTextColor = view.resources.getColor(AvatarResIds.sign_in_text)
            ),
            getString(StringIds.register_sign_in_part2).makeClickableText(
                linkTextColor = view.resources.getColor(AvatarResIds.sign_in_link),
                linkTextBold = false,
                onClickAction = onSignInClick
            )
        ).forEachIndexed { _, clickable ->
            view.append(clickable)
        }
    }

    private fun appendTermsLinks(
        view: TextView,
        onTermsClick: () -> Unit,
        onPrivacyClick: () -> Unit
    ) {
        view.movementMethod = LinkMovementMethod.getInstance()
        // The five pieces form one sentence in this order; only parts 2 and 4 are bold and
        // clickable, and they open the terms page and the privacy page in WebViewActivity.
        listOf(
            getString(StringIds.register_terms_part_1).makeClickableText(
                linkTextColor = view.resources.getColor(AvatarResIds.terms_text)
            ),
            getString(StringIds.register_terms_part_2).makeClickableText(
                linkTextColor = view.resources.getColor(AvatarResIds.terms_text),
                linkTextBold = true,
                onClickAction = onTermsClick
            ),
            getString(StringIds.register_terms_part_3).makeClickableText(
                linkTextColor = view.resources.getColor(AvatarResIds.terms_text)
            ),
            getString(StringIds.register_terms_part_4).makeClickableText(
                linkTextColor = view.resources.getColor(AvatarResIds.terms_text),
                linkTextBold = true,
                onClickAction = onPrivacyClick
            ),
            getString(StringIds.register_terms_part_5).makeClickableText(
                linkTextColor = view.resources.getColor(AvatarResIds.terms_text)
            )
        ).forEachIndexed { _, clickable ->
            view.append(clickable)
        }
    }

    private fun hideAuthError() {
        binding.authErrorLabel.visibility = View.GONE
    }

    /**
     * Resets what the show*Error methods set: default strokes, hidden field labels, normal
     * backgrounds and a hidden general error label.
     */
    fun clearFieldErrors() {
        binding.layoutEmail.setStrokeColorByState(false, defaultColor = AvatarResIds.input_stroke)
        binding.layoutPassword.setStrokeColorByState(false, defaultColor = AvatarResIds.input_stroke)
        binding.layoutName.setStrokeColorByState(false, defaultColor = AvatarResIds.input_stroke)

        binding.emailErrorLabel.visibility = View.GONE
        binding.passwordErrorLabel.visibility = View.GONE
        binding.nameErrorLabel.visibility = View.GONE

        binding.inputEmail.background =
            ContextCompat.getDrawable(this, DrawableIds.input_background)
        binding.inputName.background =
            ContextCompat.getDrawable(this, DrawableIds.input_background)
        binding.inputPassword.background =
            ContextCompat.getDrawable(this, DrawableIds.input_background)

        hideAuthError()
    }
}
