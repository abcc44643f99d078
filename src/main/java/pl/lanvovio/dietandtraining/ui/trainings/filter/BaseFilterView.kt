package pl.lanvovio.dietandtraining.ui.trainings.filter

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** A filter option: enabled while programs offer it, selected while it is chosen. */
abstract class BaseFilterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    fun enable() {
        isEnabled = true
    }

    fun disable() {
        isEnabled = false
    }

    fun select() {
        isSelected = true
    }

    fun deselect() {
        isSelected = false
    }

    /** A chosen option stays opaque even when no program offers it any more. */
    fun refreshStyle() {
        alpha = if (isEnabled || isSelected) 1f else UNAVAILABLE_ALPHA
        refreshDrawableState()
    }

    private companion object {
        const val UNAVAILABLE_ALPHA = 0.4f
    }
}
