package app.exercise

/**
 * The name callers give the SurveyUserResponseQuestionType input (question, answer, otherAnswer).
 */
typealias SurveyUserResponse = SurveyUserResponseQuestionType
