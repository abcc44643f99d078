/*
 * Vertical compound field that inflates an input, a title, an icon and an error label into itself
 * and configures them from XML attributes. Init inflates the binding before applying attributes,
 * because attribute handling writes into the bound views. setError reveals the label and fades it
 * in; hideError fades it out, then clears and hides it. getEditText exposes the input so callers
 * can read it or attach listeners.
 */
package pl.lanvovio.dietandtraining.ui.components

import android.content.Context
import android.text.InputType
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import androidx.core.content.res.ResourcesCompat
import databinding.ErrorEditTextCalendarBinding
import app.extensions.hide
import app.extensions.makeVisible
import app.diet.graphql.DatePatterns
import app.diet.graphql.DrawableIds
import app.diet.graphql.StyleableIds

class ErrorEditTextCalendar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        LinearLayout(context, attrs, defStyleAttr) {


    /**
     * Assigned during init, so once construction finishes the safe calls and the non-null
     * assertion in getEditText find it in place.
     */
    private var binding: ErrorEditTextCalendarBinding? = null

    init {
        orientation = VERTICAL
        binding = ErrorEditTextCalendarBinding.inflate(LayoutInflater.from(context), this, true)
        if (attrs != null) {
            applyAttributes(attrs)
        }
    }

    /**
     * Passing null leaves the label visible but empty.
     */
    fun setError(error: String?) {
        binding?.apply {
            errorText.makeVisible()
            errorText.text = error
            errorText.animate().alpha(1f).start()
        }
    }

    private fun clearErrorText() {
        binding?.errorText?.text = ""
        binding?.errorText?.hide()
    }

    fun hideError() {
        // The label is cleared and hidden only when the fade-out ends, so it keeps its text and
        // space while the animation runs.
        binding?.errorText?.animate()?.alpha(0f)?.withEndAction {
            clearErrorText()
        }?.start()
    }

    fun getEditText(): EditText = binding!!.etInput

    private fun applyAttributes(attrs: AttributeSet) {
        // Read all properties from the xml layout
        val typedArray = context.theme.obtainStyledAttributes(
                attrs,
                StyleableIds.ErrorEditText,
                0,
                0
        )
        try {
            val hint = typedArray.getString(StyleableIds.ErrorEditText_hint)
            val title = typedArray.getString(StyleableIds.ErrorEditText_title)
            // Defaults: focusable, input type TYPE_NULL, icon shown, and the calendar drawable
            // used as that icon.
            val isFocusable = typedArray.getBoolean(StyleableIds.ErrorEditText_focusable, true)
            val inputType = typedArray.getInt(StyleableIds.ErrorEditText_inputType, InputType.TYPE_NULL)
            val hasIcon = typedArray.getBoolean(StyleableIds.ErrorEditText_hasIcon, true)
            val hasDefaultIcon = typedArray.getBoolean(StyleableIds.ErrorEditText_hasDefaultIcon, true)

            // The default drawable is applied only when the icon is shown; with hasDefaultIcon
            // false, the visible icon keeps its current image.
            if (hasIcon) {
                binding?.icon?.makeVisible()
                if (hasDefaultIcon) setDefaultIcon()
            }
            binding?.apply {
                this.title.apply {
                    text = title
                    // A null or empty title sets the view to GONE, so it takes no space.
                    visibility = if (TextUtils.isEmpty(title)) View.GONE else View.VISIBLE
                }
                etInput.apply {
                    typeface = ResourcesCompat.getFont(context, DatePatterns.defaultFont())
                    setInputType(inputType)
                    setHint(hint)
                    // Both flags follow the same attribute, so touch focus and regular focus are
                    // enabled or disabled together.
                    this.isFocusable = isFocusable
                    this.isFocusableInTouchMode = isFocusable
                }
            }
        } finally {
            // Recycling in finally releases the TypedArray even when a read or view update throws.
            typedArray.recycle()
        }
    }

    private fun setDefaultIcon() {
        binding?.icon?.setImageResource(DrawableIds.ic_calendar_primary)
    }

}
