/*
 * Keeps a process-wide list of starting onboarding answers in a companion object: every choice
 * unset, imperial height and pound weights, and a training length range of 0 to 90. Because the
 * state is static, every reader sees the last list passed to setDefaults until resetDefaults
 * restores the starting values.
 */
package app.onboarding

import pl.lanvovio.dietandtraining.type.UserMeasurementWeightUnitType
import pl.lanvovio.dietandtraining.ui.onboarding.Age
import pl.lanvovio.dietandtraining.ui.onboarding.BodyArea
import pl.lanvovio.dietandtraining.ui.onboarding.Dimensions
import pl.lanvovio.dietandtraining.ui.onboarding.Frequency
import pl.lanvovio.dietandtraining.ui.onboarding.Gender
import pl.lanvovio.dietandtraining.ui.onboarding.OnboardingItem
import pl.lanvovio.dietandtraining.ui.onboarding.Purpose
import app.exercise.HeightUnit

internal class OnboardingDefaults {
  companion object {
    /**
     * Holds the same values that resetDefaults rebuilds; changing one without the other makes a
     * reset differ from a fresh start.
     */
    private var items: List<OnboardingItem> = listOf(Gender(Gender.GenderType.NOTHING),
        Age(null), BodyArea(trainingLength = Pair(0, 90)), Purpose(Purpose.Goal.NOTHING),
        Frequency(Frequency.ExerciseFrequency.NOTHING),
        Dimensions(Measurement.HeightMeasurement(null, null, null, HeightUnit.IN),
            Measurement.WeightMeasurement(null, null,
                UserMeasurementWeightUnitType.LB),
            Measurement.WeightMeasurement(null, null,
                UserMeasurementWeightUnitType.LB), Dimensions.Diet.NOTHING))

    fun getDefaults(): List<OnboardingItem> {
      return items
    }

    fun setDefaults(items: List<OnboardingItem>) {
      this.items = items
    }

    fun resetDefaults() {
      // Fresh answer objects are built here; the Measurement fields are var, so reusing earlier
      // instances would carry over any edits made to them.
      setDefaults(listOf(Gender(Gender.GenderType.NOTHING),
          Age(null), BodyArea(trainingLength = Pair(0, 90)),
          Purpose(Purpose.Goal.NOTHING),
          Frequency(Frequency.ExerciseFrequency.NOTHING),
          Dimensions(Measurement.HeightMeasurement(null, null, null,
              HeightUnit.IN), Measurement.WeightMeasurement(
              null, null, UserMeasurementWeightUnitType.LB),
              Measurement.WeightMeasurement(null, null,
                  UserMeasurementWeightUnitType.LB),
              Dimensions.Diet.NOTHING)))
    }
  }
}
