/*
 * Renders one workout card whose content depends on which WorkoutItem subtype it receives:
 * Scheduled, Ongoing or Completed. TimerScreen draws a cropped header image and overlays either a
 * check badge or a difficulty chip. It then passes the same state and click handler to StatusBody,
 * which picks the detail row and the button label. The one onClick is wired to both the whole card
 * and the action button, so either tap calls it. Completed cards show a stats strip and no button.
 */
package app.timer.ui

import android.text.format.DateUtils
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.diet.graphql.DrawableIds
import app.diet.graphql.PluralResources
import app.diet.graphql.StringIds
import app.difficulty.Difficulty
import app.difficulty.DifficultyViews
import app.difficulty.titleRes
import app.theme.AppTypography
import app.theme.DotColor
import app.theme.Grey55
import app.theme.StatsBackground
import app.ui.GlideImage
import app.ui.GradientButton

@Composable
fun TimerScreen(
    state: WorkoutItem,
    onClick: () -> Unit,
    modifier: Modifier = Modifier.fillMaxWidth(),
) {
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(15.dp),
        color = Color.White,
        elevation = 4.dp,
    ) {
        // Making the column clickable turns the whole card into the tap target, with the same
        // handler the action button gets.
        Column(
            modifier = Modifier.clickable(onClick = onClick),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Box {
                // Crop scales the image to fill the full width at a fixed 170dp height and trims
                // whatever overflows.
                GlideImage(
                    model = state.image,
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(170.dp),
                    contentScale = ContentScale.Crop,
                    resourceId = DrawableIds.imagePlaceholder,
                )
                // Completed items get a badge over the image, the others their difficulty.
                if (state is WorkoutItem.Completed) {
                    // Box has no alignment set, so the badge or chip stacks over the image's
                    // top-start corner.
                    IconButton()
                } else if (state.difficulty != null) {
                    SectionHeader(state.difficulty)
                }
            }
            StatusBody(
                state = state,
                onClick = onClick,
            )
        }
    }
}

@Composable
private fun ActionButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier.height(36.dp),
) {
    // StatusBody calls this without a modifier, so the button keeps the default 36dp height.
    GradientButton(
        modifier = modifier,
        padding = PaddingValues(horizontal = 24.dp),
        onClick = onClick,
    ) {
        Text(
            text = text,
            color = Color.White,
            fontWeight = FontWeight.SemiBold,
            style = AppTypography.labelSmall
        )
    }
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
private fun TimeDetails(
    state: WorkoutItem.Completed,
    modifier: Modifier = Modifier
) {
    // Clip comes before background so the fill takes the rounded shape, and the caller's modifier
    // is chained last, inside the padding.
    Row(
        modifier = Modifier
            .clip(RoundedCornerShape(8.dp))
            .background(Color.StatsBackground)
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .then(modifier)
    ) {
        // All three values use weight 1f, so they split the row into equal thirds. The plural
        // label gets no format argument: the count only selects the word form, and the number
        // itself is the value text above it.
        LabeledValue(
            state.exercises.toString(),
            pluralStringResource(PluralResources.exercisesLabel, state.exercises),
            Modifier.weight(1f)
        )
        // formatElapsedTime gives MM:SS or H:MM:SS, so 95 seconds shows as 01:35 and 3725 seconds
        // as 1:02:05.
        LabeledValue(
            DateUtils.formatElapsedTime(
                state.totalTimeInSeconds.toLong()
            ), stringResource(StringIds.timeLabel),
            Modifier.weight(1f)
        )
        LabeledValue(
            state.kcal.toString(),
            stringResource(StringIds.kcalLabel),
            Modifier.weight(1f)
        )
    }
}

@Composable
private fun LabeledValue(
    value: String,
    unit: String,
    modifier: Modifier = Modifier
) {
    // The value is drawn bold above its smaller unit label, and both are centred in their weighted
    // slot.
    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        Text(
            text = value,
            color = Color.White,
            fontWeight = FontWeight.Bold,
            style = AppTypography.bodyMedium
        )
        Text(
            text = unit,
            color = Color.White,
            style = AppTypography.bodyLarge
        )
    }
}

@Composable
private fun StatusBody(
    state: WorkoutItem,
    onClick: () -> Unit,
    modifier: Modifier = Modifier.padding(horizontal = 12.dp, vertical = 9.dp)
) {
    // The text column takes weight 1f, so the button is measured first and the title and details
    // get the remaining width.
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        Column(modifier = Modifier.weight(1f)) {
            Caption(
                text = state.title,
            )
            // Scheduled and Ongoing get a 3dp gap before their one-line detail, while Completed
            // gets 8dp before its taller stats strip.
            when (state) {
                is WorkoutItem.Scheduled -> {
                    Spacer(Modifier.height(3.dp))
                    ProgressDetails(
                        state = state,
                    )
                }

                is WorkoutItem.Ongoing -> {
                    Spacer(Modifier.height(3.dp))
                    ItemMessage(
                        state = state,
                    )
                }

                is WorkoutItem.Completed -> {
                    Spacer(Modifier.height(8.dp))
                    TimeDetails(
                        state = state,
                        modifier = Modifier.fillMaxWidth()
                    )
                }
            }
        }

        // Both when expressions branch on every subtype with no else, so a new WorkoutItem subtype
        // must be added here or the code stops compiling. A null label means no button.
        val buttonLabel = when (state) {
            is WorkoutItem.Scheduled -> stringResource(StringIds.scheduledButtonLabel)
            is WorkoutItem.Ongoing -> stringResource(StringIds.ongoingButtonLabel)
            is WorkoutItem.Completed -> null
        }
        if (buttonLabel != null) {
            // The 4dp gap is added only together with the button, so a Completed card leaves no
            // stray space at the end.
            Spacer(Modifier.width(4.dp))
            ActionButton(
                text = buttonLabel,
                onClick = onClick,
            )
        }
    }
}

@Composable
private fun SectionHeader(
    difficulty: Difficulty,
    modifier: Modifier = Modifier.padding(12.dp),
) {
    // The chip colour comes from DifficultyViews.color and the label from titleRes, so both follow
    // the same difficulty value.
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(16.dp),
        color = colorResource(DifficultyViews.color(difficulty)),
    ) {
        Text(
            text = stringResource(difficulty.titleRes()),
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 6.dp),
            color = Color.White,
            fontWeight = FontWeight.SemiBold,
            style = AppTypography.subheading
        )
    }
}

@Composable
private fun IconButton(
    modifier: Modifier = Modifier.padding(12.dp)
) {
    // Despite the name, this has no click handler. It is a white rounded chip with a check icon,
    // and its null contentDescription leaves it unannounced by accessibility services.
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(16.dp),
        color = Color.White,
    ) {
        Icon(
            imageVector = Icons.Filled.Check,
            contentDescription = null,
            modifier = Modifier.padding(6.dp)
        )
    }
}

@Composable
private fun ItemMessage(
    state: WorkoutItem.Ongoing,
    modifier: Modifier = Modifier
) {
    // remainingTimeInMinutes is the single format argument to the ongoing message string.
    Text(
        text = stringResource(
            StringIds.ongoingMessage,
            state.remainingTimeInMinutes
        ),
        modifier = modifier,
        color = Color.Grey55,
        style = AppTypography.subheading
    )
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
private fun ProgressDetails(
    state: WorkoutItem.Scheduled,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // state.exercises is passed twice: first as the count that picks the plural form, then as
        // the format argument. For example, 1 selects the one form and 5 the other form, each
        // printing its number.
        Text(
            text = pluralStringResource(
                PluralResources.exercisesCount,
                state.exercises,
                state.exercises
            ),
            color = Color.Grey55,
            style = AppTypography.subheading
        )
        Spacer(Modifier.width(4.dp))
        // A 4dp circular Spacer acts as a dot separator, with a 4dp gap on each side, between the
        // exercise count and the duration.
        Spacer(
            Modifier
                .size(4.dp)
                .background(Color.DotColor, CircleShape)
        )
        Spacer(Modifier.width(4.dp))
        Text(
            text = stringResource(
                StringIds.durationFormat,
                state.durationInMinutes
            ),
            color = Color.Grey55,
            style = AppTypography.subheading
        )
    }
}

@Composable
private fun Caption(
    text: String,
    modifier: Modifier = Modifier
) {
    // The title is limited to one line and ends in an ellipsis, so long titles never push the
    // detail row or the button down.
    Text(
        text = text,
        modifier = modifier,
        color = Color.Black,
        fontWeight = FontWeight.Bold,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = AppTypography.title
    )
}
