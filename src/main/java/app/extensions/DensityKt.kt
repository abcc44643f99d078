/*
 * Converts dp to pixels from the display density, using system metrics when the receiver is null;
 * for example, 10dp at 480 dpi is 10 × 480/160 = 30px.
 */
package app.extensions

import android.content.Context
import android.content.res.Resources
import android.util.DisplayMetrics

fun Context?.dpToPx(dp: Float): Float {
    val metrics: DisplayMetrics? = this?.resources?.displayMetrics ?: Resources.getSystem().displayMetrics
    val pixels = dp * (metrics!!.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)
    return pixels
}
