/*
 * Declares the deep link objects that point to a tab: each pairs a path fragment with a RouteNames
 * tab route and, for some, a sub screen name. BaseDeepLinkEntry.findByLink searches these objects
 * before its own and picks the first whose link occurs anywhere in the incoming string. For
 * example, "app/w_today?x=1" contains "/w_today", so it resolves to TrainingToday with the
 * trainings route and "subscreen_today".
 */
package pl.lanvovio.dietandtraining.ui.deeplink

import android.net.Uri
import app.menu.RouteNames

/**
 * Deep link entries that point to a tab, optionally with a sub screen.
 */
sealed class DeepLinkEntry(
    link: String,
    tabId: String? = null,
    subScreen: String? = null,
) : BaseDeepLinkEntry(link, tabId, subScreen) {
    object Measurements : DeepLinkEntry(
        link = "/f_measurement",
        tabId = RouteNames.profileRoute,
        subScreen = "subscreen_measurements",
    )

    object Hydration : DeepLinkEntry(
        link = "/f_hydration",
        tabId = RouteNames.profileRoute,
        subScreen = "subscreen_hydration",
    )

    /**
     * No subScreen is given, so it stays null and the link opens the profile tab alone.
     */
    object Profile : DeepLinkEntry(
        link = "/f_profile",
        tabId = RouteNames.profileRoute,
    )

    object TrainingToday : DeepLinkEntry(
        link = "/w_today",
        tabId = RouteNames.trainingsRoute,
        subScreen = "subscreen_today",
    )

    object TrainingList : DeepLinkEntry(
        link = "/w_list",
        tabId = RouteNames.trainingsRoute,
        subScreen = "subscreen_program_list",
    )

    object SingleWorkouts : DeepLinkEntry(
        link = "/s_workouts",
        tabId = RouteNames.trainingsRoute,
        subScreen = "subscreen_single_workouts",
    )

    object DietToday : DeepLinkEntry(
        link = "/d_dietplan_today",
        tabId = RouteNames.dietRoute,
    )

    object ShoppingList : DeepLinkEntry(
        link = "/shopping-list",
        tabId = RouteNames.dietRoute,
        subScreen = "shopping-list",
    )

    object Article : DeepLinkEntry(
        link = "/k_article",
        tabId = RouteNames.profileRoute,
        subScreen = "subscreen_articles",
    )

    object Balance : DeepLinkEntry(
        link = "/f_balance",
        tabId = RouteNames.mindfulnessRoute,
    )

    companion object {

        /**
         * Delegates to the base lookup, so the result can be a base entry such as Main instead of
         * a DeepLinkEntry, or null when no link fragment matches.
         */
        fun fromUri(uri: Uri): BaseDeepLinkEntry? = BaseDeepLinkEntry.fromUri(uri)
    }
}
