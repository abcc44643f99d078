package app.ui.motion

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.tween
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Tween specifications and a helper for animating a [Dp] value
 */
object ProgressAnimations {
    
    // ==================== PREDEFINED SPECS ====================
    
    /**
     * 120 ms tween with [FastOutSlowInEasing]
     */
    val defaultSpec: TweenSpec<Dp> = tween(
        durationMillis = 120,
        easing = FastOutSlowInEasing
    )
    
    /**
     * 150 ms tween with a cubic bezier easing
     */
    val slowSpec: TweenSpec<Dp> = tween(
        durationMillis = 150,
        easing = CubicBezierEasing(0.4f, 0.0f, 0.6f, 1.0f)
    )
    
    /**
     * 120 ms tween with a cubic bezier easing
     */
    val fastSpec: TweenSpec<Dp> = tween(
        durationMillis = 120,
        easing = CubicBezierEasing(0.4f, 0.0f, 0.6f, 1.0f)
    )
    
    /**
     * Animates to [target] with a spec chosen from the interactions,
     * or snaps to it when no spec applies
     */
    suspend fun Animatable<Dp, *>.animateProgress(
        target: Float,
        from: Interaction?,
        to: Interaction?
    ) {
        // The destination interaction wins: its spec is used even while leaving another one. The
        // exit spec is used only when moving to no interaction.
        val spec: AnimationSpec<Dp>? = when {
            to != null -> VectorSpecs.specTo(to)
            from != null -> VectorSpecs.specFrom(from)
            else -> null
        }
        // With no interaction on either side there is no spec, so the value jumps straight to the
        // target.
        if (spec != null) {
            // The Float is taken as dp, so a target of 4f animates to 4.dp.
            animateTo(target.dp, spec)
        } else {
            snapTo(target.dp)
        }
    }

    /**
     * Spec for entering or leaving an interaction: press, drag, hover and focus animate, any other
     * interaction has none. Leaving a hover is quicker than leaving the others.
     */
    private object VectorSpecs {
        fun specTo(interaction: Interaction): AnimationSpec<Dp>? = when (interaction) {
            is PressInteraction.Press, is DragInteraction.Start,
            is HoverInteraction.Enter, is FocusInteraction.Focus -> defaultSpec
            else -> null
        }

        fun specFrom(interaction: Interaction): AnimationSpec<Dp>? = when (interaction) {
            is PressInteraction.Press, is DragInteraction.Start, is FocusInteraction.Focus -> slowSpec
            is HoverInteraction.Enter -> fastSpec
            else -> null
        }
    }
}
