/*
 * Bundles the six onboarding answers into one value object so they can be compared, hashed and
 * printed as a unit. Equality requires the exact same runtime class and compares every answer, and
 * the hash combines them in the same order with the 31 multiplier.
 */
package app.onboarding

import pl.lanvovio.dietandtraining.ui.onboarding.Age
import pl.lanvovio.dietandtraining.ui.onboarding.BodyArea
import pl.lanvovio.dietandtraining.ui.onboarding.Dimensions
import pl.lanvovio.dietandtraining.ui.onboarding.Frequency
import pl.lanvovio.dietandtraining.ui.onboarding.Gender
import pl.lanvovio.dietandtraining.ui.onboarding.Purpose

/**
 * bodyArea is private, so callers can read every answer except the body area, yet it still takes
 * part in equals, hashCode and toString.
 */
class OnboardingData(
  val gender: Gender,
  val age: Age,
  private val bodyArea: BodyArea,
  val purpose: Purpose,
  val frequency: Frequency,
  val dimensions: Dimensions
) {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false

    other as OnboardingData

    if (gender != other.gender) return false
    if (age != other.age) return false
    if (bodyArea != other.bodyArea) return false
    if (purpose != other.purpose) return false
    if (frequency != other.frequency) return false
    if (dimensions != other.dimensions) return false

    return true
  }

  override fun hashCode(): Int {
    var result = gender.hashCode()
    result = 31 * result + age.hashCode()
    result = 31 * result + bodyArea.hashCode()
    result = 31 * result + purpose.hashCode()
    result = 31 * result + frequency.hashCode()
    result = 31 * result + dimensions.hashCode()
    return result
  }

  override fun toString(): String {
    return "OnboardingData(gender=$gender, age=$age, bodyArea=$bodyArea, purpose=$purpose, frequency=$frequency, dimensions=$dimensions)"
  }
}
