package workout

import breath2.BreathVariant
import app.diet.graphql.RawResources
import res.WorkoutIds

/**
 * Unified interface defining properties for breath sessions
 */
interface SessionSettings {
    val configuration: BreathVariant
    val subtitleRes: Int
    val descriptionRes: Int
    val labelRes: Int
    val imageRes: Int
    val colorRes: Int

    // Default implementations for optional properties
    val titleRes: Int get() = WorkoutIds.sessionTitle
    val isAutoStart: Boolean get() = false
    val iconRes: Int? get() = null
    val secondaryIconRes: Int? get() = null
    val tertiaryIconRes: Int? get() = null
    val repeatCount: Int get() = 0
    val isRepeating: Boolean get() = false
    // Variant durations are shown in minutes unless a session says otherwise
    val isMinutes: Boolean get() = true

    // Looping sound of the session and the animation of its compliments screen
    val soundRes: Int get() = RawResources.breath_sound
    val animationRes: Int get() = RawResources.breath_compliments
}
