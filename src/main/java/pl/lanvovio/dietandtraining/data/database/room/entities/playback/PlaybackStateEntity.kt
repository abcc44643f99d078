package pl.lanvovio.dietandtraining.data.database.room.entities.playback

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One row per id; inserting an existing id replaces that row.
 */
@Entity(tableName = "playback_state")
data class PlaybackStateEntity(
    @PrimaryKey
    val id: Int, val currentPosition: Int, val isCompleted: Boolean
)
