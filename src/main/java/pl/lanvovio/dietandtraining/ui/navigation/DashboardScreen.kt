/*
 * Defines the dashboard navigation destination, which may carry an optional date.
 */
package pl.lanvovio.dietandtraining.ui.navigation

import java.time.LocalDate

sealed class DashboardScreen : Screen() {

    data class Dashboard(val date: LocalDate? = null) : DashboardScreen()
}
