/*
 * Adds a data-binding "icon" attribute that replaces a button's start compound drawable and keeps
 * its top, end and bottom drawables; a null resource id leaves the button unchanged.
 */
package ui.sections

import android.widget.Button
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter

object ButtonIconBinder {
    @BindingAdapter("icon")
    @JvmStatic
    fun bindIcon(view: Button, @DrawableRes drawableId: Int?) {
        drawableId?.let {
            val drawable = ContextCompat.getDrawable(view.context, it)
            view.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable,
                    view.compoundDrawablesRelative[1], view.compoundDrawablesRelative[2], view.compoundDrawablesRelative[3])
        }
    }
}
