/*
 * Persists mindfulness playback progress through the DAO and reads it back keyed by item id. Only
 * id, position and completion flag are stored. The remaining PlaybackState fields get fixed values
 * on load.
 */
package app.network

import javax.inject.Singleton
import javax.inject.Inject
import app.playback.PlaybackState
import pl.lanvovio.dietandtraining.data.database.room.entities.playback.PlaybackStateDao
import pl.lanvovio.dietandtraining.data.database.room.entities.playback.PlaybackStateEntity
@Singleton

class MindfulnessPlaybackLocalDataSource @Inject constructor(
    private val dao: PlaybackStateDao
) {
    /**
     * Fields absent from the entity come back as null, 0 and false, so a loaded state never
     * carries its original duration.
     */
    private fun PlaybackStateEntity.toPlaybackState() =
        PlaybackState(id, null, currentPosition, 0, isCompleted, false)

    /**
     * associate keeps the last entity when two share an id.
     */
    suspend fun fetchAll(): Map<Int, PlaybackState> =
        dao.getAll().associate { it.id to it.toPlaybackState() }

    suspend fun save(state: PlaybackState) {
        dao.insert(
            PlaybackStateEntity(
                id = state.itemId,
                isCompleted = state.completed,
                currentPosition = state.position
            )
        )
    }
}
