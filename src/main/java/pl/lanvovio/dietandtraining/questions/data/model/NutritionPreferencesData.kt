package pl.lanvovio.dietandtraining.questions.data.model

/**
 * One dietSource is required, while the dietSources list defaults to empty.
 */
data class NutritionPreferencesData(
    val dietSource: DietSource,
    val dietSources: List<DietSource> = emptyList()
) : QuestionData()
