/*
 * Runs the plan-purchase screen. It forwards lifecycle callbacks, purchase taps and activity
 * results to PricingViewModel as PricingEvent values, and turns each PricingEffect the view model
 * emits into a UI action. Subclasses supply the PricingData through getPlanItem, which is read
 * each time the view is created and sent with Initialize. Effects are collected only while the
 * view lifecycle is at least STARTED.
 */
package pricing

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.diet.graphql.StringIds
import base.mvvm.BaseFragment
import kotlinx.coroutines.launch
import pricing3.PricingData

abstract class BasePricingFragment(layoutId: Int = 0) : BaseFragment(layoutId) {

    /**
     * Created through viewModelFactory and scoped to the fragment, so it outlives recreation of
     * the view within the same fragment.
     */
    private val viewModel: PricingViewModel by viewModels { viewModelFactory }

    override fun onResume() {
        super.onResume()
        viewModel.sendEvent(PricingEvent.Resume)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()

        // Runs on every view creation, so Initialize is sent again whenever the view is recreated.
        viewModel.sendEvent(PricingEvent.Initialize(requireContext(), getPlanItem()))
    }

    protected fun startPurchase(item: PricingData.PriceUnit) {
        // Needs an attached activity, because requireActivity throws if the fragment is detached.
        viewModel.sendEvent(PricingEvent.Purchase2(requireActivity(), item))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Any other request code is passed only to super.
        when (requestCode) {
            // Request code of the billing purchase flow
            7009 -> {
                viewModel.sendEvent(PricingEvent.PurchaseResult2(resultCode, data))
            }
        }
    }

    /**
     * Supplies the paywall data; its analytics paywall name and information are logged when
     * Initialize is handled.
     */
    protected abstract fun getPlanItem() : PricingData

    private fun observeViewModel() {
        val effects = viewModel.effects
        val owner = viewLifecycleOwner
        owner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below STARTED and restarted when it
            // returns, so handleEffect never runs while the view is stopped.
            owner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                effects.collect { effect -> handleEffect(effect) }
            }
        }
    }

    private fun showErrorDialog(message: String) {
        val activity = activity
        // Skips the dialog when no activity is attached or the activity is finishing.
        if (activity != null && !activity.isFinishing) {
            val builder = AlertDialog.Builder(activity)
                .setTitle(StringIds.error_dialog_title)
                .setMessage(message)
            builder.show()
        }
    }

    private fun handleEffect(effect: PricingEffect) {
        // Maps each effect subtype to exactly one UI action.
        when (effect) {
            is PricingEffect.RedirectToRegistration -> {
                sendRegistrationResult(effect.redirectToRegistration)
            }

            PricingEffect.ActivationInProgress -> {
                showActivationInProgress()
            }

            is PricingEffect.ShowError -> {
                showErrorMessage(effect.errorMessage)
            }

            PricingEffect.Dismiss -> {
                closeScreen()
            }

            PricingEffect.TransactionFailed -> {
                showTransactionFailed()
            }
        }
    }

    private fun closeScreen() {
        dismissMessage()
    }

    private fun sendRegistrationResult(redirectToRegistration: Boolean) {
        // Delivers the flag to whatever listener is registered for this request key: true comes
        // from RegistrationConfirmed, false from a successful activation.
        setFragmentResult(
            "PRICING_FRAGMENT_REQUEST_KEY",
            bundleOf(
                "PRICING_FRAGMENT_RESULT_REDIRECT_TO_REGISTRATION" to redirectToRegistration
            )
        )
    }

    private fun showActivationInProgress() {
        showMessage(getString(StringIds.global_activation_in_progress))
    }

    private fun showTransactionFailed() {
        showErrorDialog(getString(StringIds.label_transaction_failed))
    }

    companion object
}
