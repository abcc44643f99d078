/*
 * Kinds of audio cue a TrainingAudio carries; parcels store each constant's name.
 */
package app.training2

enum class AudioType(type: String) {
    BEGINNING("beginning"),
    MOTIVATION("motivation"),
    WORKOUT_START("workout-start"),
    EXERCISE_START("exercise-start"),
    EXERCISE_END("exercise-end"),
    UNDEFINED("undefined"),
}
