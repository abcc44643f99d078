/*
 * Shows an IconTextRow with an icon, a description and an extended description but no text; clicks
 * call onAction, which does nothing by default.
 */
package app.timer.ui

import androidx.compose.runtime.Composable
import app.diet.graphql.DrawableIds
import app.diet.graphql.StringIds
import ui.IconTextRow

@Composable fun ActionSlot(onAction: () -> Unit = {}) {
    IconTextRow(
        iconRes = DrawableIds.actionSlotIcon,
        descriptionRes = StringIds.actionSlotDescription,
        descriptionExtended = StringIds.actionSlotExtendedDescription,
        onClick = onAction
    )
}
