package app.exercise

/**
 * One answer of a survey as the survey mutation sends it.
 */
typealias SurveyUserResponse = SurveyUserResponseQuestionType
