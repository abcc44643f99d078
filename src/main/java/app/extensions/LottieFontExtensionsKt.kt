/*
 * Makes a Lottie view load every text font from one font resource and ignore the requested family
 * name, falling back to Typeface.DEFAULT when ResourcesCompat returns null.
 */
package app.extensions

import android.graphics.Typeface
import androidx.annotation.FontRes
import androidx.core.content.res.ResourcesCompat
import com.airbnb.lottie.FontAssetDelegate
import com.airbnb.lottie.LottieAnimationView

fun LottieAnimationView.setFontFallback(@FontRes fontResId: Int) {
    setFontAssetDelegate(object : FontAssetDelegate() {
        override fun fetchFont(fontFamily: String?): Typeface {
            return ResourcesCompat.getFont(context, fontResId) ?: Typeface.DEFAULT
        }
    })
}
