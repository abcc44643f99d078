/*
 * Lays out a fixed column of informational text taken from string resources: three numbered
 * sections, then three unnumbered ones, separated by 16 dp spacers. It holds no state and reads
 * only the current MaterialTheme typography and string resources. It adds no scrolling or insets
 * itself, so whatever wraps it must supply those.
 */
package ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import res.R

object InfoScreen {

    @Composable
    fun Content() {
        // Column stacks its children top to bottom in call order, so moving a Text call moves it
        // on screen.
        Column {

            // The number is passed as a format argument to the shared numbered-title resource, so
            // sections one to three reuse a single string.
            Text(
                text = stringResource(R.string.info_numbered_title, 1),
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.h6
            )

            // Titles use FontWeight.SemiBold and subtitles use FontWeight.Normal. Each title and subtitle
            // pair shares one typography style.
            Text(
                text = stringResource(R.string.info_numbered_subtitle, 1),
                fontWeight = FontWeight.Normal,
                style = MaterialTheme.typography.h6
            )
            Spacer(Modifier.height(16.dp))
            // Section two has a title only, with no numbered subtitle after it.
            Text(
                text = stringResource(R.string.info_numbered_title, 2),
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.subtitle1
            )
            Spacer(Modifier.height(16.dp))
            // Each numbered section steps down one typography level: h6, then subtitle1, then
            // subtitle2.
            Text(
                text = stringResource(R.string.info_numbered_title, 3),
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.subtitle2
            )
            Text(
                text = stringResource(R.string.info_numbered_subtitle, 3),
                fontWeight = FontWeight.Normal,
                style = MaterialTheme.typography.subtitle2
            )
            Spacer(Modifier.height(16.dp))
            // The unnumbered sections use typography body2 for every line.
            Text(
                text = stringResource(R.string.info_title),
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.body2
            )
            Text(
                text = stringResource(R.string.info_subtitle),
                fontWeight = FontWeight.Normal,
                style = MaterialTheme.typography.body2
            )
            // Body text sets no fontWeight, so it takes whatever weight the body2 style defines.
            Text(
                text = stringResource(R.string.info_text),
                style = MaterialTheme.typography.body2
            )
            Spacer(Modifier.height(16.dp))
            Text(
                text = stringResource(R.string.info_second_subtitle),
                fontWeight = FontWeight.Normal,
                style = MaterialTheme.typography.body2
            )
            Text(
                text = stringResource(R.string.info_second_text),
                style = MaterialTheme.typography.body2
            )
            Spacer(Modifier.height(16.dp))
            Text(
                text = stringResource(R.string.info_third_subtitle),
                fontWeight = FontWeight.Normal,
                style = MaterialTheme.typography.body2
            )
            // The last line has no trailing spacer, so the column ends flush with this text.
            Text(
                text = stringResource(R.string.info_third_text),
                style = MaterialTheme.typography.body2
            )
        }
    }
}
