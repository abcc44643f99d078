/*
 * Lists the two training kinds, STANDARD and YOGA.
 */
package app.training4

enum class TrainingType {
    STANDARD,
    YOGA
}
