/*
 * Version 5 to 6 migration that adds the PlaybackStateEntity table with the same definition
 * createAllTables uses. IF NOT EXISTS makes it do nothing when the table already exists.
 */
package pl.lanvovio.dietandtraining.data.database.room;

import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteDatabase;

class PlaybackStateMigration5To6 extends Migration {

    public PlaybackStateMigration5To6() {
        super(5, 6);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        database.execSQL("CREATE TABLE IF NOT EXISTS `PlaybackStateEntity` (`id` INTEGER NOT NULL, `currentPosition` INTEGER NOT NULL, `isCompleted` INTEGER NOT NULL, PRIMARY KEY(`id`))");
    }
}
