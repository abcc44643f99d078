/*
 * Declares the Room database at schema version 6, which holds only the playback-state table, and
 * exposes its DAO for reading and writing that table.
 */
package pl.lanvovio.dietandtraining.data.database.room

import androidx.room.RoomDatabase
import pl.lanvovio.dietandtraining.data.database.room.entities.playback.PlaybackStateDao
import pl.lanvovio.dietandtraining.data.database.room.entities.playback.PlaybackStateEntity

@androidx.room.Database(
    entities = [
        PlaybackStateEntity::class,
    ],
    version = 6
)
abstract class AppDatabase : RoomDatabase() {
    abstract fun playbackStateDao(): PlaybackStateDao
}
