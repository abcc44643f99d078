/*
 * Settings screen object that overrides its transition to slide up.
 */
package pl.lanvovio.dietandtraining.domain.navigation

import r60.TransitionAnimation

object EditProfileScreen : SettingsScreen() {
    override val transition = TransitionAnimation.SLIDE_UP
}
