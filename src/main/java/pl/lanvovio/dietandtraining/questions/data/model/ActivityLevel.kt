package pl.lanvovio.dietandtraining.questions.data.model

/**
 * UNSELECTED comes last, so the first four ordinals match ActivityLevelV2.
 */
enum class ActivityLevel {
    /**
     * Poziom aktywności: Siedzący Styl Życia
     */
    SEDENTARY,
    /**
     * Poziom aktywności: Lekko Aktywny
     */
    LIGHTLY_ACTIVE,
    /**
     * Poziom aktywności: Umiarkowanie Aktywny
     */
    MODERATELY_ACTIVE,

    /**
     * Poziom aktywności: Bardzo Aktywny
     */
    VERY_ACTIVE,

    /**
     * Poziom aktywności niewybrany przez użytkownika
     */
    UNSELECTED,
}
