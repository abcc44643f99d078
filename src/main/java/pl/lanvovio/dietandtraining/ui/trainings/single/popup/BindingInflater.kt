/*
 * Turns a LayoutInflater into the single-workout popup's view binding, shaped as a function so a
 * binding delegate can take it.
 */
package pl.lanvovio.dietandtraining.ui.trainings.single.popup

import android.view.LayoutInflater

import databinding.ActivitySingleWorkoutPopupBinding

internal object BindingInflater : (LayoutInflater) -> ActivitySingleWorkoutPopupBinding {

    override fun invoke(p1: LayoutInflater) = ActivitySingleWorkoutPopupBinding.inflate(p1)
}
