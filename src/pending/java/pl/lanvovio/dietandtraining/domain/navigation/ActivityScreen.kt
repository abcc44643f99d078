/*
 * Base for activity screens, where the transition follows modality: modal screens slide up and the
 * rest slide left, unless a subclass overrides it.
 */
package pl.lanvovio.dietandtraining.domain.navigation

import r60.Screen
import r60.TransitionAnimation

abstract class ActivityScreen : Screen() {
    open val transition: TransitionAnimation
        get() = if (isModal) TransitionAnimation.SLIDE_UP else TransitionAnimation.SLIDE_LEFT

    open val isModal: Boolean
        get() = false

    /**
     * Empty by default; subclasses override it to pass their arguments.
     */
    open val extras: Map<String, Any?> = emptyMap()
}
