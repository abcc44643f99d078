/*
 * Exposes a window's left edge and height; the docked state and width stay private.
 */
package app.ui.motion

class WindowBounds(private val isDocked: Boolean, val left: Int, private val width: Int, val height: Int)
