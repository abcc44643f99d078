package pl.lanvovio.dietandtraining.questions.data.model

/**
 * An abstract base with no members that gives differing answer classes one supertype.
 */
abstract class QuestionData
