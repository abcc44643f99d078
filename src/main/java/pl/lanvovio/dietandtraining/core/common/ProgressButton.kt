/*
 * A Material button whose background drawable level shows a progress value from 0 to 100, with
 * optional animation. Progress maps to the drawable level by a factor of 100, so full progress is
 * level 10000. The progress property reads the value back from that level, and its setter jumps
 * without animating. setDrawable and clearStyle add or remove an end icon along with its padding.
 */
package pl.lanvovio.dietandtraining.core.common

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import app.extensions.dpToPx
import app.extensions.removeDrawables
import com.google.android.material.button.MaterialButton
import androidx.interpolator.view.animation.FastOutSlowInInterpolator

@Suppress("unused")
class ProgressButton : MaterialButton {

    private var runningAnimator: ValueAnimator? = null

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        resetLevel()
    }

    private fun resetLevel() {
        // Mutating the drawable keeps level changes from reaching other views that share the same
        // drawable state.
        val button = background.mutate()
        button.level = 0
        drawableStateChanged()
    }

    var progress : Int
        get() {
            // Integer division truncates, so level 5050 gives 50. During an animation this returns
            // an intermediate value.
            return background?.level?.div(100) ?: 0
        }
        set(value) = animateToProgress(value, false)

    fun clearStyle() {
        setPadding(0, 0, 0, 0)
        removeDrawables()
    }

    fun animateToProgress(targetValue: Int, animated: Boolean) {
        // Clamps the value to 0..100, so 150 becomes 100 and -5 becomes 0.
        val progress = 0.coerceAtLeast(targetValue.coerceAtMost(100))
        val button = background.mutate()

        // Cancelling first stops an older animation from overwriting the new level on its
        // remaining frames.
        runningAnimator?.cancel()

        if (animated) {
            val animator = ValueAnimator.ofInt(button.level, progress * 100)
            animator.duration = 300
            animator.interpolator = FastOutSlowInInterpolator()
            animator.addUpdateListener { applyAnimatedLevel(button, it) }
            runningAnimator = animator
            animator.start()
        }
        else {
            button.level = progress * 100
        }
    }

    private fun applyAnimatedLevel(drawable: Drawable, animation: ValueAnimator) {
        drawable.level = animation.animatedValue as Int
    }

    fun setDrawable(resId: Int) {
        setPadding(44.dpToPx(), 0, 10.dpToPx(), 0)
        setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context, resId), null)
    }

}
