/*
 * Helpers for Material text fields: an editor-action hook, an end-icon margin set through
 * reflection, and box stroke colors that are either fixed across states or chosen by whether the
 * field has a value.
 */
package app.extensions

import android.content.res.ColorStateList
import android.view.KeyEvent
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import com.google.android.material.internal.CheckableImageButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import app.diet.graphql.AvatarResIds

/**
 * Fires when the editor action matches imeAction or when a hardware Enter key goes down. The event
 * may be null for soft-keyboard actions, hence the safe call. Returning true consumes the event;
 * false passes it on.
 */
fun TextInputEditText.setOnDoneAction(imeAction: Int, listener: () -> Unit) =
    setOnEditorActionListener { view, actionId, event ->
        if (imeAction == actionId ||
            event?.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_ENTER
        ) {
            listener.invoke()
            true
        } else false
    }

fun TextInputLayout.setEndIconPadding(padding: Float) {
    try {
        // getDeclaredField searches only the exact runtime class. On a subclass, or if the private
        // field is absent, the exception is swallowed below and nothing changes.
        val field = javaClass.getDeclaredField("endIconView")
        field.isAccessible = true

        val checkableImageButton = field.get(this) as CheckableImageButton
        // padding is taken in dp, converted to whole pixels and applied as the icon's right
        // margin.
        checkableImageButton.context.dpToPx(padding).toInt().let {
            checkableImageButton.setMargins2(0, 0, it, 0)
        }

        field[this] = checkableImageButton
        invalidate()
    } catch (ignored: NoSuchFieldException) {
    } catch (ignored: IllegalAccessException) {
    } catch (ignored: IllegalArgumentException) {
    }
}

/**
 * One color for the focused, hovered and enabled states and the empty fallback, so the stroke
 * never changes with state. The empty set must come last because the first matching state set
 * wins.
 */
fun TextInputLayout.setBoxStrokeColorForAllStates(@ColorInt color: Int) {
    setBoxStrokeColorStateList(ColorStateList(
        arrayOf(
            intArrayOf(android.R.attr.state_focused),
            intArrayOf(android.R.attr.state_hovered),
            intArrayOf(android.R.attr.state_enabled),
            intArrayOf()
        ),
        intArrayOf(color, color, color, color)
    ))
}

fun TextInputLayout.setStrokeColorByState(
    hasValue: Boolean,
    @ColorRes activeColor: Int = AvatarResIds.strokeActive,
    @ColorRes defaultColor: Int = AvatarResIds.strokeDefault,
) {
    // Uses defaultColor when the field has no value and activeColor otherwise; both are color
    // resource ids.
    setBoxStrokeColorForAllStates(context.resources.getColor(if (!hasValue) defaultColor else activeColor))
}
