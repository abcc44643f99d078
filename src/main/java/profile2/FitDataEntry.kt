/*
 * One integer reading with the local date and time it belongs to.
 */
package profile2

import java.time.LocalDateTime

data class FitDataEntry(val value: Int, val date: LocalDateTime)
