/*
 * Supplies the fixed, ordered list of four fasting tips, each pairing image, title and text
 * resource ids with a TipKind that decides how the tips screen footer behaves on that page.
 */
package app.fasting.tips

import app.diet.graphql.DrawableIds
import app.diet.graphql.StringIds

object FastingTipsRepository {

    /**
     * Builds a new list on every call, and FastingTipsViewModel caches it lazily. List order
     * defines the page positions the view model tracks. Only the last entry is REMINDERS, so
     * reaching that page triggers the notification check.
     */
    fun getTips(): List<TipItem> {
        return listOf(
            TipItem(
                imageRes = DrawableIds.fasting_tip_image_1,
                titleRes = StringIds.fasting_tip_title_1,
                descriptionRes = StringIds.fasting_tip_text_1,
                feature = TipKind.STATIC,
            ),
            TipItem(
                imageRes = DrawableIds.fasting_tip_image_2,
                titleRes = StringIds.fasting_tip_title_2,
                descriptionRes = StringIds.fasting_tip_text_2,
                feature = TipKind.STATIC,
            ),
            TipItem(
                imageRes = DrawableIds.fasting_tip_image_3,
                titleRes = StringIds.fasting_tip_title_3,
                descriptionRes = StringIds.fasting_tip_text_3,
                feature = TipKind.STATIC,
            ),
            TipItem(
                imageRes = DrawableIds.fasting_tip_image_4,
                titleRes = StringIds.fasting_tip_title_4,
                descriptionRes = StringIds.fasting_tip_text_4,
                feature = TipKind.REMINDERS,
            ),
        )
    }
}
