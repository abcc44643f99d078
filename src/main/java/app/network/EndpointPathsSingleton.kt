/*
 * Single shared EndpointPaths instance that adds meal, shopping, plan and knowledge paths.
 */
package app.network

object EndpointPathsSingleton: EndpointPaths() {

    fun favouriteMealsPath() = "/favourite-meals"

    fun shoppingListPath() = "/shopping-list"

    fun dayPlanPath() = "/day-plan"

    fun knowledgePath() = "/knowledge/"
}
