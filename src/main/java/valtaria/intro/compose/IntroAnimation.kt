/*
 * Draws placeholder blocks for the intro screen. IntroAnimation is a full-width, 200dp rounded
 * skeleton box with a looping shimmer. IntroFooter stacks a 23dp tinted bar, a 12dp gap and that
 * shimmering box in a column. In both, the caller's modifier is chained after the built-in size
 * and background.
 */
package valtaria.intro.compose

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme.Skeleton
import com.valentinilk.shimmer.ShimmerBounds
import com.valentinilk.shimmer.defaultShimmerTheme
import com.valentinilk.shimmer.rememberShimmer
import com.valentinilk.shimmer.shimmer

// Skeleton block with a repeating shimmer highlight
@Composable
fun IntroAnimation(modifier: Modifier = Modifier) {
    // The shimmer loops forever. Each cycle waits 500ms, then sweeps for 750ms at constant speed,
    // so one pass takes 1250ms. The gradient runs from full to quarter to full white alpha, and
    // ShimmerBounds.View limits the sweep to this box.
    val shimmer = rememberShimmer(
        shimmerBounds = ShimmerBounds.View,
        theme = defaultShimmerTheme.copy(
            animationSpec = infiniteRepeatable(
                animation = tween(durationMillis = 750, delayMillis = 500, easing = LinearEasing),
                repeatMode = RepeatMode.Restart
            ),
            shaderColors = listOf(
                Color.White.copy(alpha = 1.0f),
                Color.White.copy(alpha = 0.25f),
                Color.White.copy(alpha = 1.0f)
            )
        )
    )
    // Because the modifier passed in is added last with then, anything it sets is applied on top
    // of the fixed 200dp height.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(200.dp)
            .shimmer(shimmer)
            .background(color = Color.Skeleton, RoundedCornerShape(15.dp))
            .then(modifier)
    )
}

@Composable
fun IntroFooter(modifier: Modifier = Modifier) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .then(modifier)
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(23.dp)
                .background(color = Color(0xFFE3E0F0), RoundedCornerShape(15.dp))
        )
        Spacer(modifier = Modifier.height(12.dp))
        // Called without a modifier, so the footer's box keeps IntroAnimation's defaults.
        IntroAnimation()
    }
}
