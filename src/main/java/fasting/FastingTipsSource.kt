package fasting

import app.diet.graphql.ArrayIds

class FastingTipsSource {

    /**
     * The fasting tips array id is passed first, then the eating one.
     */
    val plan = LanneMex(
        ArrayIds.fasting_tips,
        ArrayIds.eating_tips
    )
}
