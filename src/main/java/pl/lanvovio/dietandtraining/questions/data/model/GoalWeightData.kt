package pl.lanvovio.dietandtraining.questions.data.model

import measures.SystemOfMeasures

/**
 * The Double goalWeight has no unit; systemOfMeasures says how to read it.
 */
data class GoalWeightData(
    val goalWeight: Double,
    val systemOfMeasures: SystemOfMeasures,
) : QuestionData()
