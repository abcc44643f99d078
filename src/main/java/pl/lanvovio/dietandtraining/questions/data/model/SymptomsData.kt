/*
 * Holds the chosen symptoms as a List, so their order and any duplicates are kept.
 */
package pl.lanvovio.dietandtraining.questions.data.model

data class SymptomsData(
    val symptoms: List<Symptom>
): QuestionData()
