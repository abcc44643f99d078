/*
 * Shows a loading screen whose percentage label counts from 0% to 100% over 4.5 seconds with cubic
 * ease-in-out easing. The count starts when the progress view's own animation starts, and the
 * presenter learns that loading is finished when that progress animation ends. openPricingScreen
 * is a view method the presenter can call to launch pricing for a result. Whatever pricing
 * returns, this activity then finishes, and it passes RESULT_OK back only when pricing returned
 * it. Each resume reports a waiting-screen-shown event to the presenter.
 */
package pl.lanvovio.dietandtraining.ui.onboarding.screens.summary.loading

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.daimajia.easing.Glider
import com.daimajia.easing.Skill
import app.onboarding.WaitingScreenShownEvent
import javax.inject.Inject
import app.mvp.MvpActivity
import onboardingloading.OnboardingLoadingPresenter
import onboardingloading.OnboardingLoadingView
import pl.lanvovio.dietandtraining.BaseApplication
import pl.lanvovio.dietandtraining.R
import databinding.ActivityOnboardingLoadingBinding
import pl.lanvovio.dietandtraining.ui.pricing.PricingActivity
import app.viewbinding.activityViewBinding

class OnboardingLoadingActivity : MvpActivity<OnboardingLoadingView>(), OnboardingLoadingView {

    @Inject
    lateinit var presenter: OnboardingLoadingPresenter

    override fun openPricingScreen() {
        resultLauncher.launch(PricingActivity.createIntent(this))
        overridePendingTransition(R.anim.enter, R.anim.exit)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the lateinit presenter is filled before
        // attachView and the animation callbacks use it.
        BaseApplication.getComponentOf(activityContext)?.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // The view is attached before the animation starts, because the animation's end callback
        // calls into the presenter.
        presenter.attachView(this)

        setTransparentStatusBar(binding.root, true)

        setProgressVisible(true)
        hideSystemUi()

        startLoadingAnimation()
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so coming back from the background reports the event again.
        presenter.handleEvent(event = WaitingScreenShownEvent)
    }

    /**
     * The launcher is registered in a property initializer, during construction, which meets the
     * Activity Result API rule that registration happens before the activity is started.
     */
    private val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                setResult(Activity.RESULT_OK)
            }
            // It finishes for any result code, including cancel, so backing out of pricing also
            // closes this screen.
            finish()
        }

    private fun startLoadingAnimation() {
        binding.progressView.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) = Unit
            override fun onAnimationCancel(animation: Animator) = Unit
            override fun onAnimationEnd(animation: Animator) {
                // The end of the progress view's animation drives the presenter, not the end of
                // the percent animator.
                presenter.onLoadingFinished()
            }

            override fun onAnimationStart(animation: Animator) {
                val valueAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
                    this.duration = 4500L
                    addUpdateListener {
                        // For example, an animated value of 0.537 becomes 53.7, toInt truncates it
                        // to 53, and the label shows "53%". The label reads "100%" only at exactly
                        // 1.0.
                        binding.percentText.text = ((it.animatedValue as Float) * 100)
                            .toInt()
                            .toString() + "%"
                    }
                }

                // The easing wraps the animator over the same 4500 ms as its duration, so the
                // percentage moves slowly near 0% and 100% and fastest in the middle.
                val glideAnimation = Glider.glide(Skill.CubicEaseInOut, 4500f, valueAnimator)
                AnimatorSet().apply {
                    playTogether(glideAnimation)
                    start()
                }
            }

        })
    }

    /**
     * The binding is created from inflate on first access, which is setContentView in onCreate.
     */
    private val binding: ActivityOnboardingLoadingBinding  by activityViewBinding(ActivityOnboardingLoadingBinding::inflate)

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, OnboardingLoadingActivity::class.java)
        }
    }

}
