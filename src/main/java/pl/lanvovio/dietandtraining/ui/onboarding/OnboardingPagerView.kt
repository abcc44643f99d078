/*
 * Shows onboarding progress as a row of ProgressBar children, one per step, where a value of 100
 * marks a step as done. setPageCount rebuilds the row when the step count changes. selectItems
 * then fills the first N bars and empties the rest, either at once or one bar after another.
 */
package pl.lanvovio.dietandtraining.ui.onboarding

import android.animation.LayoutTransition
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.LinearLayout
import android.widget.ProgressBar
import kotlinx.coroutines.delay
import pl.lanvovio.dietandtraining.R

class OnboardingPagerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {
    /**
     * Holds the count from the last successful selectItems call and is used to choose the walking
     * direction for the next animated change.
     */
    private var selectedItemsCount: Int = 0

    companion object {
        private const val SELECT_ANIMATION_DURATION = 300L
    }

    init {
        orientation = HORIZONTAL
        // Animates bars as setPageCount removes and adds them.
        setLayoutTransition(LayoutTransition())
        gravity = Gravity.CENTER
    }

    suspend fun selectItems(itemsCount: Int, animate: Boolean) {
        // A count larger than the number of bars is ignored, and selectedItemsCount keeps its old
        // value.
        if (itemsCount > childCount) {
            return
        }

        if (animate) {
            // Only bars that must change are animated, one at a time with a 300 ms pause after
            // each. With five bars going from 3 to 1, the walk goes 4 to 0: bars 4 and 3 are
            // already empty, bars 2 and 1 drain, bar 0 stays, and the whole change takes 600 ms.
            for (childIndex in 0 until childCount) {
                // when fewer items get selected, walk the items from the last one
                val item = if (selectedItemsCount > itemsCount) {
                    childCount - 1 - childIndex
                } else {
                    childIndex
                }

                val progressBar = getChildAt(item) as ProgressBar
                val fromProgress: Int
                val toProgress: Int
                if (item < itemsCount && progressBar.progress < 100) {
                    fromProgress = progressBar.progress
                    toProgress = 100
                } else if (item >= itemsCount && progressBar.progress > 0) {
                    fromProgress = progressBar.progress
                    toProgress = 0
                } else {
                    continue
                }
                val progressAnimation = ProgressAnimation(progressBar, fromProgress, toProgress)
                progressAnimation.duration = SELECT_ANIMATION_DURATION
                progressBar.startAnimation(progressAnimation)
                delay(SELECT_ANIMATION_DURATION)
            }
        } else {
            for (childIndex in 0 until childCount) {
                (getChildAt(childIndex) as ProgressBar).progress = if (childIndex < itemsCount) {
                    100
                } else {
                    0
                }
            }
        }
        selectedItemsCount = itemsCount
    }

    fun setPageCount(count: Int) {
        // An equal count returns early so that the existing bars keep their progress; otherwise
        // new bars start from the layout's default progress.
        if (childCount == count) return
        val inflater = LayoutInflater.from(context)
        this.removeAllViews()
        for (i in 0 until count) {
            this.addView(inflater.inflate(R.layout.view_pager_item2, this, false))
        }
    }

    class ProgressAnimation(private val progressBar: ProgressBar, private val fromProgress: Int, private val toProgress: Int) : Animation() {
        override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
            super.applyTransformation(interpolatedTime, t)
            // Interpolates linearly between the two values. For example, going from 100 to 0 at
            // time 0.25 gives 75.
            val value = fromProgress + (toProgress - fromProgress) * interpolatedTime
            progressBar.progress = value.toInt()
        }
    }
}
