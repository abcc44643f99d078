/*
 * Root screen with AuthRequirement.NONE; it is not modal, so it slides left.
 */
package pl.lanvovio.dietandtraining.domain.navigation

import r60.AuthRequirement
import r60.RootScreen

object ForceUpdateScreen : ActivityScreen(), RootScreen {
    override val accessLevel = AuthRequirement.NONE
}
