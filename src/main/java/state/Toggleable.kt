/*
 * Declares a contract for objects that report whether they are on.
 */
package state

interface Toggleable {
    fun isOn(): Boolean
}
