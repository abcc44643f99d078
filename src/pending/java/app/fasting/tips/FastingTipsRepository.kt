package app.fasting.tips

import app.diet.graphql.DrawableIds
import app.diet.graphql.StringIds

object FastingTipsRepository {

    /**
     * List order sets the page positions the view model uses. Only the last item (index 3) is
     * REMINDERS, so Finish or Decline footers appear only on the final page. Each call builds a
     * new list.
     */
    fun getTips(): List<TipItem> {
        return listOf(
            TipItem(
                image = DrawableIds.fasting_tip_image_1,
                title = StringIds.fasting_tip_title_1,
                text = StringIds.fasting_tip_text_1,
                kind = TipKind.STATIC,
            ),
            TipItem(
                image = DrawableIds.fasting_tip_image_2,
                title = StringIds.fasting_tip_title_2,
                text = StringIds.fasting_tip_text_2,
                kind = TipKind.STATIC,
            ),
            TipItem(
                image = DrawableIds.fasting_tip_image_3,
                title = StringIds.fasting_tip_title_3,
                text = StringIds.fasting_tip_text_3,
                kind = TipKind.STATIC,
            ),
            TipItem(
                image = DrawableIds.fasting_tip_image_4,
                title = StringIds.fasting_tip_title_4,
                text = StringIds.fasting_tip_text_4,
                kind = TipKind.REMINDERS,
            ),
        )
    }
}
