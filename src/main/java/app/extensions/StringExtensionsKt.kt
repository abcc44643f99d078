/*
 * String helpers for URL trimming, number parsing with either decimal separator, Editable
 * conversion and whole-string clickable spans.
 */
package app.extensions

import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import logging.DebugLog
import java.net.URI
import java.net.URISyntaxException

fun String.toPathAndQuery(): String {
    val uri: URI
    try {
        uri = URI(this)
    } catch (e: URISyntaxException) {
        DebugLog.logException(e)
        return ""
    }
    var endpoint = uri.path

    if (!uri.query.isNullOrEmpty()) endpoint = "$endpoint?${uri.query}"
    if (!uri.fragment.isNullOrEmpty()) endpoint = "$endpoint#${uri.fragment}"

    return endpoint
}

/**
 * Tries the text as is, then with its decimal separators swapped. For example, "3,5" fails first
 * and parses as 3.5 once the comma becomes a dot. Returns null when no form parses.
 */
fun String.toLocalizedDouble(): Double? = this.toDoubleOrNull() ?: this.replace(',', '.').toDoubleOrNull()
?: this.replace('.', ',').toDoubleOrNull()

fun String.toEditable(): Editable = Editable.Factory.getInstance().newEditable(this)

fun String.makeClickableText(
    linkTextColor: Int,
    linkTextUnderline: Boolean = false,
    linkTextBold: Boolean = false,
    onClickAction: (() -> Unit)? = null,
): SpannableString {
    val text = this
    val linkCoverage = SpannableString(text)
    // One span covers the whole text, so any tap on it calls onClickAction, and the paint settings
    // give it the link color, underline and bold. Taps reach the span only when the TextView has a
    // link movement method.
    linkCoverage.setSpan(object : ClickableSpan() {

        override fun onClick(view: View) = onClickAction?.invoke() ?: Unit

        override fun updateDrawState(ds: TextPaint) {
            ds.color = linkTextColor
            ds.isUnderlineText = linkTextUnderline
            ds.isFakeBoldText = linkTextBold
        }
    }, 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

    return linkCoverage
}
