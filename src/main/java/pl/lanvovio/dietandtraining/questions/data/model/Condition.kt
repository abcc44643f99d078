/*
 * Five condition entries, with NO_DIAGNOSIS as an ordinary value beside the others.
 */
package pl.lanvovio.dietandtraining.questions.data.model

enum class Condition {
    HASHIMOTO,
    HYPOTHYROIDISM,
    INSULIN_RESISTANCE,
    OVERWEIGHT,
    NO_DIAGNOSIS,
}
