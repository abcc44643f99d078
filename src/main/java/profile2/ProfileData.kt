/*
 * Snapshot of a user's profile: identity, streak and training counts, weight and hydration figures
 * with their units, goal, achievements and an optional article. The streak, training and current
 * weight fields are var, so they can change in place while the other fields stay fixed.
 */
package profile2

import achievement.AchievementModel
import android.net.Uri
import hydration2.HydrationUnit
import pl.lanvovio.dietandtraining.ui.onboarding.Purpose
import model.TextWithColor

data class ProfileData(
    val id: Int,
    val name: String?,
    val email: String?,
    val avatarUrl: Uri?,
    var currentStreak: Int?,
    var longestStreak: Int?,
    var trainingsDone: Int?,
    val startWeight: Int,
    var currentWeight : Double,
    val goalWeight: Int,
    val goalHydration: Int,
    val currentHydration: Int,
    val goal: Purpose.Goal,
    val hydrationUnit: HydrationUnit,
    val unit: WeightUnit,
    val achievements: List<AchievementModel>?,
    val article: Article?
) {
    /**
     * Nested rather than inner, so an Article keeps no reference to its ProfileData.
     */
    class Article(
        val id: Int,
        val title: String,
        val content: String,
        val category: TextWithColor?,
        val photo: String,
        val slug: String
    )

    fun hasKnownUnit() = unit != WeightUnit.UNKNOWN

    /**
     * Compares against startWeight, not goalWeight. E.g. a reduction from 80 counts as moving at
     * 79.5. Other goals always count as moving.
     */
    fun isMovingTowardGoal() = when (goal) {
        Purpose.Goal.WEIGHT_REDUCTION -> currentWeight < startWeight
        Purpose.Goal.WEIGHT_INCREASE, Purpose.Goal.INCREASING_MUSCLE_MASS -> currentWeight > startWeight
        else -> true
    }
}
