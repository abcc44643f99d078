/*
 * Groups height, current weight and target weight as nullable measurements with a non-null diet
 * choice. All of them are var properties.
 */
package pl.lanvovio.dietandtraining.ui.onboarding

import app.onboarding.Measurement

data class Dimensions(
    var height: Measurement.HeightMeasurement?,
    var currentWeight: Measurement.WeightMeasurement?,
    var targetWeight: Measurement.WeightMeasurement?,
    var diet: Diet,
) : OnboardingItem() {
    enum class Diet {
        CLASSIC,
        VEGETARIAN,
        VEGAN,
        HIGH_PROTEIN,
        NOTHING
    }
}
