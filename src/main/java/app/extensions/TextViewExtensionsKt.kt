/*
 * TextView helpers that set text together with visibility, add clickable or strikethrough spans,
 * and apply style or color resources.
 */
package app.extensions

import android.text.Spanned
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StrikethroughSpan
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.StyleRes

/**
 * Always makes the view visible, even if setTextOrInvisible or setTextOrHide hid it earlier.
 */
fun TextView.setTextRes(textRes: Int) {
    setText(textRes)
    visibility = View.VISIBLE
}

/**
 * Null or empty text hides the view but keeps its space (INVISIBLE), whereas setTextOrHide uses
 * GONE so the layout collapses.
 */
fun TextView.setTextOrInvisible(text: CharSequence?) {
    setText(text)
    visibility = if (text.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
}

fun TextView.setTextOrHide(text: CharSequence?) {
    setText(text)
    visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
}

/**
 * Only the first occurrence of textAccent becomes clickable. The link movement method is set so
 * that taps reach the span.
 */
fun TextView.setClickableAccent(text: String, textAccent: String, callback: () -> Unit) {
    val start = text.indexOf(textAccent)

    val spanTop = object : ClickableSpan() {
        override fun onClick(widget: View) = callback()
    }

    val ss = SpannableString(text)
    ss.setSpan(spanTop, start, start + textAccent.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    movementMethod = LinkMovementMethod.getInstance()

    setText(ss)
}

fun TextView.setStrikethroughText(text: String) {
    val ss = SpannableString(text)
    ss.setSpan(StrikethroughSpan(), 0, text.length, 0)
    setText(ss)
}

fun TextView.setTextAppearanceRes(@StyleRes style: Int) = setTextAppearance(style)

/**
 * colorRes is a resource id, resolved against the view's context through ContextCompat.
 */
fun TextView.setTextColorRes(@ColorRes colorRes: Int) =
    setTextColor(context.getColorCompat(colorRes))
