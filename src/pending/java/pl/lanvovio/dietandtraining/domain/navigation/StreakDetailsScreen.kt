/*
 * Slides up and requires an authorized user; authRequirement takes its type from the assigned enum
 * value.
 */
package pl.lanvovio.dietandtraining.domain.navigation

import routing.AuthRequirement
import routing.TransitionAnimation

data object StreakDetailsScreen : StreakScreen() {
    override val transition: TransitionAnimation = TransitionAnimation.SLIDE_UP
    override val authRequirement = AuthRequirement.AUTHORIZED
}
