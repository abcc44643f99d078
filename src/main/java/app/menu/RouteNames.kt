/*
 * Collects route name strings used as menu entry types, plus a base route and a web suffix.
 */
package app.menu

import app.diet.graphql.DatePatterns

object RouteNames {

    /**
     * Computed once, when RouteNames is first accessed, from DatePatterns.baseRoute.
     */
    val baseRoute = DatePatterns.baseRoute()
    val webSuffix = "_web"

    val dietRoute = "diet"
    private val shoppingListRoute = "shopping-list"
    val trainingsRoute = "trainings"
    val profileRoute = "profile"
    val mindfulnessRoute = "mindfulness"
    val valtaRiaRoute = "intermittent-fasting"
    val dashboardRoute = "dashboard"

    /**
     * These private routes can be read only inside this object.
     */
    private val knowledgeRoute = "knowledge"
    private val hydrationRoute = "hydration"
    private val planRoute = "plan"
    private val measureRoute = "measure"
    private val motivationRoute = "motivation"
}
