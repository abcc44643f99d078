/*
 * Wraps a menu entry list; items returns that same list unchanged.
 */
package app.menu

import app.navigation.MenuEntry

class MenuEntries(
    val menuEntries: List<MenuEntry>
) {
    fun items(): List<MenuEntry> = menuEntries
}
