/*
 * Room database declaration that exposes the debug user-login DAO.
 */
package pl.lanvovio.dietandtraining.debug.data.login.data

import debuglogin.DebugUserLoginDao

import androidx.room.RoomDatabase

abstract class DebugDatabase : RoomDatabase() {
    abstract fun userLoginDao(): DebugUserLoginDao
}
