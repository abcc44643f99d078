/*
 * A one-time pager command that jumps to a tab position, with or without animation.
 */
package mindfulness

sealed class PagerEffect {
    data class SelectTab(val position: Int, val animated: Boolean) : PagerEffect()
}
