/*
 * The signed-out start screen, paired with StartPresenter. onViewCreated attaches the presenter,
 * wires the two buttons and starts billing, and onDestroyView releases billing and detaches the
 * view. The buttons start hidden until the presenter calls showButtons(true). Deep link params and
 * a pricing type from create reach the presenter once the view exists.
 */
package app.start

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import app.deeplink2.DeepLinkParams
import app.mvp.MvpFragment
import app.pricing.PricingForwardingRequest
import app.pricing.model.PricingType
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import pl.lanvovio.dietandtraining.R
import pl.lanvovio.dietandtraining.ui.authentication.login.BaseLoginActivity
import pl.lanvovio.dietandtraining.ui.authentication.register.BaseRegisterActivity
import pl.lanvovio.dietandtraining.ui.onboarding.OnboardingActivity
import pl.lanvovio.dietandtraining.ui.pricing.PricingActivity

/**
 * The start screen of a signed-out user: continue (onboarding or register) or log in.
 */
class BaseFragment : MvpFragment<PricingView>(R.layout.fragment_start), PricingView {

    @Inject
    lateinit var presenter: StartPresenter

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        attachPresenter(presenter)
        // The first button continues (onboarding or register), and the second leads to login.
        view.findViewById<View>(R.id.onboardingButton).setOnClickListener { presenter.onContinueClicked() }
        view.findViewById<View>(R.id.onboardingSecondButton).setOnClickListener { presenter.loginSelected() }
        // INVISIBLE rather than GONE, so the buttons keep their space while hidden.
        showButtons(false)
        // Billing starts only after attachPresenter, so its answers can reach the view.
        presenter.initBilling()
        val args = requireArguments()
        @Suppress("DEPRECATION")
        val params = args.getParcelable<DeepLinkParams>(ARG_PARAMS)
        // The pricing event is sent only when params exist, so an action alone does nothing. A
        // missing action, or one of another type, reaches the presenter as null through the as?
        // cast.
        if (params != null) {
            presenter.onPricingEvent(args.getSerializable(ARG_ACTION) as? PricingType, params)
        }
    }

    override fun onDestroyView() {
        // Billing is released before the view detaches, the reverse of the setup order.
        presenter.releaseBilling()
        presenter.detachView(this)
        super.onDestroyView()
    }

    override fun showLoginScreen() {
        startActivity(BaseLoginActivity.newIntent(requireContext()))
    }

    override fun showOnboardingScreen() {
        startActivity(OnboardingActivity.newIntent(requireContext()))
    }

    override fun showRegisterScreen() {
        startActivity(BaseRegisterActivity.createIntent(requireContext()))
    }

    override fun showButtons(visible: Boolean) {
        val visibility = if (visible) View.VISIBLE else View.INVISIBLE
        view?.findViewById<View>(R.id.onboardingButton)?.visibility = visibility
        view?.findViewById<View>(R.id.onboardingSecondButton)?.visibility = visibility
    }

    override fun onPremiumStateChanged(isPremium: Boolean) {
        presenter.updateAppInfo(isPremium)
    }

    override fun showPricingForwarding(request: PricingForwardingRequest) {
        // The request's contents are not read, so every forwarding opens the same pricing screen
        // with the flag true.
        startActivity(PricingActivity.createIntent(requireContext(), true))
    }

    companion object {
        private const val ARG_ACTION = "arg_action"
        private const val ARG_PARAMS = "arg_params"
        private const val ARG_LANGUAGE_CHANGED = "extra_is_language_just_changed"

        fun create(
            action: PricingType?,
            params: DeepLinkParams?,
            isLanguageJustChanged: Boolean
        ): BaseFragment = BaseFragment().apply {
            // bundleOf stores null values as they are, so a null params yields null from
            // getParcelable and no pricing event.
            arguments = bundleOf(
                ARG_ACTION to action,
                ARG_PARAMS to params,
                ARG_LANGUAGE_CHANGED to isLanguageJustChanged
            )
        }
    }
}
