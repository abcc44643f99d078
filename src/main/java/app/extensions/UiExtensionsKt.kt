package app.extensions

import android.app.Activity
import android.graphics.Typeface
import android.os.Build
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.TypefaceSpan
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.FontRes
import androidx.annotation.StringRes
import androidx.core.content.res.ResourcesCompat
import pl.lanvovio.dietandtraining.R

/**
 * Call right after finish(): the closing activity slides away with the app's close animation.
 */
fun Activity.applyFinishTransition() {
    overridePendingTransition(R.anim.activity_close_enter, R.anim.activity_close_exit)
}

fun hideSoftKeyboard(view: View) = view.hideKeyboard()

/**
 * The whole string in one colour.
 */
fun String.toSpannableString(@ColorInt color: Int): SpannableString =
    SpannableString(this).apply {
        setSpan(ForegroundColorSpan(color), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

/**
 * Shows the text of [textRes] with its part [accentRes] in the font [fontRes] (bold where the
 * font cannot be set on a span). Text without that part is shown plain.
 */
fun TextView.setBoldedText(@StringRes textRes: Int, @StringRes accentRes: Int, @FontRes fontRes: Int) {
    val text = context.getString(textRes)
    val accent = context.getString(accentRes)
    val start = text.indexOf(accent)
    if (accent.isEmpty() || start < 0) {
        setText(text)
        return
    }
    val typeface = runCatching { ResourcesCompat.getFont(context, fontRes) }.getOrNull()
    val span = if (typeface != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        TypefaceSpan(typeface)
    } else {
        StyleSpan(Typeface.BOLD)
    }
    setText(SpannableString(text).apply {
        setSpan(span, start, start + accent.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    })
}

/**
 * Runs [action] once, when the transition ends.
 */
fun androidx.transition.Transition.doOnEnd(action: (androidx.transition.Transition) -> Unit) {
    addListener(object : androidx.transition.TransitionListenerAdapter() {
        override fun onTransitionEnd(transition: androidx.transition.Transition) {
            transition.removeListener(this)
            action(transition)
        }
    })
}
