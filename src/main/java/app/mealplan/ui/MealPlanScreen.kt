/*
 * Lays out the actions section: a title label, then the meal-plan card and the grocery-list card
 * stacked and aligned to the start, with a 16dp gap between them. Each tap calls the matching
 * view-model method.
 */
package app.mealplan.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.diet.dashboard.DietDashboardModuleViewModel
import app.diet.graphql.StringIds
import app.ui.LabelWithOptionalIcon

@Composable
fun MealPlanContent(viewModel: DietDashboardModuleViewModel) {

    Column(modifier = Modifier, horizontalAlignment = Alignment.Start) {

        LabelWithOptionalIcon(
            text = StringIds.actionsTitle
        )

        // Both cards keep their default fillMaxWidth modifier, so each one spans the width
        // available to the column.
        GradientButton(
            onClick = {
                viewModel.openMealPlan()
            }
        )
        Spacer(modifier = Modifier.height(16.dp))
        ActionButton(
            onClick = {
                viewModel.openGroceryList()
            }
        )

    }
}
