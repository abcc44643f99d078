package app.html

import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned

object HtmlTextFormatter {

    fun fromHtml(html: String, flags: Int = Html.FROM_HTML_MODE_LEGACY): Spanned {
        // Returns an empty Spanned without parsing when html is blank.
        return if (!html.isBlank()) {
            Html.fromHtml(html, flags)
        } else {
            SpannableStringBuilder("")
        }
    }
}
