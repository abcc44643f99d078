/*
 * Holds composable lambdas as fields of a single object, so each caller gets the same instance for
 * every composition instead of a new lambda. Each field wraps one composable call with fixed
 * arguments.
 */
package app.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Suppress("ktlint:standard:max-line-length")
object ComposableSingletons {

    /**
     * Its receiver is AnimatedVisibilityScope, so it can be passed where AnimatedVisibility
     * content is expected. Unlike the others it has no JvmField.
     */
    val titleContent: @Composable AnimatedVisibilityScope.() -> Unit = {
        TickerTitle(Modifier.fillMaxWidth())
    }

    /**
     * The arguments 750 and 1000 are fixed here, so every use shows the same values.
     */
    @JvmField
    val tickerSectionContent: @Composable () -> Unit = {
        TickerSection(750, 1000)
    }

    @JvmField
    val tickerTitleContent: @Composable () -> Unit = {
        TickerTitle(Modifier.fillMaxWidth())
    }

    @JvmField
    val valueDisplayContent: @Composable () -> Unit = {
        ValueDisplay()
    }

    @JvmField
    val unitAmountOptionContent: @Composable () -> Unit = {
        UnitAmountOption()
    }

    @JvmField
    val unitOptionContent: @Composable () -> Unit = {
        UnitOption()
    }

    /**
     * Both button variants use a no-op click and differ only in the enabled flag.
     */
    @JvmField
    val enabledActionButtonContent: @Composable () -> Unit = {
        ActionButton({}, true)
    }

    @JvmField
    val disabledActionButtonContent: @Composable () -> Unit = {
        ActionButton({}, false)
    }
}
