package pl.lanvovio.dietandtraining.debug.data.login.data

import debuglogin.DebugUserLoginDao

import framework.BaseDatabase

/**
 * Abstract. DebugDatabase_Impl supplies the DAO and the schema hooks.
 */
abstract class DebugDatabase : BaseDatabase() {
    abstract fun userLoginDao(): DebugUserLoginDao
}
