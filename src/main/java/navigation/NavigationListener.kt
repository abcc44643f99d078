/*
 * Callback contract invoked when navigation changes, with no arguments passed.
 */
package navigation

fun interface NavigationListener {
    fun onNavigationChanged()
}
