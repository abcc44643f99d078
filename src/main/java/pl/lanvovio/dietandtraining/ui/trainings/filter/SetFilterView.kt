package pl.lanvovio.dietandtraining.ui.trainings.filter

import android.content.Context
import android.util.AttributeSet

/** A filter option that stands for a set of values, such as a range of workout lengths. */
class SetFilterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BaseFilterView(context, attrs)
