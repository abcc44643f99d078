package pl.lanvovio.dietandtraining.data.database.room;

import p3.b_2;

import s3.i_2;

class PlaybackStateMigration5To6 extends b_2 {

    public PlaybackStateMigration5To6() {
        super(5, 6);
    }

    @Override
    public void a(i_2 database) {
        // Uses the same DDL as a fresh install, so upgraded and new databases pass the same
        // validation. IF NOT EXISTS makes a repeated run harmless.
        database.o("CREATE TABLE IF NOT EXISTS `PlaybackStateEntity` (`id` INTEGER NOT NULL, `currentPosition` INTEGER NOT NULL, `isCompleted` INTEGER NOT NULL, PRIMARY KEY(`id`))");
    }
}
