/*
 * Enumerates the style values a GuideItem.Appearance can carry.
 */
package app.training4

enum class AppearanceKind {
    NORMAL, SPECIAL, GROUPED, FILTER, DARK_TILE, NOTIFICATIONS
}
