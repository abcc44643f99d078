/*
 * Shows a full-screen loading screen with the progress indicator on and waits for the binding's
 * animation view to play. When that animation starts, a separate 4.5 second eased animator counts
 * a percentage label from 0% to 100%. When the animation view ends, the activity finishes with an
 * OK result. The label animator has its own fixed length, so the activity can finish before or
 * after the label reaches 100%.
 */
package pl.lanvovio.dietandtraining.ui.loading

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.daimajia.easing.Glider
import com.daimajia.easing.Skill
import app.extensions.finishWithOk
import app.mvp.MvpActivity
import app.mvp.MvpView
import pl.lanvovio.dietandtraining.R
import app.databinding.LoadingActivityBinding
import app.systembars.SystemBarsController

class LoadingActivity : MvpActivity<MvpView>() {

    companion object {
        fun newIntent(context: Context): Intent {
            return Intent(context, LoadingActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: LoadingActivityBinding = DataBindingUtil.setContentView(this, R.layout.activity_loading)
        SystemBarsController.enableFullscreenWithSystemBars(this)
        setProgressVisible(true)
        attachAnimationListener(binding)
    }

    private fun attachAnimationListener(binding: LoadingActivityBinding) {
        binding.animationView.addAnimatorListener(LoadingAnimationListener(binding, this))
    }

    /**
     * Nested rather than inner, so it reaches the activity and binding only through the two
     * references passed in.
     */
    class LoadingAnimationListener(
        private val binding: LoadingActivityBinding,
        private val activity: LoadingActivity
    ) : Animator.AnimatorListener {
        override fun onAnimationCancel(animation: Animator) {
        }

        /**
         * Finishes whatever the percentage label shows at that moment.
         */
        override fun onAnimationEnd(animation: Animator) {
            activity.finishWithOk()
        }

        override fun onAnimationRepeat(animation: Animator) {
        }

        /**
         * Each start of the animation view builds and starts a new label animator. Glider wraps it
         * with cubic ease-in-out over the same 4500 ms, so the percentage moves slowly near 0% and
         * 100% and fastest in the middle.
         */
        override fun onAnimationStart(animation: Animator) {
            val progressAnimator = ValueAnimator.ofFloat(0.0f, 1.0f)
            val duration: Long = 4500
            progressAnimator.duration = duration
            progressAnimator.addUpdateListener { updateProgressText(binding, it) }
            val animatorSet = AnimatorSet()
            animatorSet.playTogether(Glider.glide(Skill.CubicEaseInOut, duration.toFloat(), progressAnimator))
            animatorSet.start()
        }

        @SuppressLint("SetTextI18n")
        private fun updateProgressText(binding: LoadingActivityBinding, it: ValueAnimator) {
            // The value is truncated, not rounded: 0.456 becomes 45.6, then 45, shown as "45%".
            // The final value 1.0 shows "100%".
            binding.progressText.text = ((it.animatedValue as Float * 100).toInt().toString() + "%")
        }
    }

}
