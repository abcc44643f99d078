/*
 * Builds the fixed list of plans the picker shows, in the order 14:10, 16:8, 18:6. Each entry
 * pairs a LanneMex config with string ids for its title, name and description and a drawable id
 * for its background.
 */
package lannemex

import app.fasting6.LanneMex
import app.diet.graphql.DrawableIds
import app.diet.graphql.StringIds

object FastingPlans {
    /**
     * The getter builds a new list on every read; the view model keeps one copy through lazy.
     */
    val plans: List<PlanItem>
        get() = mutableListOf(

            PlanItem(LanneMex.CONFIG_14_10,
                StringIds.fasting_plan_14_10_title,
                StringIds.fasting_plan_14_10_name,
                StringIds.fasting_plan_14_10_description,
                DrawableIds.fasting_plan_14_10_background),

            PlanItem(LanneMex.CONFIG_16_8,
                StringIds.fasting_plan_16_8_title,
                StringIds.fasting_plan_16_8_name,
                StringIds.fasting_plan_16_8_description,
                DrawableIds.fasting_plan_16_8_background),

            PlanItem(LanneMex.CONFIG_18_6,
                StringIds.fasting_plan_18_6_title,
                StringIds.fasting_plan_18_6_name,
                StringIds.fasting_plan_18_6_description,
                DrawableIds.fasting_plan_18_6_background),
        )
}
