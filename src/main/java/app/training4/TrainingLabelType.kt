/*
 * Enumerates the two kinds a TrainingProgramLabel's type may take.
 */
package app.training4

enum class TrainingLabelType {
    TRAINING_TYPE, TRAINING_MUSCLES
}
