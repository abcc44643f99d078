/*
 * Wraps a start button, a reset button and a stroke view in one ConstraintLayout, reaching the
 * inflated children through a single binding. Clicks go to an optional Listener, while the owner
 * sets the state through the show, hide and set methods. The stroke animation loops by reposting
 * itself 500 ms after each end, tagged with this view as the token. cancelAnimation clears the
 * running animation and removes any queued restart.
 */
package pl.lanvovio.dietandtraining.ui.trainings.program.plan.workout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import androidx.annotation.DrawableRes
import androidx.core.os.HandlerCompat
import androidx.constraintlayout.widget.ConstraintLayout
import databinding.WorkoutButtonsBinding
import app.extensions.hide
import app.extensions.makeVisible

class WorkoutButtons @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0) :
    ConstraintLayout(context, attributeSet, defStyleAttr, defStyleRes) {

    /**
     * Receives the two button clicks; nothing is called while listener is null.
     */
    interface Listener {
        fun onStart()

        fun onReset()
    }

    var listener: Listener? = null

    private val binding: WorkoutButtonsBinding

    init {
        // Lets children draw into this layout's padding area instead of being clipped at it.
        clipToPadding = false
        binding = WorkoutButtonsBinding.inflate(LayoutInflater.from(context), this, true)
        binding.btnStart.setOnClickListener { onStartClicked(it) }
        binding.btnReset.setOnClickListener { onResetClicked(it) }
    }

    /**
     * With no listener the elvis yields Unit, so the click is ignored.
     */
    private fun onStartClicked(view: View) = listener?.onStart() ?: Unit

    private fun onResetClicked(view: View) = listener?.onReset() ?: Unit

    fun hideResetButton() {
        binding.btnReset.hide()
    }

    fun hideButtonStroke() {
        cancelAnimation()
        binding.viewButtonStroke.hide()
    }

    fun setStartButton(text: String, enabled: Boolean, progress: Int) {
        binding.btnStart.isEnabled = enabled
        binding.btnStart.text = text
        binding.btnStart.animateToProgress(progress, false)
    }

    fun showResetButton() {
        binding.btnReset.makeVisible()
    }

    fun showButtonStroke() {
        binding.viewButtonStroke.makeVisible()
    }

    /**
     * Loops the given animation on the stroke view until cancelAnimation runs; cancelling first
     * drops a running animation and any restart still queued from an earlier call.
     */
    fun startStrokeAnimation(animation: Animation) {
        cancelAnimation()
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) = Unit

            override fun onAnimationStart(animation: Animation?) = Unit

            override fun onAnimationEnd(animation: Animation?) {
                // Restart the stroke animation after a short pause
                // Posted under this view's token, so cancelling drops only this restart.
                handler?.let { HandlerCompat.postDelayed(it, { binding.viewButtonStroke.startAnimation(animation) }, this@WorkoutButtons, 500) }
            }
        })
        binding.viewButtonStroke.startAnimation(animation)
    }

    fun cancelAnimation() {
        // Clearing a running animation ends it, and its listener posts the 500 ms restart, so the
        // pending restart is dropped after the clear.
        binding.viewButtonStroke.clearAnimation()
        handler?.removeCallbacksAndMessages(this)
    }

    /**
     * A null resource clears the button's style rather than keeping the previous drawable.
     */
    fun setStartButtonDrawable(@DrawableRes drawableRes: Int?) {
        drawableRes?.let {
            binding.btnStart.setDrawable(drawableRes)
        } ?: binding.btnStart.clearStyle()
    }

    /**
     * A null resource removes the icon by setting it to null.
     */
    fun setStartButtonIcon(@DrawableRes iconRes: Int?) {
        iconRes?.let {
            binding.btnStart.setIconResource(iconRes)
        } ?: binding.btnStart.run { icon = null }
    }
}
