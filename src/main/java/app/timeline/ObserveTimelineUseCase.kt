/*
 * Streams the timeline combined with the current user and drops days before the user's creation
 * date. With no user or no creation date, the timeline passes through unchanged. Nothing is
 * emitted until both flows have produced a value.
 */
package app.timeline

import javax.inject.Inject
import app.domain.UseCase
import app.remote.UserRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onStart
import app.timeline2.Timeline

class ObserveTimelineUseCase @Inject constructor(
    private val timelineRepository: TimelineRepository,
    private val userRepository: UserRepository,
) : UseCase<Flow<Timeline>, Unit>() {

    override fun run(parameters: Unit): Flow<Timeline> {
        return combine(
            timelineRepository.timelineFlow
                .onStart {
                    // Each new collector triggers a fetch before it receives timeline values.
                    timelineRepository.fetchTimeline()
                },
            userRepository.getUserFlow(),
        ) { timeline, user ->
            user?.created?.let { date ->
                timeline.copy(
                    timeline = timeline.timeline.filter { !it.workoutDate.isBefore(date) }
                ) ?: timeline
            } ?: timeline
        }
    }
}
