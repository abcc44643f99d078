package pl.lanvovio.dietandtraining.questions.data.model

/**
 * Eleven values, where three _WITH_DESC entries are separate constants from the plain STRENGTH,
 * PERFORMANCE and LOOK_GOOD style options.
 */
enum class Motivation {
    SHAPE_BODY,
    BOOST_ENERGY,
    DEVELOP_CONSISTENT_ROUTINE,
    IMPROVE_MENTAL,
    SUPPORT,
    STAY_HEALTHY,
    MOTIVATED,
    STRENGTH,
    STRENGTH_WITH_DESC,
    PERFORMANCE_WITH_DESC,
    LOOK_GOOD_WITH_DESC
}
