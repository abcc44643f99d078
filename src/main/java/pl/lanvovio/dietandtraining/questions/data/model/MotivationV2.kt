package pl.lanvovio.dietandtraining.questions.data.model

/**
 * A separate five-value enum, not a subset of Motivation, with DONT_KNOW.
 */
enum class MotivationV2 {
    SHAPE_BODY,
    BOOST_ENERGY,
    TRAIN_EFFECTIVELY,
    IMPROVE_MENTAL,
    DONT_KNOW,
}
