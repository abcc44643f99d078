package app.navigation

/**
 * A visit to the tab at [position] of the bottom bar, as kept on the tab back stack.
 */
data class TabChange(val position: Int)
