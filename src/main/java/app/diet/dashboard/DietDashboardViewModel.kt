package app.diet.dashboard

/**
 * The diet module of the dashboard, as its screen names it.
 */
typealias DietDashboardViewModel = DietDashboardModuleViewModel
