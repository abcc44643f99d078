package pl.lanvovio.dietandtraining.questions.data.model

import measures.SystemOfMeasures

/**
 * The whole-number height is read in the paired SystemOfMeasures.
 */
data class HeightData(
    val height: Int,
    val systemOfMeasures: SystemOfMeasures,
) : QuestionData()
