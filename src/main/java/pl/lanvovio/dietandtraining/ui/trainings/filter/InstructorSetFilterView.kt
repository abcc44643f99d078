package pl.lanvovio.dietandtraining.ui.trainings.filter

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import app.extensions.loadImage

/** An instructor option: the photo and the name. */
class InstructorSetFilterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BaseFilterView(context, attrs) {

    private val photo = ImageView(context).also { addView(it) }
    private val name = TextView(context).also { addView(it) }

    fun setText(text: String) {
        name.text = text
    }

    fun setIcon(url: String?) {
        url?.let { photo.loadImage(it) }
    }
}
