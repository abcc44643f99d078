/*
 * Turns live-stream updates into a refresh schedule for the teaser status of one stream type. Each
 * emission from observeLives cancels the previous refresh job. For a non-null stream that has a
 * date and is not streaming, it launches a new job in the channelFlow scope. That job refreshes at
 * once, then sleeps until the time refreshDateOf picks and refreshes again, until it is cancelled
 * or the check fails.
 */
package app.domain

import javax.inject.Inject
import app.live.repository.LiveRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.launch
import livestream.LiveStream
import logging.DebugLog
import java.util.Date
import kotlin.random.Random

/*
    Keeps refreshing the live teaser status while the teaser has a date and is not streaming
*/
class ScheduleRefreshEvnoTixStatusUseCase @Inject constructor(
        private val repository: LiveRepository
) : UseCase<Flow<Unit>, LiveStream.LiveStreamType>() {
    override fun run(params: LiveStream.LiveStreamType): Flow<Unit> {
        return channelFlow {
            var updateJob: Job? = null
            // The refresh jobs are launched in the channelFlow scope, so cancelling the collector
            // also cancels them.
            repository.observeLives(params).collect { liveStream ->
                updateJob?.cancel()
                liveStream?.let {
                    updateJob = launch {
                        if (it.date != null && it.status != LiveStream.LiveStreamStatus.STREAMING) {
                            DebugLog.log("Run refresh live status")
                            repository.refreshEvnoTixStatus(params)
                            while (true) {
                                // Example: a teaser at 20:00 seen at 19:00 waits until 20:00:00 to
                                // 20:00:05.999; after that the date is past, so each later wait is
                                // 30 to 36 seconds.
                                val refreshDate = refreshDateOf(it.date)
                                DebugLog.log("Scheduled refresh live status at: $refreshDate")
                                delay(refreshDate.time - Date().time)
                                // This rechecks the liveStream captured by this job; newer
                                // emissions cancel the job instead.
                                if (it.date != null && it.status != LiveStream.LiveStreamStatus.STREAMING) {
                                    DebugLog.log("Run refresh live status")
                                    repository.refreshEvnoTixStatus(params)
                                } else {
                                    break
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    // Future teasers refresh at their start date, others 30 seconds from now; both with up to 6 seconds of random jitter
    private fun refreshDateOf(date: Date) =
            if (date.after(Date()))
                Date(date.time + Random.nextLong(6000L))
            else
                Date(Date().time + 30 * 1000 + Random.nextLong(6000L))

    companion object
}
