/*
 * Keeps one pair of state flows for each live stream type: the current teaser, and whether that
 * teaser is unseen. It fills them from the remote data source and the local state storage.
 * refreshLiveTeasers picks the earliest remote live of each type and drops scheduler entries for a
 * replaced teaser. It then pushes the new values into the flows and rebuilds the scheduler list.
 * The other methods mark teasers seen or ended, refresh the status of a past teaser and pass
 * notification settings to storage.
 */
package app.live.repository

import javax.inject.Singleton
import javax.inject.Inject
import logging.DebugLog
import app.domain.HasUnseenLiveTeasers
import livestream.LiveStream
import livestream.LiveStream.LiveStreamType
import livestream.StreamStatus
import app.livenotification.LiveNotificationState
import app.livenotification.LiveNotificationType
import app.variants.usecase.VariantCache
import java.util.Date
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import live.LiveStateStorage
import live.remote.LiveRemoteDataSource
@Singleton

class LiveRepository @Inject constructor(
    private val localDataSource: LiveStateStorage,
    private val remoteDataSource: LiveRemoteDataSource,
    private val liveNotificationScheduler: VariantCache
) {
    /**
     * Keyed by enum name and built from every LiveStreamType, so each type has exactly one shared
     * TeaserFlows for the repository's lifetime.
     */
    private val repositories = LiveStreamType.values().associate {
        it.name to TeaserFlows()
    }

    private class TeaserFlows {
        /**
         * True while the type's current teaser is unseen according to local storage; false when
         * there is no teaser.
         */
        val activeFlow = MutableStateFlow(false)
        /**
         * Null means the type currently has no teaser.
         */
        val teaserFlow = MutableStateFlow<LiveStream?>(null)
    }

    private suspend fun cancelNotificationsIfNeeded(
        repository: TeaserFlows,
        newTeaser: LiveStream?
    ) {
        // Reads the teaser still held in the flow, so this must run before the new teaser is
        // emitted; with no old teaser there is nothing to remove.
        val oldTeaser = repository.teaserFlow.first() ?: return
        // The old entry goes only when the teaser disappears or its id changes: old id 5 with new
        // id 5 keeps it, new id 7 removes it.
        if (newTeaser == null || oldTeaser.id != newTeaser.id) {
            liveNotificationScheduler.remove(oldTeaser)
        }
    }

    private suspend fun getStreamStatus(streamId: Int): LiveStream.LiveStreamStatus {
        return remoteDataSource.getEvnoTixStatus(streamId)
    }

    private fun repositoryFor(type: LiveStreamType): TeaserFlows {
        // Every type name is a key, so this always returns the shared instance.
        return repositories.getOrDefault(type.name, TeaserFlows())
    }

    private fun findEarliestLive(type: LiveStreamType, lives: List<LiveStream>?): LiveStream? {
        // A missing start date counts as the latest possible time, so a live at 10:00 wins over
        // one with no date; null input or no live of the type gives null.
        return lives?.filter { it.type == type }
                ?.minByOrNull { it.startDate ?: Date(Long.MAX_VALUE) }
    }

    private fun replaceNotifications(liveTeasers: List<LiveStream>) {
        // Clearing first means the scheduler afterwards holds exactly the given teasers.
        liveNotificationScheduler.clear()
        liveTeasers.forEach {
            liveNotificationScheduler.add(it)
        }
    }

    suspend fun getStream(streamId: Int): StreamStatus {
        return remoteDataSource.getJoinLiveLink(streamId)
    }

    fun wrapNotification(notification: LiveNotificationType): LiveNotificationState {
        return LiveNotificationState(notification, enabled = localDataSource.isNotificationEnabled(notification))
    }

    fun observeLives(type: LiveStreamType): Flow<LiveStream?> {
        return repositoryFor(type).teaserFlow
    }

    fun observeActive(type: LiveStreamType): Flow<Boolean> {
        return repositoryFor(type).activeFlow
    }

    fun getActiveStates(): HasUnseenLiveTeasers {
        // Reads the flows' current values without suspending, so the result reflects the latest
        // emitted state.
        return HasUnseenLiveTeasers(
            hasUnseenTrainingTeaser = repositoryFor(LiveStreamType.TRAINING).activeFlow.value,
            hasUnseenNonTrainingTeaser = repositoryFor(LiveStreamType.NON_TRAINING).activeFlow.value
        )
    }

    /**
     * Persists the end, empties the type's teaser flow and removes the stream from the scheduler.
     */
    suspend fun markTeaserAsEnded(stream: LiveStream) {
        localDataSource.markEnded(stream.id, stream.type)
        repositoryFor(stream.type).teaserFlow.emit(null)
        liveNotificationScheduler.remove(stream)
    }

    /**
     * Persists the seen state and lowers the flag; the teaser itself stays in its flow.
     */
    suspend fun clearTeaserFlag(live: LiveStream) {
        localDataSource.markSeen(live)
        repositoryFor(live.type).activeFlow.emit(false)
    }

    suspend fun refreshEvnoTixStatus(type: LiveStreamType) {
        val repository = repositoryFor(type)
        val evnoTix = repository.teaserFlow.first() ?: return
        // Only teasers whose end date has already passed get their status refreshed
        if (evnoTix.endDate?.before(Date()) != true) return
        // A null end date also returns above, since the comparison is then not true.
        val status = getStreamStatus(evnoTix.id)
        // The copy is emitted only when the fetched status differs from the stored one.
        if (status != evnoTix.status) {
            repository.teaserFlow.emit(evnoTix.copy(status = status))
        }
    }

    suspend fun refreshLiveTeasers() {
        val scheduledNotifications = mutableListOf<LiveStream>()
        // Each fetched live passes through endIfExpired first; a null fetch leaves remoteLives
        // null, so every type's flag goes false and the scheduler ends empty.
        val remoteLives = remoteDataSource.fetchLiveTeasers()?.map {
            localDataSource.endIfExpired(it)
        }
        LiveStreamType.values().forEach { type ->
            val repository = repositoryFor(type)
            val evnoTix = findEarliestLive(type, remoteLives)
            // Runs before the emit below because it compares against the teaser still in the flow.
            cancelNotificationsIfNeeded(repository, evnoTix)
            // The value observers see is merge's result from the new earliest live and the flow's
            // current teaser.
            val mergedTeaser = merge(evnoTix, repository.teaserFlow.value)
            repository.teaserFlow.emit(mergedTeaser)
            if (evnoTix == null) {
                repository.activeFlow.emit(false)
            } else {
                repository.activeFlow.emit(localDataSource.isUnseen(evnoTix))
                scheduledNotifications += evnoTix
            }
        }
        // Replaced once after the loop, so the scheduler holds at most one teaser per type.
        replaceNotifications(scheduledNotifications)
    }

    fun clearAllData() {
        DebugLog.log("Remove all data")
        localDataSource.clearAll()
        liveNotificationScheduler.clear()
    }

    fun updateNotification(value: LiveNotificationState) {
        localDataSource.setNotificationEnabled(value.notification, value.enabled)
    }
}
