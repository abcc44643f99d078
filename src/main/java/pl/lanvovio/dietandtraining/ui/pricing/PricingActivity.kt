/*
 * Runs the pricing screen. A loading fragment is shown first, then replaced by a pricing fragment
 * chosen by the kind of data the view model emits, and an error dialog appears when the view model
 * signals going back. The view model is built by an injected assisted factory from the forwarding
 * request and back-to-previous flag in the launching intent, so injection must come before the
 * view model is first touched. A fragment result under a fixed key decides whether to finish with
 * OK or open the navigation screen, and back presses go to the view model first.
 */
package pl.lanvovio.dietandtraining.ui.pricing

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.cart.PricingTemplate1Fragment
import app.extensions.finishWithOk
import app.payment.PricingViewModel
import app.systembars.BaseActivity
import app.systembars.SystemBarsController
import app.viewbinding.activityViewBinding
import app.viewmodel.ProviderViewModelFactory
import forwarding.ForwardingRequest
import javax.inject.Inject
import kotlinx.coroutines.launch
import loading.PricingLoadingFragment
import pl.lanvovio.dietandtraining.BaseApplication
import pl.lanvovio.dietandtraining.R
import databinding.ActivityPricingBinding
import pl.lanvovio.dietandtraining.ui.navigation.BaseNavigationActivity
import pricing.ui.PricingFragment
import pricing3.PricingData

class PricingActivity : BaseActivity() {

    private val binding by activityViewBinding(ActivityPricingBinding::inflate)

    @Inject
    lateinit var assistedViewModelFactory: PricingViewModel.PricingViewModelFactory

    /**
     * Re-read from the intent on each access; null when launched through createIntent, which puts
     * no request extra.
     */
    private val forwardingRequest: ForwardingRequest?
        get() = intent.getParcelableExtra("extra_forwarding_request")

    /**
     * Cached after the first read; false when the intent has no extras at all.
     */
    private val backToPreviousFlag: Boolean by lazy {
        intent.extras?.getBoolean("extra_back_to_previous_view", false) ?: false
    }

    /**
     * The factory lambda runs on first access of viewModel, in observeViewModel after injection;
     * touching it earlier would read the uninitialized lateinit factory and throw.
     */
    private val viewModel: PricingViewModel by viewModels {
        ProviderViewModelFactory {
            assistedViewModelFactory.create(
                forwardingRequest = forwardingRequest,
                isBackToPrevious = backToPreviousFlag
            )
        }
    }

    override fun finish() {
        super.finish()
        // Applied after super.finish so the finish animations replace the default exit transition.
        @Suppress("DEPRECATION") overridePendingTransition(
            R.anim.finish_enter, R.anim.finish_exit
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes the result on to whichever fragment currently sits in the container, if any.
        supportFragmentManager.findFragmentById(R.id.fragment_container)
            ?.onActivityResult(requestCode, resultCode, data)
    }

    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        // When the view model restores a special offer, the press is consumed and the activity
        // stays open.
        val wasSpecialOffer = viewModel.tryRestoreSpecialOffer()
        if (!wasSpecialOffer) super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        BaseApplication.getComponentOf(activityContext)?.inject(this)
        super.onCreate(savedInstanceState)
        SystemBarsController.enableFullscreenWithSystemBars(this)
        setContentView(binding.root)

        // The loading fragment occupies the container until the first pricing data replaces it.
        addInitialFragment()
        registerFragmentResultListener()

        observeViewModel()
    }

    /**
     * Shows an error dialog and goes back once it is dismissed.
     */
    private fun showErrorDialog(message: String) {
        // Dismissing the dialog calls onBackPressed, so the view model can still restore a special
        // offer before the activity leaves.
        if (!isFinishing) {
            AlertDialog.Builder(this)
                .setTitle(R.string.error_title)
                .setMessage(message)
                .setOnDismissListener { onBackPressed() }
                .show()
        }
    }

    /**
     * Finishes the activity or opens the navigation screen.
     */
    private fun navigateAfterResult(redirectToRegistration: Boolean) {
        // E.g. redirect false with the back flag true finishes with OK; both false starts the
        // navigation screen without finishing this activity.
        if (redirectToRegistration || backToPreviousFlag) {
            finishWithOk()
        } else {
            startActivity(
                BaseNavigationActivity.createIntent(this)
            )
        }
    }

    private fun addInitialFragment() {
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, PricingLoadingFragment.create()).commit()
    }

    private fun registerFragmentResultListener() {
        supportFragmentManager.setFragmentResultListener(
            "PRICING_FRAGMENT_REQUEST_KEY",
            this
        ) { _, resultBundle ->
            val redirectToRegistration =
                resultBundle.getBoolean("PRICING_FRAGMENT_RESULT_REDIRECT_TO_REGISTRATION", false)
            navigateAfterResult(redirectToRegistration)
        }
    }

    private fun observeViewModel() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The emitted value is ignored; every emission shows the same empty-list error.
                viewModel.getBackFlow().collect { showErrorDialog(getString(R.string.pricing_empty_list_error)) }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // repeatOnLifecycle stops collecting when the activity stops and resubscribes on
                // start, so fragments are swapped only while started.
                viewModel.getPricingDataFlow().collect { showFragment(it.data, it.withAnimation) }
            }
        }
    }

    private fun showFragment(data: PricingData, withAnimation: Boolean) {
        val fragment = when (data) {
            is PricingData.Cart -> PricingTemplate1Fragment.newInstance(data)
            is PricingData.TemplateData -> PricingFragment.newInstance(data)
        }
        supportFragmentManager.beginTransaction().apply {
            // Only the entering animation differs; the outgoing fragment always uses exit_none.
            if (withAnimation) setCustomAnimations(R.anim.enter_animated, R.anim.exit_none)
            else setCustomAnimations(R.anim.enter_instant, R.anim.exit_none)
            replace(R.id.fragment_container, fragment)
        }.commit()
    }

    companion object IntentLauncher {
        fun createIntentForRequest(context: Context, forwardingRequest: ForwardingRequest) =
            Intent(context, PricingActivity::class.java).apply {
                // The back flag is fixed to false, so after a result the navigation screen opens
                // unless the fragment asks to redirect to registration.
                putExtra("extra_back_to_previous_view", false)
                putExtra("extra_forwarding_request", forwardingRequest)
            }

        /**
         * @param backToPreviousView When true, the activity finishes instead of opening the
         * navigation screen.
         */
        fun createIntent(context: Context, backToPreviousView: Boolean = false) =
            Intent(context, PricingActivity::class.java).apply {
                // No forwarding request is added, so the view model receives null for it.
                putExtra("extra_back_to_previous_view", backToPreviousView)
            }
    }
}
