/*
 * Enumerates ten symptom choices that SymptomsData collects, with OTHER for anything not listed.
 */
package pl.lanvovio.dietandtraining.questions.data.model

enum class Symptom {
    PERSISTENT_FATIGUE,
    WATER_RETENTION,
    COLD_SENSITIVITY,
    DRY_SKIN,
    HAIR_LOSS,
    MUSCLE_AND_JOINT_PAIN,
    BLOATING_AND_DIGESTIVE_ISSUES,
    SLEEP_PROBLEMS,
    CHRONIC_STRESS,
    OTHER
}
