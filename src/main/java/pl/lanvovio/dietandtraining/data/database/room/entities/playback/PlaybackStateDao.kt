/*
 * Room DAO for the playback-state table. It reads every stored row, and it inserts a row that
 * overwrites any existing row with the same id.
 */
package pl.lanvovio.dietandtraining.data.database.room.entities.playback

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface PlaybackStateDao {
    @Query("SELECT * FROM PlaybackStateEntity")
    suspend fun getAll(): List<PlaybackStateEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entity: PlaybackStateEntity)
}
