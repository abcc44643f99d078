package blur

import android.content.Context
import android.graphics.Bitmap

/**
 * Soft blur for backgrounds: the picture is shrunk to an eighth and scaled back with filtering.
 */
object BlurUtils {

    private const val SCALE = 8

    fun blur(context: Context?, source: Bitmap): Bitmap {
        val width = (source.width / SCALE).coerceAtLeast(1)
        val height = (source.height / SCALE).coerceAtLeast(1)
        val small = Bitmap.createScaledBitmap(source, width, height, true)
        return Bitmap.createScaledBitmap(small, source.width, source.height, true)
    }
}
