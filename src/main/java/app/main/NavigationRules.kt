/*
 * Supplies a fixed list of navigation rules held in the companion object. getTabs returns that
 * same list on every call; it holds one rule that leads from the base route, with any current
 * endpoint, to the knowledge path.
 */
package app.main

import app.menu.RouteNames
import app.network.EndpointPathsSingleton

class NavigationRules {

    companion object {
        private val defaultRules = listOf(
                NavigationRule(
                        tabIdentifier = RouteNames.baseRoute,
                        currentEndpoint = null,
                        destinationEndpoint = EndpointPathsSingleton.knowledgePath()
                )
        )

        fun getTabs(): List<NavigationRule> {
            return defaultRules
        }

    }
}
