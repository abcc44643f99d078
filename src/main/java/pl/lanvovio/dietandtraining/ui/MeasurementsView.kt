/*
 * Custom layout that shows start, current and goal weights with a unit label, a goal progress bar,
 * and start and goal buttons. Construction inflates the layout, shows the loader with the goal
 * button disabled, and applies XML attributes for the title, start-button visibility, progress
 * drawable and horizontal spread. Callers then use showMeasurements or showPlaceholder, and both
 * of these hide the loader. Callers may update the current weight and progress afterwards, and
 * button clicks go to the listener set through setListener.
 */
package pl.lanvovio.dietandtraining.ui

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import colors.SpreadMode
import databinding.MeasurementsViewBinding
import app.extensions.dpToPx
import app.extensions.hide
import app.extensions.makeVisible
import app.extensions.setMargins2 as setMargins
import app.diet.graphql.LayoutIds
import app.diet.graphql.StyleableIds

class MeasurementsView @JvmOverloads constructor(
 context: Context,
 attributeSet: AttributeSet? = null,
 defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

 /**
  * Although this is lazy, the init block touches it at once, so inflation happens during
  * construction.
  */
 private val binding: MeasurementsViewBinding by lazy {
  DataBindingUtil.inflate<MeasurementsViewBinding>(
   context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, LayoutIds.measurements_view, this, true
  )
 }

 init {
  with(binding) {
   vLoading.makeVisible()
   btnGoal.isEnabled = false
  }

  // Attributes are read only when the view comes from XML, and the click handlers are attached
  // inside this same block.
  attributeSet?.let {
   val attrs = context.obtainStyledAttributes(it, StyleableIds.MeasurementsView, 0, 0)

   val spreadModeDefault = SpreadMode.CENTER

   val titleTextId = attrs.getResourceId(StyleableIds.MeasurementsView_title, -1)
   val isStartButtonVisible = attrs.getBoolean(StyleableIds.MeasurementsView_startButtonVisible, false)
   // A value of -1 means the attribute was not set and falls back to CENTER. A non-negative value
   // is taken as a SpreadMode ordinal, so 0 picks the first declared constant.
   val spreadMode = attrs.getInt(StyleableIds.MeasurementsView_spreadMode, -1).let {
    if (it >= 0) SpreadMode.values()[it] else spreadModeDefault
   }
   val progressDriwableId = attrs.getResourceId(StyleableIds.MeasurementsView_progressDrawable, -1)
   with(binding) {
    tvTitle.text = context.getString(titleTextId)
    btnStart.visibility = if (isStartButtonVisible) View.VISIBLE else View.GONE
    pbWeightGoal.progressDrawable = ContextCompat.getDrawable(context, progressDriwableId)
    // CENTER centers both halves and keeps them 40dp in from the outer edges; SPREAD pins them to
    // start and end with 16dp margins.
    when (spreadMode) {
     SpreadMode.CENTER -> {
      layoutLeft.gravity = Gravity.CENTER_HORIZONTAL
      layoutLeft.setMargins(40.dpToPx(), 0, 0, 0)
      layoutRight.gravity = Gravity.CENTER_HORIZONTAL
      layoutRight.setMargins(0, 0, 40.dpToPx(), 0)
     }
     SpreadMode.SPREAD -> {
      layoutLeft.gravity = Gravity.START
      layoutLeft.setMargins(16.dpToPx(), 0, 0, 0)
      layoutRight.gravity = Gravity.END
      layoutRight.setMargins(0, 0, 16.dpToPx(), 0)
     }
    }

    btnStart.setOnClickListener {
     notifyStartClicked(it)
    }
    btnGoal.setOnClickListener {
     notifyGoalClicked(it)
    }
   }
   // The TypedArray must be recycled once its values have been read.
   attrs.recycle()
  }
 }

 companion object {
  interface MeasurementsListener {
   fun onStartClick()
   fun onGoalClick()
  }
 }

 private var listener: MeasurementsListener? = null

 private fun notifyGoalClicked(v: View) {
  listener?.onGoalClick()
 }

 private fun notifyStartClicked(v: View) {
  listener?.onStartClick()
 }

 fun showMeasurements(weightStart: String, weightCurrent: String, weightGoal: String, weightUnit: String) {
  with(binding) {
   tvWeightStart.text = weightStart
   tvWeightCurrent.text = weightCurrent
   tvWeightGoal.text = weightGoal
   tvUnitStart.text = weightUnit
   tvUnitCurrent.text = weightUnit
   tvUnitGoal.text = weightUnit
  }
  binding.vLoading.hide()
  // Real values enable the goal button, which stays disabled during loading and while placeholders
  // are shown.
  binding.btnGoal.isEnabled = true
 }

 fun showPlaceholder() {
  binding.btnGoal.isEnabled = false
  binding.vLoading.hide()
  binding.tvWeightStart.text = "-"
  binding.tvWeightCurrent.text = "-"
  binding.tvWeightGoal.text = "-"
  binding.tvUnitStart.text = ""
  binding.tvUnitCurrent.text = ""
  binding.tvUnitGoal.text = ""
  binding.pbWeightGoal.hide()
 }

 fun setCurrentWeight(weight: String) {
  binding.tvWeightCurrent.text = weight
 }

 /**
  * Null hides the bar, so a bar hidden by showPlaceholder reappears only when a non-null progress
  * arrives.
  */
 fun setProgress(progress: Int?) {
  if (progress != null) {
   binding.pbWeightGoal.progress = progress
   binding.pbWeightGoal.makeVisible()
  } else {
   binding.pbWeightGoal.hide()
  }
 }

 fun setListener(listener: MeasurementsListener?) {
  this.listener = listener
 }

}
