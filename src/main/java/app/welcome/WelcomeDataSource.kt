package app.welcome

import android.content.Context
import android.content.res.Resources
import pl.lanvovio.dietandtraining.R
import java.time.LocalDate

class WelcomeDataSource(context: Context) {
    private val resources: Resources = context.resources

    // Picks one greeting per day, cycling through the list by day of year
    fun welcomeForDate(date: LocalDate): String {
        val allWelcomes = resources.getStringArray(R.array.dashboard_welcomes)
        // Returns early on an empty array so the modulo below never divides by zero.
        if (allWelcomes.isEmpty()) return ""
        val dayInYear = date.dayOfYear
        // dayOfYear starts at 1: with 7 greetings, day 1 picks index 1 and day 7 index 0.
        return allWelcomes[dayInYear % allWelcomes.size]
    }
}
