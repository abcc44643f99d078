package programs.filter

import android.widget.TextView
import androidx.annotation.DrawableRes
import programs.filter.model.ButtonState
import programs.filter.model.FilterId

/** A filter option's button; the view is rebound when the screen's views are rebuilt. */
class FilterButton(var view: TextView?, var status: ButtonState)

class FilterButtonGroups(
    val extraButtons: Map<FilterId, FilterButton>,
    val difficultyButtons: Map<FilterId, FilterButton>,
    val levelButtons: Map<FilterId, FilterButton>,
    val durationButtons: Map<FilterId, FilterButton>
) {
    /** Every button of every group. */
    val extractButtons: List<FilterButton>
        get() = extraButtons.values + difficultyButtons.values + levelButtons.values + durationButtons.values
}

private const val UNAVAILABLE_ALPHA = 0.4f

fun TextView.enable() {
    isEnabled = true
}

fun TextView.disable() {
    isEnabled = false
}

fun TextView.activate() {
    isActivated = true
}

fun TextView.deactivate() {
    isActivated = false
}

/** Redraws the button for its enabled and activated state; a chosen button stays opaque. */
fun TextView.restyle() {
    alpha = if (isEnabled || isActivated) 1f else UNAVAILABLE_ALPHA
    refreshDrawableState()
}

fun TextView.setIcon(@DrawableRes icon: Int) {
    setCompoundDrawablesRelativeWithIntrinsicBounds(0, icon, 0, 0)
}
