/*
 * Room database declaration whose single accessor returns the offline operation DAO.
 */
package pl.lanvovio.dietandtraining.core.common.network.offline

import androidx.room.RoomDatabase
import storage.OfflineOperationDao

abstract class OfflineOperationsDatabase : RoomDatabase() {
    abstract fun offlineOperationDao(): OfflineOperationDao
}
