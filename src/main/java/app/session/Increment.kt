package app.session

/** Adds 1 to the receiver. */
fun Int.increment(): Int = plusOne()

/**
 * Plain Int addition; Int.MAX_VALUE wraps to Int.MIN_VALUE.
 */
private fun Int.plusOne(): Int = this + 1
