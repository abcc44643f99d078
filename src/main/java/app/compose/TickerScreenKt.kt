/*
 * Renders a hydration progress card in Jetpack Compose and sends button taps back to the view
 * model. TickerScreen collects the view model's state and passes the current level, goal and unit
 * down through TickerSection into TickerPanel, which holds no state of its own. The panel shows a
 * two-layer circular ring, a rolling-digit TickerView hosted through AndroidView, two quick-add
 * buttons whose amounts depend on the unit, and a remove action. Taps travel back up as plain
 * lambdas to the view model's click methods. The HydrationUnit extensions at the end supply
 * per-unit amounts and labels.
 */
package app.compose

import android.view.LayoutInflater
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ProgressIndicatorDefaults
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.R
import app.theme.AppTypography
import app.theme.Primary100
import app.theme.Primary300
import app.theme.Secondary200
import app.ui.ImageButton
import app.ui.SectionHeader
import app.ui.CircularProgressIndicator as ProgressIndicator
import com.robinhood.ticker.TickerView
import hydration.HydrationDashboardViewModel
import hydration2.HydrationUnit

@Composable
fun TickerScreen(viewModel: HydrationDashboardViewModel) {
    // No initial value is passed, so getState() must expose a StateFlow. The by delegate reads its
    // current value, and every emission recomposes this screen with fresh level, goal and unit.
    val state by viewModel.getState().collectAsState()

    MaterialTheme {
        // Each callback wraps a view model method in a lambda, so the composables below never see
        // the view model itself.
        TickerSection(
            value = state.data.valueLevel,
            max = state.data.goalLevel,
            unit = state.data.valueUnit,
            onMoreClick = { viewModel.onMoreClicked() },
            onSmallStep = { viewModel.onSmallStepClicked() },
            onIncrease = { viewModel.onIncreaseClicked() },
            onRemove = { viewModel.onRemoveLastHydration() }
        )
    }
}

@Composable
fun TickerText(
    modifier: Modifier = Modifier,
    text: String
) {
    // The factory runs once to inflate the TickerView, and inflating with a null root leaves
    // sizing to AndroidView. The update block runs again whenever recomposition brings a new text.
    // Because the same view is kept and only setText is called, the ticker can roll from the old
    // digits to the new ones instead of starting from a fresh view.
    AndroidView(
        factory = { context ->
            val view = LayoutInflater.from(context)
                .inflate(R.layout.ticker_view, null, false) as TickerView
            view.setText(text)
            view
        },
        modifier = modifier,
        update = { view ->
            view.setText(text)
        }
    )
}

@Composable
internal fun TickerSection(
    value: Int,
    max: Int,
    unit: HydrationUnit? = null,
    onMoreClick: () -> Unit = {},
    onSmallStep: () -> Unit = {},
    onIncrease: () -> Unit = {},
    onRemove: () -> Unit = {}
) {
    // Stacks the header above the panel. The header's action link is routed to onMoreClick.
    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        SectionHeader(
            titleRes = R.string.headerTitle,
            actionRes = R.string.headerAction,
            onActionClick = onMoreClick
        )
        // The remove callback is passed to the panel under the generic name onAction.
        TickerPanel(
            modifier = Modifier.fillMaxWidth(),
            value = value,
            max = max,
            unit = unit,
            onSmallStep = onSmallStep,
            onIncrease = onIncrease,
            onAction = onRemove
        )
    }
}

@Composable
internal fun ValueDisplay(
    modifier: Modifier = Modifier,
    value: Int = 24,
    max: Int = 64,
    unit: HydrationUnit? = null
) {
    // The target is the fraction of the goal reached. For example, 24 of 64 gives 0.375, and 80 of
    // 64 gives 1.25 once the goal is passed. animateFloatAsState eases from the previous fraction
    // to each new one instead of jumping.
    val progress by animateFloatAsState(
        targetValue = value.toFloat() / max,
        animationSpec = ProgressIndicatorDefaults.ProgressAnimationSpec
    )

    // The fixed 112dp square comes first, so a caller's modifier can only add to it after the size
    // is set.
    Box(
        modifier = Modifier
            .width(112.dp)
            .height(112.dp)
            .then(modifier),
        contentAlignment = Alignment.Center
    ) {
        // A full ring at progress 1 acts as the background track. The animated arc is declared
        // after it, and Box draws later children on top.
        CircularProgressIndicator(
            progress = 1f,
            modifier = Modifier.matchParentSize(),
            color = Color.Primary100,
            strokeWidth = 12.dp
        )

        // The app's own indicator gets the animated fraction, a parent-matching size, Secondary200
        // and the same 12dp stroke, so its arc lines up exactly over the track.
        ProgressIndicator(
            progress,
            Modifier.matchParentSize(),
            Color.Secondary200,
            12.dp
        )

        Column(
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Bottom alignment seats the small unit label on the baseline area of the larger
            // ticker digits.
            Row(
                verticalAlignment = Alignment.Bottom
            ) {
                TickerText(
                    text = value.toString()
                )

                Spacer(modifier = Modifier.width(2.dp))

                // A null unit shows an empty label rather than failing.
                Text(
                    text = unit?.unitLabel() ?: "",
                    color = Color.Black,
                    fontWeight = FontWeight.SemiBold,
                    style = AppTypography.bodyMedium
                )
            }

            // The second line reads as the goal label, the goal number and the unit, separated by
            // 2dp gaps.
            Row {
                Text(
                    text = stringResource(R.string.goalLabel),
                    color = Color.Primary300,
                    fontWeight = FontWeight.Normal,
                    style = AppTypography.bodySmall
                )

                Spacer(modifier = Modifier.width(2.dp))

                Text(
                    text = max.toString(),
                    color = Color.Primary300,
                    fontWeight = FontWeight.Normal,
                    style = AppTypography.bodySmall
                )

                Spacer(modifier = Modifier.width(2.dp))
                Text(
                    text = unit?.unitLabel() ?: "",
                    color = Color.Primary300,
                    fontWeight = FontWeight.Normal,
                    style = AppTypography.bodySmall
                )
            }
        }
    }
}

@Composable
private fun TickerPanel(
    modifier: Modifier = Modifier,
    value: Int = 24,
    max: Int = 64,
    unit: HydrationUnit? = null,
    onSmallStep: () -> Unit = {},
    onIncrease: () -> Unit = {},
    onAction: () -> Unit = {}
) {
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(15.dp),
        elevation = 4.dp
    ) {
        // The title below appears as soon as value equals max, not only when it exceeds it.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
        ) {
            // Shown once the goal is reached
            AnimatedVisibility(visible = value >= max) {
                TickerTitle()
            }

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                ValueDisplay(
                    value = value,
                    max = max,
                    unit = unit
                )

                Column(
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // IntrinsicSize.Max makes this column as wide as its widest child. UnitOption
                    // fills that width, so its button is never narrower than the other.
                    Column(
                        modifier = Modifier.width(IntrinsicSize.Max),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // The small-step button adds the unit's default amount.
                        UnitOption(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(36.dp),
                            unit = unit,
                            onClick = onSmallStep
                        )
                        Spacer(modifier = Modifier.height(12.dp))
                        // This button is labelled with the unit's larger amount.
                        UnitAmountOption(
                            modifier = Modifier.height(36.dp),
                            unit = unit,
                            onClick = onIncrease
                        )
                        Spacer(modifier = Modifier.height(12.dp))
                    }

                    // The button is disabled at zero, so there is never a removal when nothing has
                    // been logged.
                    ActionButton(
                        onClick = onAction,
                        enabled = value > 0
                    )
                }
            }
        }
    }
}

@Composable
internal fun TickerTitle(modifier: Modifier = Modifier) {
    Row(
        modifier = Modifier
            .padding(bottom = 18.dp)
            .then(modifier),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            imageVector = ImageVector.vectorResource(R.drawable.title_icon),
            contentDescription = null,
            tint = Color.Unspecified
        )
        Spacer(modifier = Modifier.width(8.dp))
        Text(
            text = stringResource(R.string.titleText),
            color = Color.Black,
            fontWeight = FontWeight.Bold,
            style = AppTypography.bodyLarge
        )
    }
}

@Composable
internal fun ActionButton(
    onClick: () -> Unit,
    enabled: Boolean,
    modifier: Modifier = Modifier
) {
    // The clip comes before clickable so the ripple stays inside the rounded corners. The
    // remembered interaction source survives recompositions, and the caller's modifier is applied
    // last.
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(15.dp))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(color = Color.Secondary200),
                enabled = enabled,
                onClick = onClick
            )
            .then(modifier)
    ) {
        Text(
            text = stringResource(R.string.actionLabel),
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
            color = Color.Secondary200.copy(alpha = if (enabled) 1f else 0.5f),
            fontWeight = FontWeight.Bold,
            style = AppTypography.labelSmall
        )
    }
}

/**
 * For ounces the label amount is 8, and for any other unit it is 250. A null unit falls through to
 * 0 in LabelledItem.
 */
@Composable
internal fun UnitOption(
    modifier: Modifier = Modifier.height(36.dp),
    unit: HydrationUnit? = null,
    onClick: () -> Unit = {}
) = LabelledItem(
    modifier = modifier,
    labelRes = R.drawable.unit_option_icon,
    amount = unit?.defaultValue(),
    unitLabel = unit?.unitLabel(),
    onClick = onClick
)

/**
 * For ounces the label amount is 32, and for any other unit it is 1000.
 */
@Composable
internal fun UnitAmountOption(
    modifier: Modifier = Modifier.height(36.dp),
    unit: HydrationUnit? = null,
    onClick: () -> Unit = {}
) = LabelledItem(
    modifier = modifier,
    labelRes = R.drawable.unit_amount_option_icon,
    amount = unit?.maxValue(),
    unitLabel = unit?.unitLabel(),
    onClick = onClick
)

@Composable
private fun LabelledItem(
    modifier: Modifier = Modifier.height(36.dp),
    labelRes: Int = R.drawable.unit_option_icon,
    amount: Int? = null,
    unitLabel: String? = null,
    onClick: () -> Unit = {}
) {
    // The labelFormat string receives the amount and unit label. A missing unit yields 0 and an
    // empty label, so the button still renders.
    ImageButton(
        painterResource(labelRes),
        stringResource(R.string.labelFormat, amount ?: 0, unitLabel ?: ""),
        modifier,
        onClick = onClick
    )
}

/**
 * Only OZ maps to 32, and every other unit maps to 1000. The Composable annotation limits callers
 * to composition.
 */
@Composable
fun HydrationUnit.maxValue(): Int = if (this == HydrationUnit.OZ) 32 else 1000

/**
 * Only OZ maps to 8, and every other unit maps to 250. These are the small-step amounts shown on
 * UnitOption.
 */
@Composable
fun HydrationUnit.defaultValue(): Int = if (this == HydrationUnit.OZ) 8 else 250

/**
 * This must be Composable because stringResource reads resources from the composition. Any unit
 * other than OZ gets the milliliter label.
 */
@Composable
fun HydrationUnit.unitLabel(): String = if (this == HydrationUnit.OZ) {
    stringResource(R.string.unitOunces)
} else {
    stringResource(R.string.unitMilliliters)
}
