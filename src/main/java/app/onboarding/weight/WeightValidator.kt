/*
 * Checks a user's current or target body weight against fixed bounds in either kilograms or pounds
 * and reports the outcome as a TargetValidationResult. validateWeight is the entry point: current
 * weight is checked against the absolute range for its unit, and target weight is checked relative
 * to the current weight according to the goal. For a weight-reduction goal the target must round
 * below the current weight and not fall under the minimum. For any other goal it must round above
 * the current weight and not exceed the maximum. The unit is always taken from currentWeight, so
 * the target is read in that same unit.
 */
package app.onboarding.weight

import app.onboarding.Measurement.WeightMeasurement
import pl.lanvovio.dietandtraining.type.UserMeasurementWeightUnitType
import pl.lanvovio.dietandtraining.ui.onboarding.Dimensions
import pl.lanvovio.dietandtraining.ui.onboarding.Purpose
import kotlin.math.round

object WeightValidator {
    /**
     * Both ends of each range are inclusive. For example, 40 kg or 250 kg is VALID, 39.9 kg is
     * TOO_LOW and 250.1 kg is TOO_HIGH.
     */
    private const val MIN_WEIGHT_KG = 40f
    private const val MAX_WEIGHT_KG = 250f
    private const val MIN_WEIGHT_LB = 88f
    private const val MAX_WEIGHT_LB = 551f


    /**
     * goal is only read for target weight, and there it is force-unwrapped, so a null goal with
     * isCurrentWeight false throws.
     */
    fun validateWeight(isCurrentWeight: Boolean, dimensions: Dimensions,
                       goal: Purpose.Goal?) = if (isCurrentWeight) {
        validateCurrentWeight(dimensions)
    } else {
        validateTargetWeight(dimensions, goal!!)
    }


    fun getMinWeight(isUnitMetric: Boolean) =
        if (isUnitMetric) MIN_WEIGHT_KG else MIN_WEIGHT_LB

    fun getMaxWeight(isUnitMetric: Boolean) =
        if (isUnitMetric) MAX_WEIGHT_KG else MAX_WEIGHT_LB

    /**
     * A missing current weight or a unit other than KG or LB yields INVALID before any number is
     * read.
     */
    private fun validateCurrentWeight(dimensions: Dimensions) = when (dimensions.currentWeight?.unit) {
            UserMeasurementWeightUnitType.KG -> validateWeightKg(dimensions.currentWeight)
            UserMeasurementWeightUnitType.LB -> validateWeightLb(dimensions.currentWeight)
            else -> TargetValidationResult.INVALID
        }
    private fun validateTargetWeight(dimensions: Dimensions, goal: Purpose.Goal) =
        if (goal == Purpose.Goal.WEIGHT_REDUCTION) {
            validateTargetWeightReduction(dimensions)
        } else {
            validateTargetWeightGain(dimensions)
        }

    private fun validateWeightKg(currentWeight: WeightMeasurement?) = when {
        currentWeight?.kilograms == null -> TargetValidationResult.INVALID
        currentWeight.kilograms!! < MIN_WEIGHT_KG -> TargetValidationResult.TOO_LOW
        currentWeight.kilograms!! in MIN_WEIGHT_KG..MAX_WEIGHT_KG -> TargetValidationResult.VALID
        else -> TargetValidationResult.TOO_HIGH
    }

    private fun validateWeightLb(currentWeight: WeightMeasurement?) = when {
        currentWeight?.pounds == null -> TargetValidationResult.INVALID
        currentWeight.pounds!! < MIN_WEIGHT_LB -> TargetValidationResult.TOO_LOW
        currentWeight.pounds!! in MIN_WEIGHT_LB..MAX_WEIGHT_LB -> TargetValidationResult.VALID
        else -> TargetValidationResult.TOO_HIGH
    }

    /**
     * Requires a non-null currentWeight; any unit other than KG reads pounds. Targets are compared
     * after rounding, so current 70.2 and target 70.4 both round to 70 and give
     * TARGET_LOWER_THAN_CURRENT. A target of exactly 0 counts as INVALID rather than too low. Only
     * the upper bound is checked here.
     */
    private fun validateTargetWeightGain(dimensions: Dimensions): TargetValidationResult {
        val unit = dimensions.currentWeight!!.unit == UserMeasurementWeightUnitType.KG
        val currentWeight = dimensions.currentWeight.run {
            if (unit) this?.kilograms else this?.pounds
        }
        val targetWeight = dimensions.targetWeight.run {
            if (unit) this?.kilograms else this?.pounds
        }
        val maxWeight = getMaxWeight(unit)

        return when {
            targetWeight == null || currentWeight == null || targetWeight == 0f -> TargetValidationResult.INVALID
            round(targetWeight) <= round(currentWeight) -> TargetValidationResult.TARGET_LOWER_THAN_CURRENT
            targetWeight > maxWeight -> TargetValidationResult.TARGET_HIGHER_THAN_MAX
            else -> TargetValidationResult.VALID
        }
    }

    /**
     * Mirrors the gain check with the comparisons reversed: current 80.3 and target 79.6 round to
     * 80 and 80, giving TARGET_HIGHER_THAN_CURRENT. Only the lower bound is checked.
     */
    private fun validateTargetWeightReduction(dimensions: Dimensions): TargetValidationResult {
        val unit = dimensions.currentWeight!!.unit
        val isMetric = unit == UserMeasurementWeightUnitType.KG
        val currentWeight = dimensions.currentWeight.run {
            if (isMetric) this?.kilograms else this?.pounds
        }
        val targetWeight = dimensions.targetWeight.run {
            if (isMetric) this?.kilograms else this?.pounds
        }
        val minWeight = getMinWeight(isMetric)

        return when {
            currentWeight == null || targetWeight == null || targetWeight == 0f -> TargetValidationResult.INVALID
            round(targetWeight) >= round(currentWeight) -> TargetValidationResult.TARGET_HIGHER_THAN_CURRENT
            targetWeight < minWeight -> TargetValidationResult.TARGET_LOWER_THAN_MIN
            else -> TargetValidationResult.VALID
        }
    }
}
