/*
 * Converts a ProfileDetailsQuery response into a ProfileData value and fills in defaults wherever
 * the response has nulls. map is the only public entry point. It reads the me object, returns null
 * when that is absent, and passes achievements, the diet goal and the first article feed to
 * private helpers. Missing ids become -1, missing numbers become 0 and missing strings become
 * empty, while an avatar URL that cannot be parsed is logged and dropped.
 */
package app.mapping

import achievement.AchievementModel
import android.net.Uri
import androidx.core.text.HtmlCompat
import app.exercise.DietGoal
import app.profile.ProfileDetailsQuery
import colors.checkColor
import hydration2.HydrationUnit
import logging.DebugLog
import model.TextWithColor
import pl.lanvovio.dietandtraining.ui.onboarding.Purpose
import profile2.ProfileData
import profile2.WeightUnit

object TimelineMapper {
    /**
     * The teaser HTML is parsed in legacy mode and turned into plain text, so its tags do not
     * appear in the article content.
     */
    private fun mapDay(feed: ProfileDetailsQuery.ArticleFeed): ProfileData.Article {
        return ProfileData.Article(
            id = feed.id ?: -1,
            title = feed.title ?: "",
            content = HtmlCompat.fromHtml(feed.teaser?.html ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY).toString(),
            category = feed.category?.let {
                // A feed without a category gives a null category; otherwise a missing label text
                // or color falls back to an empty string.
                TextWithColor(
                    it.label?.text ?: "",
                    checkColor(it.label?.color ?: "")
                )
            },
            photo = feed.thumbUrl ?: "",
            slug = feed.slug ?: "",
        )
    }

    /**
     * A null list gives an empty list. unlockedAt is the date of the user achievement whose id
     * equals this achievement's id, or null when none matches.
     */
    private fun mapAchievements(achievements: List<ProfileDetailsQuery.Achievement>?): List<AchievementModel> {
        return achievements?.map { achievement ->
            AchievementModel(
                id = achievement.id,
                name = achievement.name,
                groupIdentifier = achievement.groupIdentifier,
                image = achievement.thumbnailUrl,
                isUnlocked = achievement.isAchieved,
                unlockedAt = achievement.userAchievement?.find {
                    it?.id == achievement.id
                }?.createdAt?.date
            )
        } ?: emptyList()
    }

    /**
     * UNKNOWN__ and null both map to NOTHING; because the when is an expression over every
     * DietGoal constant plus null, adding a constant stops this from compiling until it is mapped.
     */
    private fun mapGoal(goal: DietGoal?): Purpose.Goal {
        return when (goal) {
            DietGoal.SLIMMING -> Purpose.Goal.WEIGHT_REDUCTION
            DietGoal.STABILIZATION -> Purpose.Goal.WEIGHT_MAINTAINING
            DietGoal.PUT_ON_WEIGHT -> Purpose.Goal.WEIGHT_INCREASE
            DietGoal.GAIN_MUSCLE_MASS -> Purpose.Goal.INCREASING_MUSCLE_MASS
            DietGoal.UNKNOWN__ -> Purpose.Goal.NOTHING
            null -> Purpose.Goal.NOTHING
        }
    }

    fun map(data: ProfileDetailsQuery.Data): ProfileData? {
        // Without me there is no profile to build, so the whole result is null.
        val me = data.me ?: return null

        // startWeight takes the first weight since the diet started, then the first measurement
        // ever, then 0, and toInt truncates it, so 72.9 becomes 72; currentWeight stays a Double.
        // Hydration is fixed at 0 ml. The goal weight's unit is matched against WeightUnit names
        // ignoring case and falls back to UNKNOWN. Only the first article feed is mapped.
        return ProfileData(
            id = me.id ?: -1,
            name = me.name,
            email = me.email,
            avatarUrl = me.avatar?.let {
                // A parse failure is logged and leaves the avatar null instead of failing the
                // whole mapping.
                try {
                    Uri.parse(it)
                } catch (e: Exception) {
                    DebugLog.error(e, "Cannot parse Url: $it")
                    null
                }
            },
            currentStreak = me.videoWorkout?.currentStreak,
            longestStreak = me.videoWorkout?.longestStreak,
            trainingsDone = me.videoWorkout?.workoutsDone,
            startWeight = me.firstMeasurementSinceStartingDiet?.weight?.firstOrNull()?.value?.toInt()?: me.firstMeasurement?.weight?.firstOrNull()?.value?.toInt() ?: 0,
            currentWeight = me.lastMeasurement?.weight?.firstOrNull()?.value ?: 0.0,
            goalWeight = me.goalWeight?.value?.toInt() ?: 0,
            goalHydration = 0,
            currentHydration = 0,
            goal = mapGoal(me.diet?.mode),
            hydrationUnit = HydrationUnit.ML,
            unit = me.goalWeight?.unit?.uppercase()
                ?.let { unit ->
                    WeightUnit.values().firstOrNull { it.name.equals(unit, ignoreCase = true) }
                } ?: WeightUnit.UNKNOWN,
            achievements = mapAchievements(me.achievements),
            article = data.articleFeeds?.firstOrNull()?.let { mapDay(it) },
        )
    }
}
