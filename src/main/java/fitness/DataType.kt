/*
 * The fitness metric kinds used for queries, totals and goals.
 */
package fitness

enum class DataType {
    STEPS,
    MOVE_MINUTES,
    ENERGY_EXPENDED,
    HEART_POINTS,
}
