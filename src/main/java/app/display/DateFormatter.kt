/*
 * Parses and formats dates for display, using patterns from DatePatterns.instance. formatDate
 * chooses a form by comparing the date with now: today gets a localized label plus the time, and
 * past days get only the date. The next six days get the weekday plus the time, and later dates
 * get the date plus the time. The display formatters are built lazily on first use and then
 * reused.
 */
package app.display

import android.content.Context
import android.text.format.DateUtils
import app.diet.graphql.DatePatterns
import app.diet.graphql.StringIds
import app.diet.graphql.datePattern
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

object DateFormatter {

    /**
     * Różne formaty daty, próbowane po kolei przy parsowaniu
     */
    private val parsePatterns = listOf(
            "yyyy-MM-dd",
            DatePatterns.instance.datePattern()
    )

    private val pastDateFormat by lazy {
        SimpleDateFormat(DatePatterns.instance.datePattern())
    }

    private val futureDateFormat by lazy {
        val patterns = DatePatterns.instance
        SimpleDateFormat("${patterns.datePattern()}, ${patterns.timePattern()}")
    }

    private val weekdayFormat by lazy {
        SimpleDateFormat("EEEE, ${DatePatterns.instance.timePattern()}")
    }

    private val timeFormat by lazy {
        SimpleDateFormat(DatePatterns.instance.timePattern())
    }

    private fun Date.isWithin(amount: Long, unit: TimeUnit): Boolean {
        val offset = time - Date().time
        // The offset is how far the date lies ahead of now. A date 3 days ahead passes the 6-day
        // test, and so does any past date, so formatDate checks for past dates first.
        return offset <= unit.toMillis(amount)
    }

    /**
     * This throws ParseException when the input does not match the fixed pattern.
     */
    fun parseDate(date: String): Date =
            SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(date)

    fun parseDateAnyFormat(date: String): Date? {
        var parsed: Date? = null

        // The patterns are tried in list order and the first successful parse wins. If none parse,
        // the result stays null.
        for (pattern in parsePatterns) {
            try {
                parsed = SimpleDateFormat(pattern, Locale.getDefault()).parse(date)
                break
            } catch (ignored: ParseException) { }
        }

        return parsed
    }

    fun formatDate(context: Context, date: Date): String =
            when {
                // Today is checked first, so an earlier time today shows the today label rather
                // than the past-date form.
                DateUtils.isToday(date.time) ->
                    "${context.getString(StringIds.TODAY)}, ${timeFormat.format(date)}"
                date.before(Date()) ->
                    pastDateFormat.format(date)
                date.isWithin(6, TimeUnit.DAYS) ->
                    weekdayFormat.format(date)
                else ->
                    futureDateFormat.format(date)
            }

    fun startOfDay(date: Date): Date {
        // Calendar.getInstance uses the default time zone, so midnight is local midnight.
        val calendar = Calendar.getInstance()
        calendar.time = date
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        return calendar.time
    }

    /**
     * The result is a zero-padded year-month-day string.
     */
    fun formatServerDate(date: LocalDate): String =
        date.format(DateTimeFormatter.ofPattern("yyyy-MM-dd"))
}
