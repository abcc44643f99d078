package app.fasting.model

/**
 * One counter tick: the seconds counted in the current phase and the phase length. In the eating
 * phase the counted value is the time left, so it goes below zero once the window is exceeded.
 */
data class TickState(
    val seconds: Int,
    val max: Int
) {
    companion object {
        fun initial() = TickState(0, 0)
    }
}
