/*
 * Keeps the chosen body parts in an insertion-ordered set that ignores duplicates, alongside a
 * pair of integers for training length.
 */
package pl.lanvovio.dietandtraining.ui.onboarding

data class BodyArea(
    var parts: MutableSet<BodyPart> = linkedSetOf(),
    var trainingLength: Pair<Int, Int>
) : OnboardingItem() {
    enum class BodyPart {
        ARMS,
        CHEST,
        BELLY,
        BUTTOCKS,
    }
}
