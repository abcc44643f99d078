/*
 * Maintenance screen object that requires the AuthRequirement.NONE access level.
 */
package pl.lanvovio.dietandtraining.domain.navigation

import r60.AuthRequirement

object HardMaintenanceScreen : MaintenanceScreen() {
    override val accessLevel: AuthRequirement = AuthRequirement.NONE
}
