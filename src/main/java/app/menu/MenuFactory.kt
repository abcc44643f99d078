/*
 * Builds the app's navigation menu as a fixed list of entries. Each entry pairs a string and
 * drawable resource with a route name from RouteNames.
 */
package app.menu

import app.diet.graphql.DrawableIds
import app.diet.graphql.StringIds
import app.language.AppLanguage
import app.navigation.MenuEntry
import app.network.EndpointPathsSingleton

object MenuFactory {

    /**
     * Returns exactly five entries in this order: trainings, diet, dashboard, mindfulness,
     * profile.
     */
    fun buildMenu(lang: AppLanguage): MenuEntries {
        val menuItem1 = MenuEntry(
            title = StringIds.menu_trainings,
            icon = DrawableIds.ic_menu_trainings,
            type = RouteNames.trainingsRoute,
            url = ""
        )
        // The diet entry is the only one with a URL, taken from
        // EndpointPathsSingleton.dayPlanPath. The other four pass an empty string.
        val menuItem2 = MenuEntry(
            title = StringIds.menu_diet,
            icon = DrawableIds.ic_menu_diet,
            type = RouteNames.dietRoute,
            url = EndpointPathsSingleton.dayPlanPath()
        )
        val menuItem3 = MenuEntry(
            title = StringIds.menu_dashboard,
            icon = DrawableIds.ic_menu_dashboard,
            type = RouteNames.dashboardRoute,
            url = ""
        )

        // Mindfulness is the only entry that sets analyticsName, to "Balance". The others keep
        // MenuEntry's default.
        val menuItem4 = MenuEntry(
            title = StringIds.menu_mindfulness,
            icon = DrawableIds.ic_menu_mindfulness,
            type = RouteNames.mindfulnessRoute,
            url = "",
            analyticsName = "Balance"
        )
        val menuItem5 = MenuEntry(
            title = StringIds.menu_profile,
            icon = DrawableIds.ic_menu_profile,
            type = RouteNames.profileRoute,
            url = ""
        )
        return MenuEntries(
            listOf(menuItem1, menuItem2, menuItem3, menuItem4, menuItem5)
        )
    }
}
