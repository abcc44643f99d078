/*
 * Adapts EditText text-change and key callbacks to simple lambdas.
 */
package app.extensions

import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.widget.EditText

/**
 * Only the after-change hook forwards anything, and each edit delivers the field's full current
 * text as a String.
 */
fun EditText.addAfterTextChangedListener(afterTextChanged: (String) -> Unit) =
    addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            afterTextChanged(s.toString())
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
    })

fun EditText.setOnEnterListener(listener: () -> Unit) {

    setOnKeyListener { view, keyCode, event ->

        if (event.action == KeyEvent.ACTION_DOWN &&
            keyCode == KeyEvent.KEYCODE_ENTER
        ) {
            // This fires on key down only, so one press calls the listener once rather than on
            // both down and up.
            listener.invoke()
        }
        // Returning false leaves the Enter key unconsumed, so the view's default handling still
        // runs after the listener.
        false
    }
}
