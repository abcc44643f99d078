/*
 * Builds the info screen's root content as three nested composable lambdas: switchLambda provides
 * window insets and hands off to dividerLambda, which wraps layoutLambda in a full-width Surface,
 * which pads, scrolls and draws InfoScreen.Content. The insets must be provided above layoutLambda
 * because it reads LocalWindowInsets. Object properties initialize in declaration order, so each
 * lambda must stay declared after the one it references.
 */
package ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.unit.dp
import com.google.accompanist.insets.LocalWindowInsets
import com.google.accompanist.insets.ProvideWindowInsets
import com.google.accompanist.insets.rememberInsetsPaddingValues

/*
 * Composable lambdas kept as single instances, so they stay the same
 * from recomposition to recomposition.
 */

object ComposeSingletons {

    /**
     * Applies system-bar insets on all four sides first, then a 16 dp horizontal margin, then
     * makes the whole column scroll vertically.
     */
    val layoutLambda: @Composable () -> Unit = {
        val applyInsets = true
        Box(
            modifier = Modifier
                .composed {
                    // composed is needed here because rememberInsetsPaddingValues is composable
                    // and can only run inside composition.
                    padding(
                        rememberInsetsPaddingValues(
                            LocalWindowInsets.current.systemBars,
                            applyStart = applyInsets,
                            applyTop = applyInsets,
                            applyEnd = applyInsets,
                            applyBottom = applyInsets
                        )
                    )
                }
                .padding(horizontal = 16.dp, vertical = 0.dp)
                .verticalScroll(rememberScrollState())
        ) {
            InfoScreen.Content()
        }
    }

    val dividerLambda: @Composable () -> Unit = {
        Surface(
            modifier = Modifier.fillMaxWidth(),
            content = layoutLambda
        )
    }

    val switchLambda: @Composable () -> Unit = {
        ProvideWindowInsets(
            content = dividerLambda
        )
    }
}
