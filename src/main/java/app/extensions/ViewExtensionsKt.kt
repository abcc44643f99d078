/*
 * Extension helpers for views cover sizing, margins, visibility, the soft keyboard, slide-and-fade
 * animations, window-inset padding and bitmap capture. Each hide animation sets INVISIBLE when it
 * ends, while each show animation sets VISIBLE before it starts. setupInsetsPadding records the
 * padding once and then relies on requestApplyInsetsWhenAttached to trigger the first insets pass.
 * captureBitmap uses PixelCopy on API 26 and above and the drawing cache below that, and reports
 * the result through a callback in both cases.
 */
package app.extensions

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Build
import android.os.Handler
import android.view.PixelCopy
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation
import android.view.inputmethod.InputMethodManager
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat.getColor
import logging.DebugLog

/**
 * -1 means keep the current value, so setSize(height = 300) changes only the height. MATCH_PARENT,
 * which is also -1, therefore cannot be set here.
 */
fun View.setSize(width: Int = -1, height: Int = -1) {
    this.layoutParams ?: return
    if (width != -1) this.layoutParams.width = width
    if (height != -1) this.layoutParams.height = height
    this.requestLayout()
}

fun View.makeVisible() {
    this.visibility = View.VISIBLE
}

/**
 * Requests focus and shows the keyboard if a focusable view has been found
 */
fun View.requestFocusAndShowKeyboard() {
    // The keyboard is requested only after focus is actually taken.
    val isFound = requestFocus()
    if (!isFound) return
    val inputManager = context?.getSystemService(Context.INPUT_METHOD_SERVICE)
    if (inputManager is InputMethodManager) {
        inputManager.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
    }
}

fun View.setVisibleOrGone(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

fun View.setVisibleOrInvisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.INVISIBLE
}

/**
 * Duration set on the AnimationSet applies to both child animations; INVISIBLE at the end keeps
 * the view's layout space.
 */
fun View.animateHideDown(durationMillis: Long = 200, deltaY: Float = 200.0f) {
    AnimationSet(true).apply {
        duration = durationMillis
        addAnimation(TranslateAnimation(0f, 0f, 0f, deltaY + 0f))
        addAnimation(AlphaAnimation(1f, 0f))
        setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}
            override fun onAnimationRepeat(animation: Animation?) {}

            override fun onAnimationEnd(animation: Animation?) {
                makeInvisible()
            }
        })
        startAnimation(this)
    }
}

/**
 * This mirrors animateHideDown, but the translation ends at -deltaY, which moves the view up by
 * 200 px with the defaults.
 */
fun View.animateHideUp(durationMillis: Long = 200, deltaY: Float = 200.0f) {
    AnimationSet(true).apply {
        duration = durationMillis
        addAnimation(TranslateAnimation(0f, 0f, 0f, 0f - deltaY))
        addAnimation(AlphaAnimation(1f, 0f))
        setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}
            override fun onAnimationRepeat(animation: Animation?) {}

            override fun onAnimationEnd(animation: Animation?) {
                makeInvisible()
            }
        })
        startAnimation(this)
    }
}

/**
 * The view starts deltaY below its place, fully transparent. Because there is no listener, it
 * simply stays VISIBLE afterwards.
 */
fun View.animateShowFromBottom(durationMillis: Long = 200, deltaY: Float = 200.0f) {
    makeVisible()
    AnimationSet(true).apply {
        duration = durationMillis
        addAnimation(TranslateAnimation(0f, 0f, deltaY + 0f, 0f))
        addAnimation(AlphaAnimation(0f, 1f))
        startAnimation(this)
    }
}

fun View.animateShowFromTop(durationMillis: Long = 200, deltaY: Float = 200.0f) {
    makeVisible()
    AnimationSet(true).apply {
        duration = durationMillis
        addAnimation(TranslateAnimation(0f, 0f, 0f - deltaY, 0f))
        addAnimation(AlphaAnimation(0f, 1f))
        startAnimation(this)
    }
}

/**
 * Alpha animates with the animator's default duration, but clicks and the enabled state switch off
 * at once.
 */
fun View.disableWithAlpha(alpha: Float) {
    this.animate().alpha(alpha)
    isClickable = false
    isEnabled = false
}

/**
 * Handles the insets and applies them to the related view
 */
fun View.setupInsetsPadding(handleInsets: (view: View, windowInsets: WindowInsets, padding: Dimens) -> Unit) {
    // Padding is captured before any inset callback, so handleInsets gets the original values
    // rather than padding an earlier callback already enlarged.
    val initialPadding = getInitialPadding()
    setOnApplyWindowInsetsListener { initialView: View, windowInsets: WindowInsets ->
        // Only forwards the insets when both the top and the bottom system window insets are set
        if (windowInsets.systemWindowInsetTop != 0 && windowInsets.systemWindowInsetBottom != 0) {
            handleInsets(initialView, windowInsets, initialPadding)
        }
        // Returning the insets unconsumed lets them continue to the view's children.
        windowInsets
    }
    requestApplyInsetsWhenAttached()
}

fun View.enableWithAlpha() {
    this.animate().alpha(1f)
    isClickable = true
    isEnabled = true
}

/**
 * This snapshots the whole root view, not only this view, and copies the cache so the result
 * outlives turning the cache off.
 */
private fun View.createViewBitmap(): Bitmap {
    val view: View = rootView
    view.isDrawingCacheEnabled = true
    val bitmap = Bitmap.createBitmap(view.drawingCache)
    view.isDrawingCacheEnabled = false
    return bitmap
}

private fun View.copyWindowPixels(activity: Activity, callback: (Bitmap?) -> Unit) {
    // With no window the callback is never invoked.
    val window = activity.window ?: return
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)

    // For a 1080x200 view at (0, 120), the copied rect runs from 0,120 to 1080,320.
    val coordinates = IntArray(2)
    getLocationInWindow(coordinates)

    // Handler() binds to the calling thread's Looper, so the PixelCopy result is delivered on that
    // thread.
    val handler = Handler()
    try {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            PixelCopy.request(
                window,
                Rect(
                    coordinates[0],
                    coordinates[1],
                    coordinates[0] + width,
                    coordinates[1] + height
                ),
                bitmap,
                { result ->
                    if (result == PixelCopy.SUCCESS) {
                        // Only SUCCESS passes the bitmap; any other result code gives null.
                        callback(bitmap)
                    } else {
                        callback(null)
                    }
                },
                handler
            )
        }
    } catch (e: IllegalArgumentException) {
        // A rejected copy request is logged and reported as null, so callers handle a single
        // failure path.
        DebugLog.log(e)
        callback(null)
    }
}

/**
 * The callback runs synchronously below O but asynchronously from O up, so callers cannot rely on
 * either timing.
 */
fun View.captureBitmap(activity: Activity, callback: (Bitmap?) -> Unit) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        copyWindowPixels(activity, callback)
    } else {
        callback(createViewBitmap())
    }
}

fun View.hide() {
    visibility = View.GONE
}

fun View.makeInvisible() {
    this.visibility = View.INVISIBLE
}

/**
 * Hides the keyboard and clears the focus
 */
fun View.hideKeyboard() {
    val windowToken = this.windowToken
    // A view without a window token is not attached, so neither the keyboard nor the focus is
    // touched.
    windowToken ?: return
    val inputMethodManager =
        context?.getSystemService(Context.INPUT_METHOD_SERVICE)
    if (inputMethodManager is InputMethodManager) {
        // Flag 0 hides the keyboard however it was shown.
        inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
    }
    this.clearFocus()
}

private fun View.getInitialPadding() = Dimens(
    paddingLeft,
    paddingTop,
    paddingRight,
    paddingBottom
)

/**
 * Requests applying the insets if the view is already attached to the Window
 * Otherwise, it adds an attach state listener to apply the insets as soon as it's attached
 */
fun View.requestApplyInsetsWhenAttached() {
    if (isAttachedToWindow) {
        requestApplyInsets()
    } else {
        addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                // Removing the listener first means insets are requested only on the first attach.
                v.removeOnAttachStateChangeListener(this)
                v.requestApplyInsets()
            }

            override fun onViewDetachedFromWindow(v: View) = Unit
        })
    }
}

fun View.setBackgroundColorRes(@ColorRes colorRes: Int) {
    setBackgroundColor(getColor(context, colorRes))
}

/**
 * When the params lack margins, nothing changes and no layout pass is requested.
 */
fun View.setMargins2(l: Int, t: Int, r: Int, b: Int) {
    if (this.layoutParams is ViewGroup.MarginLayoutParams) {
        val p = this.layoutParams as ViewGroup.MarginLayoutParams
        p.setMargins(l, t, r, b)
        this.requestLayout()
    }
}
