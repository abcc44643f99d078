/*
 * Kinds of workout phase; ExerciseGroup parcels them by name.
 */
package exercise

enum class ExerciseGroupType {
    WARMUP,
    MAINTRAINING,
    STRETCHING,
    BREAK,
    YOGA
}
