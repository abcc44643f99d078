/*
 * Base for screens that open modally and require the authorized access level.
 */
package pl.lanvovio.dietandtraining.domain.navigation

import screen.AccessLevel

abstract class MaintenanceScreen : ActivityScreen() {

    override val isModal = true
    override val accessLevel = AccessLevel.AUTHORIZED
}
