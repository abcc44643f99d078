package pl.lanvovio.dietandtraining.questions.data.model

/**
 * Both flags default to false, so a default instance disables both buttons.
 */
data class QuestionButtonsState(
    val navigationEnabled: Boolean = false,
    val nextButtonState: Boolean = false,
)
