/*
 * Reads and writes PlaybackStateEntity rows through the RoomDatabase it is given. getAll turns
 * every row of the table into an entity on a read-only connection. insert hands the entity to a
 * REPLACE insert adapter inside a write transaction, so a second insert with the same id
 * overwrites the first.
 */
package pl.lanvovio.dietandtraining.data.database.room.entities.playback

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

/**
 * Room DAO for the PlaybackStateEntity table that AppDatabase_Impl creates.
 */
public class PlaybackStateDao_Impl(private val __db: RoomDatabase) : PlaybackStateDao {

    // REPLACE overwrites the row with the same id, as the DAO's @Insert asks.
    private val __insertAdapterOfPlaybackStateEntity = object : EntityInsertAdapter<PlaybackStateEntity>() {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `PlaybackStateEntity` (`id`,`currentPosition`,`isCompleted`) VALUES (?,?,?)"

        // Binding indexes start at 1 and follow the column order of the VALUES list. isCompleted
        // is stored as 1 or 0.
        override fun bind(statement: SQLiteStatement, entity: PlaybackStateEntity) {
            statement.bindLong(1, entity.id.toLong())
            statement.bindLong(2, entity.currentPosition.toLong())
            statement.bindLong(3, if (entity.isCompleted) 1L else 0L)
        }
    }

    override suspend fun getAll(): List<PlaybackStateEntity> {
        val _sql = "SELECT * FROM PlaybackStateEntity"
        // These flags ask for a read-only connection without a transaction; insert below asks for
        // the opposite.
        return performSuspending(__db, true, false) { _connection ->
            val _stmt = _connection.prepare(_sql)
            try {
                // Each column's position is looked up once, and a missing column throws, so the
                // loop reads by index.
                val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfCurrentPosition = getColumnIndexOrThrow(_stmt, "currentPosition")
                val _columnIndexOfIsCompleted = getColumnIndexOrThrow(_stmt, "isCompleted")
                val _result = mutableListOf<PlaybackStateEntity>()
                // Columns are read as longs and narrowed to Int, and any nonzero isCompleted
                // becomes true. An empty table gives an empty list.
                while (_stmt.step()) {
                    _result.add(
                        PlaybackStateEntity(
                            _stmt.getLong(_columnIndexOfId).toInt(),
                            _stmt.getLong(_columnIndexOfCurrentPosition).toInt(),
                            _stmt.getLong(_columnIndexOfIsCompleted) != 0L
                        )
                    )
                }
                _result
            } finally {
                // Closing in finally releases the statement even when a read throws.
                _stmt.close()
            }
        }
    }

    override suspend fun insert(entity: PlaybackStateEntity) {
        performSuspending(__db, false, true) { _connection ->
            __insertAdapterOfPlaybackStateEntity.insert(_connection, entity)
        }
    }

    public companion object {
        @JvmStatic
        public fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
