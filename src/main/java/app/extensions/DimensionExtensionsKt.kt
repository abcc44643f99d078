/*
 * Converts dp to pixels using the system display metrics and truncates the result, so 10 dp at
 * density 2.75 gives 27.
 */
package app.extensions

import android.content.res.Resources
import android.util.TypedValue

fun Number.toPx(): Int =
    TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        toFloat(),
        Resources.getSystem().displayMetrics
    ).toInt()
