/*
 * Returns the given color string unchanged, with no checking or conversion.
 */
@file:JvmName("ColorChecker")

package colors

fun checkColor(color: String): String = color
