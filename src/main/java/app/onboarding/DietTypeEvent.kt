/*
 * Turns a chosen Diet into the integer that DietActionEvent sends as selected_diet.
 */
package app.onboarding

import pl.lanvovio.dietandtraining.ui.onboarding.Dimensions.Diet

class DietTypeEvent(private val selection: Diet) : DietActionEvent() {

    override val dietValue: Any
        get() = when (selection) {
            Diet.CLASSIC -> 1
            Diet.VEGETARIAN -> 3
            Diet.VEGAN -> 5
            Diet.HIGH_PROTEIN -> 6
            // For example, VEGAN is sent as 5, and NOTHING is sent as -1.
            Diet.NOTHING -> -1
        }

}
