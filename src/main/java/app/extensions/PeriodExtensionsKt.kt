/*
 * Formats a Period as localized plural parts joined by commas, and counts its length in days from
 * today.
 */
package app.extensions

import android.content.Context
import pl.lanvovio.dietandtraining.R
import java.time.LocalDate
import java.time.Period
import java.time.temporal.ChronoUnit

fun Period.toLocalizedString(context: Context): String {
    // Only positive fields are added, so zero or negative fields are skipped and a zero period
    // gives an empty string.
    val list = mutableListOf<String>()

    if (years > 0) {
        list.add(context.resources.getQuantityString(R.plurals.years, years, years))
    }

    if (months > 0) {
        list.add(context.resources.getQuantityString(R.plurals.months, months, months))
    }

    if (days > 0) {
        list.add(context.resources.getQuantityString(R.plurals.days, days, days))
    }

    return list.joinToString(", ")
}

/**
 * Adds the period to today's date and counts the days in between, so the result depends on month
 * lengths and leap years.
 */
val Period.daysFromToday get() = with(LocalDate.now()) { until(plus(this@daysFromToday), ChronoUnit.DAYS).toInt() }
