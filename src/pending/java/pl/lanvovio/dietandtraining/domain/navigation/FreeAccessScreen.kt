/*
 * Free-access screens share a final slide-up transition, modality and unauthorized access level,
 * none of which subclasses can change.
 */
package pl.lanvovio.dietandtraining.domain.navigation

import r60.AuthRequirement
import r60.TransitionAnimation

sealed class FreeAccessScreen : ActivityScreen() {
    /**
     * Set directly, so it does not depend on the isModal value below.
     */
    final override val transition = TransitionAnimation.SLIDE_UP

    final override val isModal: Boolean = true

    final override val accessLevel = AuthRequirement.UNAUTHORIZED

    data object AuthScreen : FreeAccessScreen()

    data object SuccessViewScreen : FreeAccessScreen()
}
