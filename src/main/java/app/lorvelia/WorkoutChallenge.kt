/*
 * Three difficulty ratings. Events log them by name, so renaming a constant changes the recorded
 * value.
 */
package app.lorvelia

enum class WorkoutChallenge {

    EASY, PERFECT, HARD
}
