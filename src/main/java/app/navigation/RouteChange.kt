/*
 * Carries a navigation route change built from a key-value payload.
 */
package app.navigation

import java.util.HashMap

data class RouteChange(
    val path: String,
    val tabIdentifier: String,
    val pageTitle: String
) {
    companion object Factory {
        /**
         * Each key must map to a String. A missing key or another type makes its cast throw, so no
         * partial RouteChange is built.
         */
        fun fromPayload(
            payload: HashMap<String?, Any>
        ) = RouteChange(
            path = payload["path"] as String,
            tabIdentifier = payload["mobileAppTabIdentifier"] as String,
            pageTitle = payload["mobileAppPageTitle"] as String
        )
    }
}
