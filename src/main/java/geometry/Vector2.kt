package geometry

/**
 * A point or direction in the plane.
 */
data class Vector2(val x: Float, val y: Float)
