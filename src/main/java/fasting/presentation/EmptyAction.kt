/*
 * A no-op action, used as the default completion callback.
 */
package fasting.presentation

internal object EmptyAction : () -> Unit {
    override fun invoke() {
    }
}
