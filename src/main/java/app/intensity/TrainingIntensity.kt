package app.intensity

/**
 * Workout intensity as the settings list it (order is the row index) and as the server names it.
 */
enum class TrainingIntensity(val order: Int, private val serverName: String) {
    LOW(0, "short"),
    MEDIUM(1, "medium"),
    HIGH(2, "long");

    fun getName(): String = serverName

    companion object {
        /** An unknown order falls back to LOW. */
        fun orderOf(order: Int): TrainingIntensity = entries.firstOrNull { it.order == order } ?: LOW
    }
}
