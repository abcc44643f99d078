/*
 * Builds a clickable stats card whose title, icon, optional subtitle, value text and optional
 * value font come from XML attributes read once at construction. The first read of binding, made
 * in init, inflates the stats layout into this view. Card taps are passed to listener. When no
 * attribute set is given, init leaves binding untouched, so nothing is inflated there.
 */
package pl.lanvovio.dietandtraining.ui.profile.screens.profile.components.community

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import app.databinding.ItemStatsBinding
import app.diet.graphql.LayoutIds
import app.diet.graphql.StyleableIds
import app.extensions.hide
import app.extensions.makeVisible

class CommunityView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    var listener: Listener? = null
    /**
     * Lazy, so the layout is inflated and attached to this view (attachToRoot true) only when
     * first read.
     */
    private val binding: ItemStatsBinding by lazy {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        DataBindingUtil.inflate(inflater, LayoutIds.ITEM_STATS, this, true)
    }

    private fun onButtonClicked(v: View) {
        listener?.onActionClicked()
    }

    init {
        if (attributeSet != null) {
            val a =
                context.obtainStyledAttributes(attributeSet, StyleableIds.COMMUNITY_VIEW, 0, 0)
            // -1 is the default returned when an attribute is absent; subtitle and valueFont test
            // for it to choose their branches.
            val title = a.getResourceId(StyleableIds.TITLE, -1)
            val icon = a.getResourceId(StyleableIds.ICON, -1)
            val subtitle = a.getResourceId(StyleableIds.SUBTITLE, -1)
            val value = a.getResourceId(StyleableIds.VALUE, -1)
            val valueFont = a.getResourceId(StyleableIds.VALUE_FONT, -1)

            with(binding) {
                titleText.text = context.getString(title)
                imageView.setImageDrawable(ContextCompat.getDrawable(context, icon))
                with(subtitleText) {
                    // A missing subtitle hides the text view instead of leaving an empty line.
                    if (subtitle != -1) {
                        text = context.getString(subtitle)
                        makeVisible()
                    } else {
                        hide()
                    }
                }
                valueText.text = context.getString(value)
                if (valueFont != -1) {
                    valueText.typeface = ResourcesCompat.getFont(context, valueFont)
                }
                cardView.setOnClickListener(::onButtonClicked)
            }
            // Comes after every getResourceId read, since a recycled TypedArray must not be read
            // again.
            a.recycle()
        }
    }

    /**
     * Declared inside the companion, so outside code refers to it as
     * CommunityView.Companion.Listener or by import.
     */
    companion object {
        interface Listener {
            fun onActionClicked()
        }
    }
}
