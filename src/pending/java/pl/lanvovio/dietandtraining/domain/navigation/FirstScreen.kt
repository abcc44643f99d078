/*
 * Root screen that requires an unauthorized user and is shown with no transition animation.
 */
package pl.lanvovio.dietandtraining.domain.navigation

import r60.AuthRequirement
import r60.TransitionAnimation

data object FirstScreen : First() {
    override val accessLevel = AuthRequirement.UNAUTHORIZED
    override val transition = TransitionAnimation.NONE
}
