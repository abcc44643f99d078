/*
 * Single-method hook called once something has finished loading.
 */
package app.ui2

interface Loadable {
    fun onLoaded()
}
