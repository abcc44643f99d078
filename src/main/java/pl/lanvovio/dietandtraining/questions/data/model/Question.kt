package pl.lanvovio.dietandtraining.questions.data.model

/**
 * A question of the questionnaire. The ones that take typed-in data are listed in QuestionKt.
 */
sealed class Question {
    data object TshQuestion : Question()
    data object AgeQuestion : Question()
    data object HeightQuestion : Question()
    data object CurrentWeightQuestion : Question()
    data object GoalWeightQuestion : Question()
}
