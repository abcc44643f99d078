/*
 * Turns a hex color string into an Android color int. A missing '#' is added first, the short
 * "#rgb" form is expanded, and Color.parseColor parses the result. An optional alpha from 0 to 1
 * then replaces the color's alpha byte.
 */
@file:JvmName("ColorParser")

package colors

import android.graphics.Color
import androidx.core.graphics.ColorUtils
import kotlin.text.Regex

fun String.parseColor(alpha: Float? = null): Int {
    val hexNormalized = this
        .ensureHash()
        .normalizeHex()

    val color = Color.parseColor(hexNormalized)
    return alpha?.let {
        // For example, 0.5 times 255 is 127.5, which toInt truncates to 127.
        val alphaInt = (alpha * 255).toInt()

        ColorUtils.setAlphaComponent(color, alphaInt)
    } ?: color
}

private fun String.ensureHash(): String {
    // An empty string makes first() throw NoSuchElementException.
    val firstSymbol = first()

    return if (firstSymbol != '#') "#$this" else this
}

// Expands the short "#rgb" form to "#rrggbb"; unsupported lengths fall back to black.
private fun String.normalizeHex(): String =
    when (this.length) {
        // For example, "#f0a" becomes "#ff00aa".
        4 -> {
            Regex("#([0-9a-fA-F])([0-9a-fA-F])([0-9a-fA-F])")
                .replace(this, "#$1$1$2$2$3$3")
        }
        7, 9 -> this
        else -> "#000000"
    }
