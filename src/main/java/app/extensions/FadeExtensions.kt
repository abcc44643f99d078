package app.extensions

import android.view.View

private const val FADE_DURATION = 300L

/**
 * Shows the view from transparent; startDelay holds the fade back, in milliseconds.
 */
fun View.fadeIn(startDelay: Long = 0L) {
    alpha = 0f
    makeVisible()
    animate().alpha(1f).setStartDelay(startDelay).setDuration(FADE_DURATION)
}

/**
 * Fades to full opacity from the current alpha, without touching visibility.
 */
fun View.fadeInAlpha() {
    animate().alpha(1f).setDuration(FADE_DURATION)
}

fun View.fadeInDelayed() = fadeIn(FADE_DURATION)

fun View.fadeInCycleLabel() = fadeIn(2 * FADE_DURATION)
