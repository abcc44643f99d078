/*
 * Pairs a list of training days with a day offset as a plain value with equality and hash on both
 * fields; unlike the day class, it is not Parcelable.
 */
package app.training3

class TrainingWeek(
    val days: List<TrainingDay>,
    val dayOffset: Int
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TrainingWeek) return false

        if (days != other.days) return false

        return dayOffset == other.dayOffset
    }

    override fun hashCode(): Int {
        var result = days.hashCode()
        // For example, a days hash of 1 and a dayOffset of 2 give 31*1+2 = 33.
        result = 31 * result + dayOffset.hashCode()
        return result
    }

    override fun toString(): String {
        return "ExampleTrainingWeek(days=$days, dayOffset=$dayOffset)"
    }

}
