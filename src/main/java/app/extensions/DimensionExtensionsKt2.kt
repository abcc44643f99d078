/*
 * Converts between pixels and dp using the system display density, truncating toward zero; at
 * density 2, 3.pxToDp() gives 1.
 */
package app.extensions

import android.content.res.Resources

fun Int.pxToDp(): Int {
    val metrics = Resources.getSystem().displayMetrics
    return (this / metrics.density).toInt()
}

fun Int.dpToPx(): Int {
    val metrics = Resources.getSystem().displayMetrics
    return (this * metrics.density).toInt()
}
