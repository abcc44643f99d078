/*
 * Marks the kind of a flow step, either animation or exercise.
 */
package breath2

enum class StepType {
    ANIMATION,
    EXERCISE
}
