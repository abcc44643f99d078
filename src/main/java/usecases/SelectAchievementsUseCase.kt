package usecases

import javax.inject.Inject
import achievement.AchievementModel
import app.domain.UseCase

/**
 * Use case to select up to a given number of achievements, unlocked ones first.
 * It pre-groups the achievements, and then uses a round-robin algorithm to pick one from each group at a time.
 */
class SelectAchievementsUseCase @Inject constructor() : UseCase<List<AchievementModel>, SelectAchievementsUseCase.AchievementParams>() {

    /**
     * Internal parameter model to pass achievements and the selection count.
     */
    data class AchievementParams(
        val achievements: List<AchievementModel>,
        val count: Int
    ) {
        override fun toString(): String = "Params(achievements=$achievements, count=$count)"
    }

    /**
     * Sorts achievements by [AchievementModel.unlockedAt] in descending order.
     */
    class DescendingDateComparator : Comparator<AchievementModel> {
        override fun compare(o1: AchievementModel, o2: AchievementModel): Int {
            // Swapped order for descending.
            return compareValues(o2.unlockedAt, o1.unlockedAt)
        }
    }

    override fun run(params: AchievementParams): List<AchievementModel> {
        return selectAchievements(params.achievements, params.count)
    }

    /**
     * Groups achievements and applies the selection logic.
     */
    private fun selectAchievements(achievements: List<AchievementModel>, max: Int): List<AchievementModel> {
        val unlockedAchievements = achievements.filter { it.isUnlocked }

        // Unlocked logic: Round-robin with descending date sorting
        val unlockedGrouped = groupUnlockedByType(unlockedAchievements)
        // Unlocked achievements are picked first, so locked ones only fill whatever slots are
        // left.
        val selectedUnlocked = pickRoundRobin(unlockedGrouped, max)

        // Locked achievements gap fill logic: fill remaining slots
        val remainingSlots = max - selectedUnlocked.size
        val lockedGrouped = groupLockedByType(achievements.filter { !it.isUnlocked })
        val selectedLocked = pickRoundRobin(lockedGrouped, remainingSlots)

        return selectedUnlocked + selectedLocked
    }

    /**
     * Group locked achievements by group identifier.
     */
    private fun groupLockedByType(achievements: List<AchievementModel>): Map<String, List<AchievementModel>> {
        // groupBy keeps first-appearance order, so locked groups and their members stay in input
        // order.
        return achievements.groupBy { it.groupIdentifier }
    }

    /**
     * Group unlocked achievements by group identifier and sort each group by unlock date (descending).
     */
    private fun groupUnlockedByType(achievements: List<AchievementModel>): Map<String, List<AchievementModel>> {
        val groups = achievements.groupBy { it.groupIdentifier }
        return groups.mapValues { (_, list) ->
            list.sortedWith(DescendingDateComparator())
        }
    }

    /**
     * Performs round-robin selection across groups up to [max] items.
     */
    private fun pickRoundRobin(
        groupedAchievements: Map<String, List<AchievementModel>>,
        max: Int
    ): List<AchievementModel> {
        val totalCount = groupedAchievements.values.sumOf { it.size }
        // An empty map gives a target of 0, so the modulo on keys.size below never runs with zero
        // keys; a max of 0 or less also picks nothing.
        val targetCount = minOf(totalCount, max)

        val keys = groupedAchievements.keys.toList()
        val results = mutableListOf<AchievementModel>()

        // Turns landing on an exhausted group are skipped; the bound ends the loop once every
        // group has had targetCount turns.
        var i = 0
        while (results.size < targetCount && i < targetCount * keys.size) {
            val selectedKey = keys[i % keys.size]
            i++
            val group = groupedAchievements[selectedKey]
            
            // Find a representative from this group that hasn't been picked yet.
            val candidate = group?.firstOrNull { it !in results }
            if (candidate != null) {
                results.add(candidate)
            }
        }

        return results
    }

}
