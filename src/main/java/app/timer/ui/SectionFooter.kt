/*
 * Shows an IconTextRow with text, a description and an extended description but no icon; clicks
 * call onAction, which does nothing by default.
 */
package app.timer.ui

import androidx.compose.runtime.Composable
import app.diet.graphql.StringIds
import ui.IconTextRow

@Composable fun SectionFooter(onAction: () -> Unit = {}) {
    IconTextRow(
        descriptionRes = StringIds.sectionFooterDescription,
        textRes = StringIds.sectionFooterText,
        descriptionExtended = StringIds.sectionFooterExtendedDescription,
        onClick = onAction
    )
}
