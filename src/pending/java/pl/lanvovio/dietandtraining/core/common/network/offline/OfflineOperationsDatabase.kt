package pl.lanvovio.dietandtraining.core.common.network.offline

import pa.y_2
import storage.OfflineOperationDao

/**
 * Declares the offline-operation DAO, which OfflineOperationsDatabase_Impl supplies.
 */
abstract class OfflineOperationsDatabase : y_2() {
    abstract fun offlineOperationDao(): OfflineOperationDao
}
