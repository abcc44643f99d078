/*
 * Exercise or rest; ExerciseItem parcels the constant by name.
 */
package exercise

enum class ExerciseType {
    EXERCISE,
    BREAK
}
