/*
 * Four activity levels; unlike ActivityLevel, there is no UNSELECTED entry.
 */
package pl.lanvovio.dietandtraining.questions.data.model

enum class ActivityLevelV2 {
    SEDENTARY,
    LIGHTLY_ACTIVE,
    MODERATELY_ACTIVE,
    VERY_ACTIVE,
}
