/*
 * Shows an IconTextRow built only from a description and a text resource, with no icon and no
 * click handler passed.
 */
package app.timer.ui

import androidx.compose.runtime.Composable
import app.diet.graphql.StringIds
import ui.IconTextRow

@Composable
fun InfoSection() {
    IconTextRow(
        descriptionRes = StringIds.infoSectionDescription,
        textRes = StringIds.infoSectionText
    )
}
