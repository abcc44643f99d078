/*
 * Wraps one DietType value; the empty companion object allows companion extensions.
 */
package pl.lanvovio.dietandtraining.questions.data.model

data class DietTypeData(val dietType: DietType) : QuestionData() {
    companion object {}
}
