/*
 * Lists three placement values: top, top right and left.
 */
package app.widgets

enum class Position {
    TOP,
    TOP_RIGHT,
    LEFT
}
