package entities

/**
 * The achievement carried as JSON in a push message's "achievement" extra; read by Gson.
 */
data class AchievementParams(
    val achievementId: Int,
    val userAchievementId: Int?,
    val groupIdentifier: String,
    val name: String,
    val description: String,
    val achievedMessage: String,
    val thumbnailUrl: String,
    val imageUrl: String,
)
