/*
 * Loading until a result arrives, Loaded on success, Empty on failure.
 */
package motivation

import pl.lanvovio.dietandtraining.domain.motivation.CalreNor

sealed class MotivationState {
    class Loaded(val calreNor: CalreNor) : MotivationState()
    object Empty : MotivationState()
    object Loading : MotivationState()
}
