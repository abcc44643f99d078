/*
 * Marks five Question subtypes as data-entry questions and tests membership by exact runtime
 * class.
 */
@file:JvmName("QuestionKt")

package pl.lanvovio.dietandtraining.questions.data.model

import kotlin.reflect.KClass

private val dataEntryQuestions: List<KClass<out Question>> = listOf(
    Question.TshQuestion::class,
    Question.AgeQuestion::class,
    Question.HeightQuestion::class,
    Question.CurrentWeightQuestion::class,
    Question.GoalWeightQuestion::class
)

/**
 * Uses exact class equality, so a subclass of a listed type returns false.
 */
fun Question.isDesignatedForDataEntry(): Boolean = this::class in dataEntryQuestions
