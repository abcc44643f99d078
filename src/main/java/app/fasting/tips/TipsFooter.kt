/*
 * Footer states for the tips pager: each pairs a target page position with the confirm button's
 * text and whether the decline button shows. Of the three, only DeclineFooter shows the decline
 * button.
 */
package app.fasting.tips

import androidx.annotation.StringRes
import texts.R

sealed class TipsFooter(
    val position: Int,
    @StringRes val confirmButtonTextRes: Int,
    val declineVisible: Boolean,
) {
    class NextFooter(position: Int) : TipsFooter(
        position = position,
        confirmButtonTextRes = R.string.intermittent_fasting_tips_next,
        declineVisible = false,
    )

    class DeclineFooter(position: Int) : TipsFooter(
        position = position,
        confirmButtonTextRes = R.string.intermittent_fasting_tips_confirm,
        declineVisible = true,
    )

    class FinishFooter(position: Int) : TipsFooter(
        position = position,
        confirmButtonTextRes = R.string.intermittent_fasting_tips_finish,
        declineVisible = false,
    )
}
