/*
 * Declares two spread modes, CENTER and SPREAD, with no behavior.
 */
package colors

enum class SpreadMode {
    CENTER,
    SPREAD
}
