/*
 * Holds a program's days, its days per week and alternative programs, and groups the days into
 * weeks on first use.
 */
package app.training2

import app.training3.TrainingWeek
import model.TrainingInfo

data class TrainingProgramDetails(
    val trainingDays: List<app.training3.TrainingDay>,
    val daysPerWeek: Int,
    val alternativePrograms: List<TrainingInfo>
) {
    /**
     * Built once and cached. For example, 10 days with daysPerWeek 3 become weeks of 3, 3, 3 and
     * 1, starting at offsets 0, 3, 6 and 9. chunked throws if daysPerWeek is not positive.
     */
    val days: List<TrainingWeek> by lazy {
        trainingDays.chunked(daysPerWeek)
            .mapIndexed({ index: Int, item: List<app.training3.TrainingDay> ->
                TrainingWeek(
                    item,
                    index * daysPerWeek
                )
            })
    }
}
