/*
 * A shared no-op handler that serves as GradientButton's default onClick.
 */
package app.ui

internal object DefaultAction : () -> Unit {
  override fun invoke() = Unit
}
