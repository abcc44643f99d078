/*
 * Shows an IconTextRow with all four resources (icon, description, text and extended description);
 * clicks go to onAction, a no-op unless the caller passes one.
 */
package app.timer.ui

import androidx.compose.runtime.Composable
import app.diet.graphql.DrawableIds
import app.diet.graphql.StringIds
import ui.IconTextRow

@Composable fun SectionTitle(onAction: () -> Unit = {}) {
    IconTextRow(
        iconRes = DrawableIds.sectionTitleIcon,
        descriptionRes = StringIds.sectionTitleDescription,
        textRes = StringIds.sectionTitleText,
        descriptionExtended = StringIds.sectionTitleExtendedDescription,
        onClick = onAction
    )
}
