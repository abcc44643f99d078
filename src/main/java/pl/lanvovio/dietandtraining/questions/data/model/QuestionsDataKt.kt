/*
 * Converts Gender to GenderModel; the when has no else branch, so a new Gender constant fails
 * compilation until it is mapped here.
 */
@file:JvmName("QuestionsDataKt")

package pl.lanvovio.dietandtraining.questions.data.model

import gender.GenderModel

internal fun Gender.asModel(): GenderModel = when(this) {
    Gender.FEMALE -> GenderModel.Female
    Gender.MALE -> GenderModel.Male
    Gender.UNSELECTED -> GenderModel.Unknown
}
