package dates

/**
 * A day of the workout plan's date list; date is yyyy-MM-dd. Ordered by date.
 */
data class DateModel(val date: String, var isSelected: Boolean) : Comparable<DateModel> {

    override fun compareTo(other: DateModel): Int = date.compareTo(other.date)
}
