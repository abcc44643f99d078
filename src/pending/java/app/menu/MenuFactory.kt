package app.menu

import app.diet.graphql.DrawableIds
import app.diet.graphql.StringIds
import app.language.AppLanguage
import app.navigation.MenuEntry
import app.network.EndpointPathsSingleton

object MenuFactory {

    fun buildMenu(lang: AppLanguage): MenuEntries {
        // An empty deepLink marks an entry without one; only the diet entry has a deep link.
        val menuItem1 = MenuEntry(
            title = StringIds.menu_trainings,
            icon = DrawableIds.ic_menu_trainings,
            route = RouteNames.trainingsRoute,
            deepLink = ""
        )
        val menuItem2 = MenuEntry(
            title = StringIds.menu_diet,
            icon = DrawableIds.ic_menu_diet,
            route = RouteNames.dietRoute,
            deepLink = EndpointPathsSingleton.dayPlanPath()
        )
        val menuItem3 = MenuEntry(
            title = StringIds.menu_dashboard,
            icon = DrawableIds.ic_menu_dashboard,
            route = RouteNames.dashboardRoute,
            deepLink = ""
        )

        val menuItem4 = MenuEntry(
            title = StringIds.menu_mindfulness,
            icon = DrawableIds.ic_menu_mindfulness,
            route = RouteNames.mindfulnessRoute,
            deepLink = "",
            identifier = "Balance"
        )
        val menuItem5 = MenuEntry(
            title = StringIds.menu_profile,
            icon = DrawableIds.ic_menu_profile,
            route = RouteNames.profileRoute,
            deepLink = ""
        )
        // List order fixes entry order: trainings, diet, dashboard, mindfulness, profile.
        return MenuEntries(
            listOf(menuItem1, menuItem2, menuItem3, menuItem4, menuItem5)
        )
    }
}
