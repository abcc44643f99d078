/*
 * Data binding adapters and view helpers for visibility, inset padding, colours, styled text,
 * images and slider tints. Data binding picks an adapter by XML attribute name and the bound
 * value's type, so several adapters share android:text and differ only in parameter type.
 */
@file:JvmName("ViewBindingsKt")

package app.ui2

import android.content.res.ColorStateList
import android.os.Build
import android.text.SpannableString
import android.text.style.StrikethroughSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.view.WindowInsets
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import app.extensions.loadWithHeaders
import app.extensions.setupInsetsPadding
import pricing3.PricingData
import app.theme.R
import colors.parseColor
import com.bumptech.glide.Glide
import com.google.android.material.slider.Slider
import model.TextWithColor
import pl.lanvovio.dietandtraining.BaseApplication
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import timber.log.Timber

/**
 * GONE rather than INVISIBLE, so a hidden view takes no layout space.
 */
fun setVisible(view: View, visible: Boolean) {
    view.visibility = if (visible) View.VISIBLE else View.GONE
}

fun applyWindowInsetsPadding(
    view: View,
    left: Boolean,
    top: Boolean,
    right: Boolean,
    bottom: Boolean
) {
    // Each side's padding is the systemInsetsInfo value plus the system bar inset when its flag is
    // set; for example, a base top of 16 and a status bar of 63 give 79, while a cleared flag
    // keeps 16.
    view.setupInsetsPadding { _, insets, systemInsetsInfo ->
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val systemBars =
                insets.getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())
            view.setPadding(
                systemInsetsInfo.left + if (left) systemBars.left else 0,
                systemInsetsInfo.top + if (top) systemBars.top else 0,
                systemInsetsInfo.right + if (right) systemBars.right else 0,
                systemInsetsInfo.bottom + if (bottom) systemBars.bottom else 0,
            )
        } else {
            view.setPadding(
                systemInsetsInfo.left + if (left) insets.systemWindowInsetLeft else 0,
                systemInsetsInfo.top + if (top) insets.systemWindowInsetTop else 0,
                systemInsetsInfo.right + if (right) insets.systemWindowInsetRight else 0,
                systemInsetsInfo.bottom + if (bottom) insets.systemWindowInsetBottom else 0,
            )
        }
    }
}

/**
 * colorRes must be a colour resource ID, not a colour value; it is resolved against the view's
 * context.
 */
fun setTextColorRes(
    textView: TextView,
    @ColorRes colorRes: Int
) {

    textView.setTextColor(ContextCompat.getColor(textView.context, colorRes))
}

@BindingAdapter("android:backgroundColor")
fun setBackgroundColorRes(view: View, value: Int) {
    // The value is treated as a colour resource ID, so binding a raw ARGB colour here fails the
    // resource lookup.
    view.setBackgroundColor(view.context.resources.getColor(value))
}

@BindingAdapter("android:text")
fun setTextFromResource(view: TextView, resource: Int?) {
    // A null resource leaves the current text unchanged instead of clearing it.
    resource?.let {
        view.text = view.context.getString(it)
    }
}

@BindingAdapter("android:text")
fun TextView.bindPriceTextPrimary(price: PricingData.PriceUnit) {
    throw NullPointerException()
}

@BindingAdapter("android:text")
fun TextView.bindPriceTextSecondary(price: PricingData.PriceUnit) {
    throw NullPointerException()
}

@BindingAdapter("android:cardBackgroundColor")
fun setCardBackgroundFromColor(view: CardView, textWithColor: TextWithColor?) {
    // A null or empty colour string leaves the card's current background as it is.
    val colorString = textWithColor?.color?.takeIf { it.isNotEmpty() } ?: return
    try {
        view.setCardBackgroundColor(colorString.parseColor())
    } catch (e: IllegalArgumentException) {
        Timber.d(e)
        view.setCardBackgroundColor(ContextCompat.getColor(view.context, R.color.gray1))
    }
}

// The view's tag holds the last requested source so the same image is not loaded twice.
@BindingAdapter("imageUrl", "imageRes", requireAll = false)
fun loadImage(imageView: ImageView, url: String?, imageRes: Int?) {
    // A non-empty URL takes precedence, and the resource is used only when the URL is null or
    // empty.
    if (url.isNullOrEmpty()) {
        imageRes ?: return
        // A tag holding a URL never equals a resource ID, so switching between the two kinds of
        // source always reloads.
        if (imageView.tag == imageRes) return
        imageView.tag = imageRes
        Glide.with(imageView.context).load(imageRes).transition(DrawableTransitionOptions.withCrossFade()).into(imageView)
        return
    }

    if (imageView.tag == url) {
        return
    }
    imageView.tag = url
    // Only URL loads send an X-AppVersion header taken from BaseApplication.appVersion; resource
    // loads send none.
    Glide.with(imageView.context).loadWithHeaders(url, mapOf(
        "X-AppVersion" to BaseApplication.appVersion.toString()
    )).transition(DrawableTransitionOptions.withCrossFade()).into(imageView)
}

@BindingAdapter("android:srcCompat")
fun setImageResourceId(imageView: ImageView, resId: Int) {
    imageView.setImageResource(resId)
}

@BindingAdapter("android:tint")
fun ImageView.setImageColorFilter(color: Int?) {
    // Null removes any tint, and a non-null colour int tints the drawable.
    if (color == null) {
        clearColorFilter()
    } else {
        setColorFilter(color)
    }
}

@BindingAdapter("haloTint")
fun Slider.setSliderHaloTint(value: Int) {
    // The value is a colour int, not a resource ID; ColorStateList.valueOf applies it to every
    // state. The same holds for the three tint adapters below.
    haloTintList = ColorStateList.valueOf(value)
}

@BindingAdapter("thumbTint")
fun Slider.setSliderThumbTint(value: Int) {
    thumbTintList = ColorStateList.valueOf(value)
}

@BindingAdapter("trackActiveTint")
fun Slider.setSliderTrackActiveTint(value: Int) {
    trackActiveTintList = ColorStateList.valueOf(value)
}

@BindingAdapter("trackInactiveTint")
fun Slider.setSliderTrackInactiveTint(value: Int) {
    trackInactiveTintList = ColorStateList.valueOf(value)
}

@BindingAdapter("android:strikeThroughText")
fun setStrikethroughText(view: TextView, text: String) {
    val spannableString = SpannableString(text)
    // The span covers the whole string from 0 to its length, so all of the text is struck through.
    spannableString.setSpan(StrikethroughSpan(), 0, text.length, 0)
    view.text = spannableString
}

@BindingAdapter("android:underlineText")
fun setUnderlineText(view: TextView, text: String) {
    val spannableString = SpannableString(text)
    spannableString.setSpan(UnderlineSpan(), 0, text.length, 0)
    view.text = spannableString
}
