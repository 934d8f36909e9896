/*
 * Concrete AppDatabase driven by Room's runtime. createOpenHelper wires a delegate that creates,
 * drops, opens and checks the two tables, and createInvalidationTracker names the same tables for
 * change tracking. Each DAO getter builds its DAO once on first use and then reuses it.
 * clearAllTables empties both tables in one transaction and then compacts the file. The expected
 * column lists in validateMigration must stay in step with the CREATE TABLE statements, or opening
 * an existing file fails.
 */
package com.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

import question.QuestionDao;
import question.QuestionDaoImpl;

import userdata.UserDataDao;
import userdata.UserDataDaoImpl;

public final class AppDatabase_Impl extends AppDatabase{

    /**
     * Both fields are volatile, so the unlocked first read in the getters sees either null or a
     * fully built DAO.
     */
    private volatile UserDataDao userDataDao;
    private volatile QuestionDao questionDao;

    @Override
    public QuestionDao getQuestionDao() {
        // Double-checked locking. The fast path skips the lock, and the re-check inside
        // synchronized(this) stops two racing first callers from each creating a QuestionDaoImpl.
        if (questionDao != null) {
            return questionDao;
        } else {
            synchronized(this) {
                if (questionDao == null) {
                    questionDao = new QuestionDaoImpl(this);
                }
                return questionDao;
            }
        }
    }

    @Override
    public void clearAllTables() {
        // Refuses to run on the main thread, because the deletes and the VACUUM below can block.
        super.assertNotMainThread();
        SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            // Postpones foreign key checks until commit, so the rows can be deleted in any order
            // without failing partway through.
            _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
            _db.execSQL("DELETE FROM `UserData`");
            _db.execSQL("DELETE FROM `Question`");
            super.setTransactionSuccessful();
        } finally {
            // endTransaction runs in finally, so the transaction is always closed. If a DELETE
            // threw before setTransactionSuccessful, the changes are rolled back.
            super.endTransaction();
            // The checkpoint moves write-ahead log content into the main file. VACUUM then runs
            // only when no transaction is open, since SQLite rejects VACUUM inside one.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The delegate's version 1 must equal the version in the @Database annotation on
        // AppDatabase.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("CREATE TABLE IF NOT EXISTS `UserData` (`userId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `score` REAL NOT NULL, `takeTime` INTEGER NOT NULL, `subjectCount` INTEGER NOT NULL, `rightCount` INTEGER NOT NULL, `subjectType` INTEGER NOT NULL, `createTime` INTEGER NOT NULL)");
                // userDataId points at UserData.userId with ON DELETE CASCADE, so deleting a
                // session also removes its questions, as long as foreign keys are switched on (see
                // onOpen). The name `index` is quoted because it is an SQL keyword.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Question` (`questionId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userDataId` INTEGER NOT NULL, `question` TEXT, `answer` TEXT, `userAnswer` TEXT, `isRight` INTEGER NOT NULL, `index` INTEGER NOT NULL, `continuousCorrect` INTEGER NOT NULL, `continuousWrong` INTEGER NOT NULL, `intervalTime` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, FOREIGN KEY(`userDataId`) REFERENCES `UserData`(`userId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The row with id 42 stores the identity hash. It must equal the first hash passed
                // to RoomOpenHelper below, or Room treats the schema as changed.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"d7d727e5b7fb817cc31821b825fdb4ea\")");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Removes only the two entity tables. Room calls this when it rebuilds the schema
                // destructively, and createAllTables then recreates them.
                _db.execSQL("DROP TABLE IF EXISTS `UserData`");
                _db.execSQL("DROP TABLE IF EXISTS `Question`");
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
                // The callback list is null when none were registered on the builder.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // Stores the open connection before the steps below, which rely on it being set.
                mDatabase = _db;
                // SQLite keeps foreign key enforcement off on each new connection, so it is
                // switched on at every open. Without this, the CASCADE on Question would never
                // fire.
                _db.execSQL("PRAGMA foreign_keys = ON");
                // Sets up change tracking on this connection, so observers of UserData and
                // Question are told when those tables change.
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            protected void validateMigration(SupportSQLiteDatabase _db) {
                final HashMap<String, TableInfo.Column> _columnsUserData = new HashMap<String, TableInfo.Column>(7);
                // The Column arguments are name, type, not-null and primary key position: 1 marks
                // the key, 0 marks any other column.
                _columnsUserData.put("userId", new TableInfo.Column("userId", "INTEGER", true, 1));
                _columnsUserData.put("score", new TableInfo.Column("score", "REAL", true, 0));
                _columnsUserData.put("takeTime", new TableInfo.Column("takeTime", "INTEGER", true, 0));
                _columnsUserData.put("subjectCount", new TableInfo.Column("subjectCount", "INTEGER", true, 0));
                _columnsUserData.put("rightCount", new TableInfo.Column("rightCount", "INTEGER", true, 0));
                _columnsUserData.put("subjectType", new TableInfo.Column("subjectType", "INTEGER", true, 0));
                _columnsUserData.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysUserData = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesUserData = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoUserData = new TableInfo("UserData", _columnsUserData, _foreignKeysUserData, _indicesUserData);
                final TableInfo _existingUserData = TableInfo.read(_db, "UserData");
                // Any difference in columns, keys or indices throws, with both table descriptions
                // in the message. Opening then fails instead of running against a mismatched
                // table.
                if (!_infoUserData.equals(_existingUserData)) {
                    throw new IllegalStateException("Migration didn't properly handle UserData(com.database.userquestion.UserData).\n"
                            + " Expected:\n" + _infoUserData + "\n"
                            + " Found:\n" + _existingUserData);
                }
                final HashMap<String, TableInfo.Column> _columnsQuestion = new HashMap<String, TableInfo.Column>(11);
                _columnsQuestion.put("questionId", new TableInfo.Column("questionId", "INTEGER", true, 1));
                _columnsQuestion.put("userDataId", new TableInfo.Column("userDataId", "INTEGER", true, 0));
                // question, answer and userAnswer are expected to be nullable, matching the TEXT
                // columns created without NOT NULL.
                _columnsQuestion.put("question", new TableInfo.Column("question", "TEXT", false, 0));
                _columnsQuestion.put("answer", new TableInfo.Column("answer", "TEXT", false, 0));
                _columnsQuestion.put("userAnswer", new TableInfo.Column("userAnswer", "TEXT", false, 0));
                _columnsQuestion.put("isRight", new TableInfo.Column("isRight", "INTEGER", true, 0));
                _columnsQuestion.put("index", new TableInfo.Column("index", "INTEGER", true, 0));
                _columnsQuestion.put("continuousCorrect", new TableInfo.Column("continuousCorrect", "INTEGER", true, 0));
                _columnsQuestion.put("continuousWrong", new TableInfo.Column("continuousWrong", "INTEGER", true, 0));
                _columnsQuestion.put("intervalTime", new TableInfo.Column("intervalTime", "INTEGER", true, 0));
                _columnsQuestion.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysQuestion = new HashSet<TableInfo.ForeignKey>(1);
                // The arguments are the referenced table, the on-delete action (CASCADE), the
                // on-update action (NO ACTION), then the local and referenced columns. They mirror
                // the FOREIGN KEY clause in createAllTables.
                _foreignKeysQuestion.add(new TableInfo.ForeignKey("UserData", "CASCADE", "NO ACTION", Arrays.asList("userDataId"), Arrays.asList("userId")));
                final HashSet<TableInfo.Index> _indicesQuestion = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoQuestion = new TableInfo("Question", _columnsQuestion, _foreignKeysQuestion, _indicesQuestion);
                final TableInfo _existingQuestion = TableInfo.read(_db, "Question");
                if (!_infoQuestion.equals(_existingQuestion)) {
                    throw new IllegalStateException("Migration didn't properly handle Question(com.database.questions.Question).\n"
                            + " Expected:\n" + _infoQuestion + "\n"
                            + " Found:\n" + _existingQuestion);
                }
            }
        }, "d7d727e5b7fb817cc31821b825fdb4ea", "1f4349cd6c6813cbc7ad37ce65456d82");
        // Passes the name from Room's configuration ("UserDatabase.db" from AppDatabase) and the
        // callback above to the configured factory, which opens the file.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public UserDataDao getUserDataDao() {
        // Uses the same double-checked locking as getQuestionDao, so each database gets at most
        // one UserDataDaoImpl.
        if (userDataDao != null) {
            return userDataDao;
        } else {
            synchronized(this) {
                if(userDataDao == null) {
                    userDataDao = new UserDataDaoImpl(this);
                }
                return userDataDao;
            }
        }
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // The table names here must match the created tables exactly, or change notifications for
        // them are not delivered.
        return new InvalidationTracker(this, "UserData","Question");
    }

}
