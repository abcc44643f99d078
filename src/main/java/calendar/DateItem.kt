package calendar

import androidx.annotation.DrawableRes
import app.calendar.WorkoutStatus
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException

/**
 * A day of the dashboard's date strip; label is the day as yyyy-MM-dd.
 */
data class DateItem(
    val label: String,
    val isSelected: Boolean,
    val isWorkoutDay: Boolean,
    @DrawableRes val iconRes: Int?,
    val status: WorkoutStatus?
) {

    val id: String
        get() = label

    val day: String
        get() = label

    /**
     * Null when the label is not a yyyy-MM-dd date.
     */
    val localDate: LocalDate?
        get() = try {
            LocalDate.parse(label)
        } catch (e: DateTimeParseException) {
            null
        }

    val date: LocalDate?
        get() = localDate

    /**
     * The day of the week in the device language, e.g. "Monday"; empty without a date.
     */
    val dayName: String
        get() = localDate?.format(DateTimeFormatter.ofPattern("EEEE")) ?: ""

    /**
     * The day and short month in the device language, e.g. "5 Mar"; empty without a date.
     */
    val dateShort: String
        get() = localDate?.format(DateTimeFormatter.ofPattern("d MMM")) ?: ""
}
