/*
 * Declares no members of its own and only extends TrainingPlanNavigator.
 */
package app.training

interface TrainingNavigable : TrainingPlanNavigator
