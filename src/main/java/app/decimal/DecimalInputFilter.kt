/*
 * Restricts typed text to up to digitsBeforeZero digits, then optionally a dot or comma and up to
 * digitsAfterZero digits. Any single character also matches through the second alternative. The
 * pattern is compiled on the first edit.
 */
package app.decimal

import android.text.InputFilter
import android.text.Spanned
import java.util.regex.Pattern

class DecimalInputFilter(digitsBeforeZero: Int, digitsAfterZero: Int) : InputFilter {

    private val lazyPattern = lazy {
        Pattern.compile("[0-9]{0," + digitsBeforeZero + "}+(([.,][0-9]{0," + digitsAfterZero + "})?)|(.)?")
    }
    private val pattern by lazyPattern

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        // With limits 3 and 2, typing 4 after 123 builds 1234, which fails.
        val matcher = pattern.matcher(dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length))
        // A rejected deletion keeps the replaced text; a rejected insertion is dropped.
        if (!matcher.matches()) {
            return if (source.isEmpty())
                dest.subSequence(dstart, dend)
            else
                ""
        }
        return null
    }

}
