package pl.lanvovio.dietandtraining.trainings.data.swap.model

/**
 * An exception class for swapping exercises.
 */
class SwapExerciseException(
    message: String,
) : Exception(message)
