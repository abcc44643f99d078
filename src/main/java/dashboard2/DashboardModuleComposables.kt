/*
 * Holds a reusable column slot that draws the intro footer followed by 24 dp of vertical space,
 * for callers already inside a Column scope.
 */
package dashboard2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import valtaria.intro.compose.IntroFooter

object DashboardModuleComposables {
    val moduleContent: @Composable ColumnScope.() -> Unit = {
        IntroFooter()
        Spacer(Modifier.height(24.dp))
    }
}
