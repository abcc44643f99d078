package app.state

import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.ProvidableCompositionLocal

/**
 * Composition local for an optional [SharedState]; its default value is null.
 */
val state: ProvidableCompositionLocal<SharedState?> = compositionLocalOf { null }
