/*
 * Debug screen with AuthRequirement.NONE that opens by sliding up.
 */
package pl.lanvovio.dietandtraining.domain.navigation

import r60.AuthRequirement
import r60.TransitionAnimation

object DebugScreen : ActivityScreen() {
    override val accessLevel = AuthRequirement.NONE

    override val transition = TransitionAnimation.SLIDE_UP
}
