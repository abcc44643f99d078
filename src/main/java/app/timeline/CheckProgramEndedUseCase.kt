/*
 * Decides whether the end of a workout program should be reported, and returns that program's id
 * at most once. It finds today's timeline entry and returns null if there is none. It returns an
 * id only when today has no workout planned, no program reaches today or later, and the
 * end-of-program flag is not yet set in preferences.
 */
package app.timeline

import javax.inject.Inject
import app.calendar.WorkoutStatus
import app.domain.CoroutineUseCase
import app.belritra.PreferencesStore
import kotlinx.coroutines.CoroutineDispatcher as CoroutineDispatcherType
import java.time.LocalDate

class CheckProgramEndedUseCase @Inject constructor(
    private val timelineRepository: TimelineRepository,
    private val hasSelectedAnyProgramUseCase: HasSelectedAnyProgramUseCase,
    private val getSelectedProgramIdUseCase: GetSelectedProgramIdUseCase,
    private val preferences: PreferencesStore,
    ioDispatcher: CoroutineDispatcherType,
) : CoroutineUseCase<Int?, Unit>(ioDispatcher) {

    override suspend fun run(params: Unit): Int? {

        val today = LocalDate.now()
        return timelineRepository.getCurrentTimeline().timeline
            .firstOrNull { it.workoutDate == today }
            ?.let { day ->
                when {
                    // Any status other than NO_WORKOUT_PLANNED gives null.
                    day.status != WorkoutStatus.NO_WORKOUT_PLANNED -> null
                    hasSelectedAnyProgramUseCase.invoke(Unit) -> null
                    preferences.getBoolean("pref-end-of-program-shown", false) -> null
                    else -> {
                        // The flag is set before the id lookup, so every later call returns null
                        // even if this lookup yields none.
                        preferences.putBoolean("pref-end-of-program-shown", true)
                        getSelectedProgramIdUseCase(Unit).getOrNull()
                    }
                }
            }
    }
}
