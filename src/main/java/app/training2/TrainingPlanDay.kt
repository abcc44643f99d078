/*
 * Pairs a program name with one app.training2.TrainingDay value.
 */
package app.training2

data class TrainingPlanDay(val programName: String, val day: app.training2.TrainingDay)
