package app.lorvelia

import app.exercise.TrainingFeedback

/** The review's difficulty answer as the after-training survey names it. */
fun toLiveAfterTrainingRating(challenge: WorkoutChallenge): TrainingFeedback = when (challenge) {
    WorkoutChallenge.EASY -> TrainingFeedback.AFTER_TRAINING_EASY
    WorkoutChallenge.PERFECT -> TrainingFeedback.AFTER_TRAINING_PERFECT
    WorkoutChallenge.HARD -> TrainingFeedback.AFTER_TRAINING_HARD
}

/** The review's liking answer as the after-training survey names it. */
fun toLiveAfterTrainingLike(satisfaction: Satisfaction): TrainingFeedback = when (satisfaction) {
    Satisfaction.DISLIKE -> TrainingFeedback.AFTER_TRAINING_I_DIDNT_LIKE_IT
    Satisfaction.NEUTRAL -> TrainingFeedback.AFTER_TRAINING_WAS_NEUTRAL
    Satisfaction.LIKE -> TrainingFeedback.AFTER_TRAINING_I_LIKE_IT_A_LOT
}
