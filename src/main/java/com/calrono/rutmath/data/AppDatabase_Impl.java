/*
 * Implements AppDatabase. It builds the SQLite open helper that creates the four entity tables
 * plus Room's master table, and it hands out one lazily built DAO of each kind. On the first open,
 * createAllTables runs and then the onCreate callbacks. On every open, onOpen records the
 * database, starts the invalidation tracker and only then runs the open callbacks. The tracker
 * watches the same four tables so it can report writes to them. clearAllTables empties every table
 * in one transaction and then compacts the file.
 */
package com.calrono.rutmath.data;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * Schema for version 1, written as Room generates it. The identity hash in the CREATE block and
 * the one passed to RoomOpenHelper must be the same.
 */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Each DAO is built at most once per database. Volatile makes a DAO written inside the lock
     * visible to threads that read it outside the lock in the accessors below.
     */
    private volatile UnlockDao _unlockDao;
    private volatile ScoreDao _scoreDao;
    private volatile PlayerDao _playerDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // The DAOs bind and read these column names by name, so renaming a column here
                // means changing their SQL and cursor lookups as well.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `UnlockEntity` (`uid` INTEGER NOT NULL, `language` TEXT NOT NULL, `maxNumber` INTEGER NOT NULL, `player1Nick` TEXT NOT NULL, `player2Nick` TEXT NOT NULL, PRIMARY KEY(`uid`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Score` (`nick` TEXT NOT NULL, `score` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Player` (`nick` TEXT NOT NULL, PRIMARY KEY(`nick`))");
                // The three-column primary key gives a player one rate per operation and
                // difficulty. It is what makes the REPLACE insert in PlayerDao_Impl overwrite a
                // row instead of adding one.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `ExerciseRate` (`nick` TEXT NOT NULL, `operation` TEXT NOT NULL, `difficulty` INTEGER NOT NULL, `rate` INTEGER NOT NULL, PRIMARY KEY(`nick`, `operation`, `difficulty`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row 42 holds the schema hash. RoomOpenHelper compares it on each open with the
                // hash passed below and refuses to open a file whose hash differs.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"5f0c7a0e4b3d2a1c9e8f7d6b5a4c3e21\")");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `UnlockEntity`");
                _db.execSQL("DROP TABLE IF EXISTS `Score`");
                _db.execSQL("DROP TABLE IF EXISTS `Player`");
                _db.execSQL("DROP TABLE IF EXISTS `ExerciseRate`");
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The order is bookkeeping first, then tracker setup, then user callbacks, so a
                // callback already sees a tracked database.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            protected void validateMigration(SupportSQLiteDatabase _db) {
                // Version 1 is the only version, so there is no migration to validate.
            }
        }, "5f0c7a0e4b3d2a1c9e8f7d6b5a4c3e21", "a3b9d0c1e2f34a5b6c7d8e9f0a1b2c3d");
        // The file name comes from the builder's configuration; a null name gives the SQLite
        // helper an in-memory database.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // These names must list every entity table; a table left out here would not have its
        // writes reported by the tracker.
        return new InvalidationTracker(this, "UnlockEntity", "Score", "Player", "ExerciseRate");
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread, because the deletes and the vacuum block on disk.
        super.assertNotMainThread();
        SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // All four deletes commit together, or none of them do if one throws.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `UnlockEntity`");
            _db.execSQL("DELETE FROM `Score`");
            _db.execSQL("DELETE FROM `Player`");
            _db.execSQL("DELETE FROM `ExerciseRate`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs even after a failed delete: endTransaction rolls back first, and then the
            // write-ahead log is checkpointed into the main file.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped when a caller's outer
            // transaction is still open after endTransaction.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public UnlockDao unlockDao() {
        // Double-checked locking: the unlocked test keeps later calls free of the lock, and the
        // second test stops two threads that both saw null from building two DAOs.
        if (_unlockDao == null) {
            synchronized (this) {
                if (_unlockDao == null) {
                    _unlockDao = new UnlockDao_Impl(this);
                }
            }
        }
        return _unlockDao;
    }

    @Override
    public ScoreDao scoreDao() {
        if (_scoreDao == null) {
            synchronized (this) {
                if (_scoreDao == null) {
                    _scoreDao = new ScoreDao_Impl(this);
                }
            }
        }
        return _scoreDao;
    }

    @Override
    public PlayerDao playerDao() {
        if (_playerDao == null) {
            synchronized (this) {
                if (_playerDao == null) {
                    _playerDao = new PlayerDao_Impl(this);
                }
            }
        }
        return _playerDao;
    }
}
