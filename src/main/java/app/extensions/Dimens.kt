/*
 * Immutable value holder for four integer edge sizes, in left, top, right, bottom order.
 */
package app.extensions

data class Dimens(
    val left: Int,
    val top: Int,
    val right: Int,
    val bottom: Int,
)
