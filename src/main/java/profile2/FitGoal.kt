/*
 * Pairs a fitness data type with its integer goal value.
 */
package profile2

import fitness.DataType

data class FitGoal(val type: DataType, val goal: Int)
