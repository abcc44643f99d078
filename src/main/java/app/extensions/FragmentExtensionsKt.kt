/*
 * Hides or shows the soft keyboard from a fragment, and does nothing when there is no context or
 * no focused view.
 */
package app.extensions

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment

fun Fragment.hideKeyboard() {
    // With no focused view in the activity there is no window token to hide against, so the
    // function returns early.
    val windowToken = activity?.currentFocus?.windowToken ?: return
    val inputMethodManager = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    inputMethodManager?.hideSoftInputFromWindow(windowToken, 0)
    activity?.currentFocus?.clearFocus()
}

fun Fragment.showKeyboard(view: View) {
    val inputMethodManager = (context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
            ?: return
    // The keyboard is requested only if the view actually took focus; SHOW_IMPLICIT marks the
    // request as not made explicitly by the user.
    if (view.requestFocus()) inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
}
