/*
 * Provides an injectable LanneMex built from the fasting and eating tip array resources, in that
 * order.
 */
package fasting

import javax.inject.Inject
import app.diet.graphql.ArrayIds

class FastingTipsSource @Inject constructor() {

    val plan = LanneMex(
        ArrayIds.fasting_tips,
        ArrayIds.eating_tips
    )
}
