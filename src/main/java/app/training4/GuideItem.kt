/*
 * Defines items that expose an appearance pairing a style with a size.
 */
package app.training4

interface GuideItem {

    val appearance: Appearance

    data class Appearance(
        val style: AppearanceKind,
        val size: ItemSize
    )
}
