/*
 * Room entity for one playback-state row, keyed by id, holding a position and a completion flag.
 */
package pl.lanvovio.dietandtraining.data.database.room.entities.playback

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "PlaybackStateEntity")
data class PlaybackStateEntity(
    @PrimaryKey
    val id: Int, val currentPosition: Int, val isCompleted: Boolean
)
