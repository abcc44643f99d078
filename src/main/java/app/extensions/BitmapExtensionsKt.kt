/*
 * Center-crops a bitmap to a square whose side is its shorter dimension; for example, 400x300
 * starts at x=50 and keeps a 300x300 area.
 */
package app.extensions

import android.graphics.Bitmap

fun Bitmap.cropToSquare(): Bitmap {
    return if (width >= height) {
        Bitmap.createBitmap(
            this,
            width / 2 - height / 2,
            0,
            height,
            height
        )
    } else {
        Bitmap.createBitmap(
            this,
            0,
            height / 2 - width / 2,
            width,
            width
        )
    }
}
