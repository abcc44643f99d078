/*
 * Hosts the onboarding flow: the injected OnboardingViewModel decides which OnboardingScreens
 * value to show, and this activity turns each one into a fragment in the container and updates the
 * progress pager and the skip and next buttons. Back presses, the next button and a rejection from
 * the reminders screen all go to the presenter, which calls back through the OnboardingView
 * methods here. The current screen is saved in the instance state and handed back to the presenter
 * on recreation. The result launchers chain the loading activity into the register activity, and
 * the flow closes unless registration returns RESULT_OK.
 */
package pl.lanvovio.dietandtraining.ui.onboarding

import javax.inject.Inject
import onboarding.age.AgeFragment
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.bodymap.BodyMapFragment
import onboarding.diet.DietFragment
import app.extensions.makeInvisible
import app.extensions.makeVisible
import app.onboarding.frequency.FrequencyFragment
import gender.GenderFragment
import app.onboarding.height.HeightFragment
import kotlinx.coroutines.launch
import app.mvp.MvpActivity
import app.onboarding.OnboardingView
import app.onboarding.OnboardingViewModel
import pl.lanvovio.dietandtraining.BaseApplication
import pl.lanvovio.dietandtraining.R
import databinding.ActivityOnboardingBinding
import pl.lanvovio.dietandtraining.ui.authentication.register.BaseRegisterActivity
import pl.lanvovio.dietandtraining.ui.onboarding.screens.OnboardingScreens
import pl.lanvovio.dietandtraining.ui.onboarding.screens.OnboardingScreens.*
import pl.lanvovio.dietandtraining.ui.onboarding.screens.summary.loading.OnboardingLoadingActivity
import app.onboarding.purpose.PurposeFragment
import reminders3.RemindersFragment
import reminders3.RemindersFragment.Companion.RemindersListener
import app.systembars.SystemBarsController
import app.viewbinding.activityViewBinding
import app.onboarding.weight.OnboardingWeightFragment

class OnboardingActivity
    : MvpActivity<OnboardingView>()
    , OnboardingView
    , RemindersListener {

    private val binding by activityViewBinding(ActivityOnboardingBinding::inflate)
    @Inject
    lateinit var presenter: OnboardingViewModel

    companion object {
        private const val SAVED_STATE_KEY = "saved_screen_name"

        fun newIntent(context: Context): Intent =
            Intent(context, OnboardingActivity::class.java)
    }

    // The result from the loading activity goes to onRegisterResult, which only starts
    // registration on RESULT_OK.
    private val loadingLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            onRegisterResult(result)
        }

    private val registerLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            onRegisterCancelled(result)
        }

    override fun onBackPressed() {
        presenter.goBack()
    }

    // RemindersListener
    override fun onReject() {
        presenter.goForward()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must come before attachPresenter and navigateTo below, since reading the
        // lateinit presenter before it is set throws.
        BaseApplication.getComponentOf(activityContext)?.inject(this)

        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        SystemBarsController.enableFullscreenWithSystemBars(this)

        setProgressVisible(true)
        attachPresenter(presenter)

        // Enum values are Serializable, so the value written in onSaveInstanceState comes back
        // here; on a first launch the bundle is null and so is the screen.
        val initialScreen: OnboardingScreens? = savedInstanceState
            ?.getSerializable(SAVED_STATE_KEY) as? OnboardingScreens
        presenter.navigateTo(initialScreen)
        // On recreation the fragment manager restores the shown fragment itself, so a fragment is
        // added here only on a fresh start.
        if (initialScreen == null) {
            showCurrentScreen()
        }

        setupClickListeners()
    }

    override fun onResume() {
        super.onResume()

        presenter.reloadForms()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The presenter's current screen is stored so that onCreate can pass it back through
        // navigateTo.
        outState.putSerializable(SAVED_STATE_KEY, presenter.currentScreen)
        super.onSaveInstanceState(outState)
    }

    private fun setupClickListeners() {
        binding.btnNext.setOnClickListener(::onNextButtonClicked)
    }

    // OnboardingView
    override fun showNextStep() {
        finish()
        overridePendingTransition(R.anim.activity_close_enter, R.anim.activity_close_exit)
    }

    override fun showScreen(screen: OnboardingScreens) {
        showFragment(createScreenFragment(screen))
    }

    override fun showStep(page: Int) {
        // The pager rebuilds its bars only when this count differs from how many it already has.
        binding.pagerView.setPageCount(page)
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.activity_close_enter, R.anim.activity_close_exit)
    }

    override fun showPager() {
        binding.pagerView.animate()?.alpha(1f)
        fadeInNextButton()
    }

    override fun hideLoading2() {
        // The first screen is added without a back stack entry and each later one adds one, so
        // zero entries means the first screen is showing. After two showScreen calls, this pops
        // back to the previous screen.
        if (supportFragmentManager.backStackEntryCount == 0) {
            finish()
        } else {
            supportFragmentManager.popBackStack()
        }
    }

    override fun showError() {
        loadingLauncher.launch(OnboardingLoadingActivity.createIntent(this))
        overridePendingTransition(R.anim.activity_enter, R.anim.activity_exit)
    }

    // The skip button runs whatever the presenter passes in until finishOnboarding clears the
    // listener and hides it.
    override fun onDisableRequested(callback: () -> Unit) {
        binding.btnSkip.setOnClickListener { callback() }
        binding.btnSkip.makeVisible()
    }

    override fun updateOption(position: Int, state: Boolean) {
        // selectItems suspends between bar animations, so it runs in lifecycleScope, which cancels
        // it when the activity is destroyed.
        lifecycleScope.launch {
            binding.pagerView.selectItems(position, state)
        }
    }

    fun fadeInNextButton() {
        binding.btnNext.animate()?.alpha(1f)
    }

    override fun finishOnboarding() {
        binding.btnSkip.setOnClickListener(null)
        binding.btnSkip.makeInvisible()
    }

    private fun onNextButtonClicked(view: View) {
        presenter.goForward()
    }

    private fun showCurrentScreen() {
        supportFragmentManager
            .beginTransaction()
            .add(R.id.fragmentContainer, createScreenFragment(presenter.currentScreen))
            .commit()
    }

    private fun createScreenFragment(screen: OnboardingScreens): Fragment {
        return when (screen) {
            GENDER -> GenderFragment.newInstance()
            BODY_AREA -> BodyMapFragment.newInstance()
            PURPOSE -> PurposeFragment.newInstance()
            AGE -> AgeFragment.create()
            HEIGHT -> HeightFragment.newInstance()
            // The same weight fragment serves both screens, and the flag tells current weight
            // (true) from target weight (false).
            WEIGHT_CURRENT -> OnboardingWeightFragment.newInstance(true)
            WEIGHT_TARGET -> OnboardingWeightFragment.newInstance(false)
            FREQUENCY -> FrequencyFragment.newInstance()
            REMINDERS -> RemindersFragment.newInstance()
            DIET -> DietFragment.newInstance()
        }
    }

    private fun showFragment(fragment: Fragment) {
        supportFragmentManager
            .beginTransaction()
            .setCustomAnimations(
                R.anim.fragment_enter,
                R.anim.fragment_exit,
                R.anim.fragment_pop_enter,
                R.anim.fragment_pop_exit
            )
            .replace(R.id.fragmentContainer, fragment)
            .addToBackStack(null)
            .commit()
    }

    private fun onRegisterResult(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            registerLauncher.launch(BaseRegisterActivity.createIntent(this))
            overridePendingTransition(R.anim.activity_enter, R.anim.activity_exit)
        }
    }

    private fun onRegisterCancelled(result: ActivityResult) {
        // show next step only if registration wasn't completed
        if (result.resultCode != RESULT_OK) {
            showNextStep()
        }
    }
}
