/*
 * Clears the left, top, right and bottom compound drawables from the button.
 */
package app.extensions

import androidx.appcompat.widget.AppCompatButton

fun AppCompatButton.removeDrawables() {
    setCompoundDrawables(null, null, null, null)
}
