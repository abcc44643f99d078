/*
 * Singleton-scoped relay, so every injector shares one flow: ids passed to deleteWorkout are
 * emitted to everyone collecting workouts.
 */
package app.workout3

import javax.inject.Singleton
import javax.inject.Inject
import app.extensions.createConflatedChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
@Singleton

class WorkoutRepository @Inject constructor() {
    private val workoutsChannel: MutableSharedFlow<WorkoutId> = createConflatedChannel()
    /**
     * Exposed only as a read-only Flow, so within this API deleteWorkout is the sole way to emit.
     */
    val workouts: Flow<WorkoutId>
        get() = workoutsChannel

    fun deleteWorkout(workoutId: WorkoutId) {
        // tryEmit does not suspend, so deleteWorkout can be called from plain, non-coroutine code.
        workoutsChannel.tryEmit(workoutId)
    }
}
