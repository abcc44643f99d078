/*
 * Checks synchronously whether a body weight lies in the accepted range for its unit and returns
 * true or false. Any unit other than LB or KG throws instead.
 */
package usecases

import javax.inject.Inject
import app.domain.UseCase
import profile2.WeightUnit

class MeasurementRangeValidator @Inject constructor() : UseCase<Boolean, MeasurementRangeValidator.RangeParams>() {

    data class RangeParams(
        val input: Double,
        val unit: WeightUnit
    ) {
        override fun toString(): String = "Params(input=$input, unit=$unit)"
    }

    override fun run(params: RangeParams): Boolean {
        // Accepted weight range per unit, bounds inclusive.
        return when (params.unit) {
            // For example, 150.0 lb passes, the bounds 66.0 and 440.0 pass, and 65.9 or NaN fails.
            WeightUnit.LB -> params.input in 66.0..440.0
            WeightUnit.KG -> params.input in 30.0..200.0
            else -> throw UnsupportedOperationException("Cannot run validator on unknown unit type")
        }
    }

    companion object {

    }
}
