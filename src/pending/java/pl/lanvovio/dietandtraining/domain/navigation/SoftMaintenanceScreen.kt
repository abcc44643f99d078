/*
 * Soft maintenance destination, opened with no authorization requirement.
 */
package pl.lanvovio.dietandtraining.domain.navigation

import routing.AuthRequirement

object SoftMaintenanceScreen : MaintenanceScreen() {
    override val authRequirement: AuthRequirement = AuthRequirement.NONE
}
