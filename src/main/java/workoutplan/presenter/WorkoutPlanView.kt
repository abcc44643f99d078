/*
 * Combines the display and action contracts into the single view the presenter drives.
 */
package workoutplan.presenter

interface WorkoutPlanView : WorkoutPlanDisplay, WorkoutPlanActions
