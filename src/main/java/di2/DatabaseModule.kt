/*
 * Builds the app's single Room database and exposes its playback-state DAO. When Room opens an
 * older file, it runs the listed migrations in sequence. A version 2 file therefore passes through
 * 2→3, 3→4 and 4→5 before use.
 */
package di2

import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import android.app.Application
import androidx.room.Room
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import pl.lanvovio.dietandtraining.data.database.room.AppDatabase
import pl.lanvovio.dietandtraining.data.database.room.entities.playback.PlaybackStateDao

@Module
object DatabaseModule {

    @Provides
    @Singleton
    fun provideAppDatabase(application: Application): AppDatabase {
        // No destructive fallback is set, so an on-disk version with no registered path, such as
        // version 1, makes Room fail when it opens the database.
        return Room.databaseBuilder(application, AppDatabase::class.java, "app_database.db")
            .addMigrations(MIGRATION_2_3, MIGRATION_3_4, MIGRATION_4_5)
            .build()
    }

    @Provides
    fun providePlaybackStateDao(appDatabase: AppDatabase): PlaybackStateDao = appDatabase.playbackStateDao()

    private val MIGRATION_2_3 =
        object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Recreates the table with the version 3 column set, so any rows it held are lost.
                database.execSQL("DROP TABLE additional_menu")
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS additional_menu (`position` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                        "`url` TEXT NOT NULL, " +
                        "`title` TEXT NOT NULL, " +
                        "`type` TEXT NOT NULL, " +
                        "`tabName` TEXT NOT NULL, " +
                        "`children` TEXT, " +
                        "`base` TEXT NOT NULL, " +
                        "`active` TEXT NOT NULL)",
                )
            }
        }

    private val MIGRATION_3_4 =
        object : Migration(3, 4) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("DROP TABLE menu")
            }
        }

    private val MIGRATION_4_5 =
        object : Migration(4, 5) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // At version 5 neither menu table exists. additional_menu is recreated at 3 only
                // to be dropped here.
                database.execSQL("DROP TABLE additional_menu")
            }
        }
}
