package pl.lanvovio.dietandtraining.ui.onboarding

data class Gender(
    var gender: GenderType,
) : OnboardingItem() {
    /**
     * index() maps values explicitly, so reordering these constants keeps its results.
     */
    enum class GenderType {
        FEMALE,
        MALE,
        NOTHING
    }

    // Female maps to 2, male to 1, anything else to 0.
    fun index(): Int = when (gender) {
        GenderType.FEMALE -> 2
        GenderType.MALE -> 1
        else -> 0
    }
}
