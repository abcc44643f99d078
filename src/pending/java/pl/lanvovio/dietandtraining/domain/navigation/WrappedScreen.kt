/*
 * Declares the wrapped screen, an activity screen that always opens modally.
 */
package pl.lanvovio.dietandtraining.domain.navigation

object WrappedScreen : ActivityScreen() {
    override val isModal: Boolean get() = true
}
