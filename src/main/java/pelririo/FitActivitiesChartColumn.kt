/*
 * A single chart column that pairs a score with a date-time.
 */
package pelririo

import java.time.LocalDateTime

data class FitActivitiesChartColumn(val date: LocalDateTime, val score: Int)
