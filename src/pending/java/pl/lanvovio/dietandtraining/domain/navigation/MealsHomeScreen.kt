/*
 * A closed set of meal-related home destinations, each parcelable so it can be stored and
 * restored. The objects carry no state. The data classes carry the numeric ids, search text or
 * timestamp they are opened with. Equality is by those values.
 */
package pl.lanvovio.dietandtraining.domain.navigation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

internal sealed class MealsHomeScreen : Home(), Parcelable {

    @Parcelize
    data object Meals : MealsHomeScreen()

    @Parcelize
    data object YourMeals : MealsHomeScreen()

    @Parcelize
    data object Cookbook : MealsHomeScreen()

    @Parcelize
    data class CookbookCategory(val category: Int) : MealsHomeScreen()

    @Parcelize
    data class CookbookDietType(val diet: Int) : MealsHomeScreen()

    @Parcelize
    data class CookbookDietTypeRecipes(
        val diet: Int,
        val mealType: Int
    ) : MealsHomeScreen()

    /**
     * Two searches with the same string are equal destinations, because data-class equality
     * compares the search text.
     */
    @Parcelize
    data class CookbookSearch(val search: String) : MealsHomeScreen()

    @Parcelize
    data object CookbookFavourite : MealsHomeScreen()

    @Parcelize
    data class CookbookMeal(val meal: Int) : MealsHomeScreen()

    @Parcelize
    data object TodayMealPlan : MealsHomeScreen()

    @Parcelize
    data object ShoppingList : MealsHomeScreen()

    @Parcelize
    data class MealPlan(val time: Long) : MealsHomeScreen(), Parcelable {
        /**
         * Lets callers open the plan without passing a time, in which case time is -1L.
         */
        constructor() : this(-1L)
    }
    @Parcelize
    data object MealPlanFavourite : MealsHomeScreen()
}
