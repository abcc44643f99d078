/*
 * Builds Achievement models either from a new-achievements query result or from stored
 * AchievementParams.
 */
package training

import achievements2.NewAchievementsQuery
import entities.AchievementParams
import model.Achievement

object TrainingMapper {
    fun toModels(me: NewAchievementsQuery.Me): List<Achievement> {
        return me.achievements?.map {
            // The first user achievement whose seenAt is null supplies the second id; if none is
            // unseen, that id is null. A null achievements list gives an empty result.
            val seenAt = it.userAchievement?.firstOrNull { it?.seenAt == null }
            Achievement(
                it.id,
                seenAt?.id,
                it.groupIdentifier,
                it.name,
                it.description,
                it.achievedMessage,
                it.thumbnailUrl,
                it.imageUrl,
            )
        } ?: emptyList()
    }

    fun toModel(entity: AchievementParams?): Achievement? = entity?.run {
        Achievement(
            achievementId,
            userAchievementId,
            groupIdentifier,
            name,
            description,
            achievedMessage,
            thumbnailUrl,
            imageUrl,
        )
    }
}
