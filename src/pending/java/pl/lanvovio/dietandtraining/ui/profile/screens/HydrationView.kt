/*
 * Shows a hydration card: it inflates its data-binding layout into itself and shows a loading view
 * until bindData fills in the current amount, the goal and the container labels, then hides it.
 * bindData must run before updateProgress, because updateProgress reads the goal back from the
 * stats that bindData stores through setStats.
 */
package pl.lanvovio.dietandtraining.ui.profile.screens

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import pl.lanvovio.dietandtraining.R
import base.BaseHydrationView
import databinding.ViewHydrationBinding
import units.HydrationUnit
import utils.ViewUtils

class HydrationView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseHydrationView(context, attributeSet, defStyleAttr) {

    /**
     * Inflated lazily with attachToRoot true, so the layout becomes this view's child on first
     * access, which happens in init.
     */
    private val binding: ViewHydrationBinding by lazy {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        DataBindingUtil.inflate(inflater, R.layout.view_hydration, this, true)
    }

    init {
        ViewUtils.visible(binding.vLoading)
        binding.btnHydrationAction.setOnClickListener {
            viewListener?.onHydrationActionClicked()
        }
    }

    @SuppressLint("SetTextI18n")
    fun bindData(quantity: Int, goal: Int, unit: HydrationUnit) {
        val unitString = getUnitLabel(unit)
        val hydrationStats = createStats(goal, unit, unitString)

        binding.apply {
            tvCurrentAmount.text = "$quantity"
            tvCurrentUnit.text = unitString
            tvGoalAmount.text = "$goal"
            tvGoalUnit.text = unitString
            tvLessAmount.text = context.getString(R.string.tv_hydration_container_pattern, hydrationStats.lessAmount, unitString)
            tvLessAmount.requestLayout()
            tvHideAmount.text = context.getString(R.string.tv_hydration_container_pattern, hydrationStats.hideAmount, unitString)
            tvHideAmount.requestLayout()
            // Shown only once the goal is reached: with a goal of 2000, a quantity of 2000 shows
            // it and 1999 hides it.
            hydrationListener.visibility = if (quantity >= goal) View.VISIBLE else View.GONE
            setHydrationView(this@HydrationView)
            setStats(hydrationStats)
        }
        ViewUtils.gone(binding.vLoading)
    }

    fun updateProgress(currentQuantity: Int, currentPercentage: Float, progress: Float) {
        binding.apply {
            tvCurrentAmount.text = "$currentQuantity"
            // Progress arrives as a fraction and is scaled to a whole percent, truncating: 0.456
            // gives 45.
            hydrationProgress.setProgressCompat((progress * 100).toInt(), true)
            // getStats()!! throws if bindData has not yet stored the stats.
            hydrationListener.visibility = if (currentQuantity >= getStats()!!.goal) View.VISIBLE else View.GONE
        }
    }
}
