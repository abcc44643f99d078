/*
 * Holds the selected trainers in a Set, so each trainer appears at most once.
 */
package pl.lanvovio.dietandtraining.questions.data.model

data class TrainerData(
    val selected: Set<Trainer>
) : QuestionData()
