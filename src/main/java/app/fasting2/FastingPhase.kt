/*
 * Maps each of the three fasting phases to the fixed Android resources used to render it. Each
 * phase carries an indicator color, an optional counter icon, a counter title, two description
 * texts, the control button's text, text color and background, and whether the fasting
 * configuration button is active. Every value is set once per entry and never changes.
 */
package app.fasting2

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.R

/**
 * counterIcon is the only nullable resource, so a phase can show no icon. Each phase has two
 * description IDs, one worded for today and one for tomorrow, and a caller picks between them.
 */
enum class FastingPhase(
    @ColorRes val indicatorColor: Int,
    @DrawableRes val counterIcon: Int?,
    @StringRes val counterTitle: Int,
    @StringRes val counterDescriptionToday: Int,
    @StringRes val counterDescriptionTomorrow: Int,
    @StringRes val controlButtonText: Int,
    @ColorRes val controlButtonTextColor: Int,
    @DrawableRes val controlButtonBackground: Int,
    val fastingConfigButtonActive: Boolean
) {
    /**
     * Idle is the only phase with no counter icon, a green button with white text, and the
     * configuration button enabled.
     */
    Idle(
        indicatorColor = R.color.colorAccent,
        counterIcon = null,
        counterTitle = R.string.no_fasting_time_added,
        counterDescriptionToday = R.string.no_fasting_time_added_description_today,
        counterDescriptionTomorrow = R.string.no_fasting_time_added_description_tomorrow,
        controlButtonText = R.string.start_fasting_time,
        controlButtonTextColor = R.color.textColorWhite,
        controlButtonBackground = R.drawable.ic_green_button_background,
        fastingConfigButtonActive = true
    ),

    /**
     * Fasting shares the accent indicator with Idle. It disables configuration and switches to the
     * white button with error-colored text.
     */
    Fasting(
        indicatorColor = R.color.colorAccent,
        counterIcon = R.drawable.ic_fasting_phase_fasting,
        counterTitle = R.string.fasting_time,
        counterDescriptionToday = R.string.fasting_time_description_today,
        counterDescriptionTomorrow = R.string.fasting_time_description_tomorrow,
        controlButtonText = R.string.stop_fasting_time,
        controlButtonTextColor = R.color.colorError,
        controlButtonBackground = R.drawable.ic_white_button_background,
        fastingConfigButtonActive = false
    ),

    /**
     * Eating has the same button styling as Fasting and differs only in its primary-colored
     * indicator.
     */
    Eating(
        indicatorColor = R.color.colorPrimary,
        counterIcon = R.drawable.ic_fasting_phase_eating,
        counterTitle = R.string.eating_time,
        counterDescriptionToday = R.string.eating_time_description_today,
        counterDescriptionTomorrow = R.string.eating_time_description_tomorrow,
        controlButtonText = R.string.finnish_eating_time,
        controlButtonTextColor = R.color.colorError,
        controlButtonBackground = R.drawable.ic_white_button_background,
        fastingConfigButtonActive = false
    )
}
