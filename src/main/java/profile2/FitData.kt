/*
 * Holds a series of dated integer readings for one fitness data type.
 */
package profile2

import fitness.DataType

data class FitData(val type: DataType, val data: List<FitDataEntry>)
