package pl.lanvovio.dietandtraining.questions.data.model

enum class DietSource {
    AiTracker,
    DietPlan,
    Cookbook,

    /**
     * Użytkownik nie wybrał źródła dietowania
     */
    Unselected,
}
