package pl.lanvovio.dietandtraining.questions.data.model

/**
 * Four Glp1Usage values: yes and no, plus PLAN_TO_START and DONT_KNOW.
 */
enum class Glp1Usage {
    YES,
    NO,
    PLAN_TO_START,
    DONT_KNOW
}
