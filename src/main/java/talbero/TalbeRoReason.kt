/*
 * The five reasons a user can pick for pausing a workout. They are used as analytics codes and,
 * through the exhaustive when below, as one-to-one TrainingFeedback values.
 */
package talbero

import app.exercise.TrainingFeedback

enum class TalbeRoReason {
    EASY, HARD, DISLIKE, EXPLORE, OTHER;

    /** The reason as the interrupted-training survey names it. */
    fun toInterruptedReason(): TrainingFeedback = when (this) {
        EASY -> TrainingFeedback.INTERRUPTED_TRAINING_TOO_EASY
        HARD -> TrainingFeedback.INTERRUPTED_TRAINING_TOO_HARD
        DISLIKE -> TrainingFeedback.INTERRUPTED_TRAINING_I_DIDNT_LIKE_IT
        EXPLORE -> TrainingFeedback.INTERRUPTED_TRAINING_IM_JUST_EXPLORING_APP
        OTHER -> TrainingFeedback.INTERRUPTED_TRAINING_OTHER
    }
}
