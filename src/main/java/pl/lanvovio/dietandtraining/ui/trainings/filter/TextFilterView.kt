package pl.lanvovio.dietandtraining.ui.trainings.filter

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

/** A filter option shown as its name. */
class TextFilterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BaseFilterView(context, attrs) {

    private val label = TextView(context).also { addView(it) }

    fun setText(text: String) {
        label.text = text
    }
}
