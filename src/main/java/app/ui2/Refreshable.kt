/*
 * Single-method contract for reloading content on request.
 */
package app.ui2

interface Refreshable {
    fun refresh()
}
