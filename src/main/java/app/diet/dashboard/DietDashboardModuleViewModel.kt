package app.diet.dashboard

import javax.inject.Inject
import androidx.lifecycle.viewModelScope
import app.analytics.DietPlanTapEvent
import app.analytics.ShoppingListTapEvent
import app.navigation2.ScreenChangeUseCase
import base.mvvm.BaseViewModel
import kotlinx.coroutines.launch
import pl.lanvovio.dietandtraining.ui.navigation.DietScreen

/**
 * ViewModel for the Diet Dashboard screen providing navigation logic.
 *
 * This view model contains the business logic for navigating to different parts
 * of the diet section including the meal plan and shopping list.
 */
class DietDashboardModuleViewModel @Inject constructor(
    private val screenChangeUseCase: ScreenChangeUseCase
) : BaseViewModel() {

    /**
     * Navigates to the grocery list screen and logs an analytics event.
     */
    fun openGroceryList() {
        viewModelScope.launch {
            screenChangeUseCase(DietScreen.GroceryList)
        }
        // launch returns at once, so the event is logged without waiting for the screen change,
        // even if that change suspends or fails.
        logWithDefaults(ShoppingListTapEvent())
    }

    /**
     * Navigates to the meal plan screen and logs an analytics event.
     */
    fun openMealPlan() {
        viewModelScope.launch {
            screenChangeUseCase(DietScreen.MealPlan)
        }
        // As with the grocery list, logging does not wait for navigation.
        logWithDefaults(DietPlanTapEvent())
    }
}
