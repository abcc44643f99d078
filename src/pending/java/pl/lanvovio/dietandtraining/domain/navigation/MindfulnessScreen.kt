/*
 * Sealed base that gives every mindfulness screen the slide-up transition.
 */
package pl.lanvovio.dietandtraining.domain.navigation

import screen.TransitionAnimation

internal sealed class MindfulnessScreen : ActivityScreen() {

    override val transition = TransitionAnimation.SLIDE_UP
}
