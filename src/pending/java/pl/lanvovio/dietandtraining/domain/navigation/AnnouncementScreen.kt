package pl.lanvovio.dietandtraining.domain.navigation

import r60.TransitionAnimation

sealed class AnnouncementScreen : ActivityScreen() {
    /**
     * Final, so every announcement screen slides up whatever its isModal says.
     */
    final override val transition = TransitionAnimation.SLIDE_UP
}
