/*
 * Callback contract with two no-argument hooks, one to dismiss and one to refresh.
 */
package app.events

interface ClickListener {
    fun onDismiss()
    fun onRefresh()
}
