/*
 * Declares two diet destinations without arguments: the meal plan and the grocery list.
 */
package pl.lanvovio.dietandtraining.ui.navigation

sealed class DietScreen : Screen() {

    object MealPlan : DietScreen()
    object GroceryList : DietScreen()
}
