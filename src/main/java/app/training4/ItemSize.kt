/*
 * Enumerates the two size values an item appearance can carry.
 */
package app.training4

enum class ItemSize {
    NORMAL, LARGE
}
