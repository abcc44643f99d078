/*
 * Text watcher that re-checks the field against an email pattern after each edit and caches both
 * the result and the current text for callers.
 */
package app.widgets

import android.text.Editable
import android.text.TextWatcher
import java.util.regex.Pattern

class EmailInputWatcher : TextWatcher {

    companion object {
        private val EMAIL_PATTERN: Pattern = Pattern.compile(
            "[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}\\@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+"
        )

        /**
         * Null gives false, and matches() needs the whole input to fit the pattern, so a leading
         * or trailing space fails.
         */
        fun isValidEmail(email: CharSequence?): Boolean {
            return email != null && EMAIL_PATTERN.matcher(email).matches()
        }
    }

    /**
     * Stays false until the first edit reaches afterTextChanged.
     */
    var isValid: Boolean = false
        private set

    var text: String = ""
        private set

    override fun afterTextChanged(editableText: Editable) {
        isValid = isValidEmail(editableText)
        text = editableText.toString()
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) = Unit

}
