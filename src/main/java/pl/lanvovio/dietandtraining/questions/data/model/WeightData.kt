/*
 * Pairs a weight value with the SystemOfMeasures it is expressed in.
 */
package pl.lanvovio.dietandtraining.questions.data.model

import measures.SystemOfMeasures

data class WeightData(
    val weight: Double,
    val systemOfMeasures: SystemOfMeasures
): QuestionData()
