/*
 * Implements PlayerDao against the shared RoomDatabase. The constructor builds two insertion
 * adapters once; each holds the INSERT text and binds an entity's fields to its placeholders. The
 * insert methods wrap one adapter call in a transaction inside Completable.fromAction, and the
 * queries read a cursor into a list inside Single.fromCallable. So no SQL runs until subscription,
 * and it runs on whatever scheduler the subscriber chooses. A failing statement rolls its
 * transaction back and reaches the subscriber as an error.
 */
package com.calrono.rutmath.data;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.calrono.rutmath.data.model.ExerciseRate;
import com.calrono.rutmath.data.model.Operation;
import com.calrono.rutmath.data.model.Player;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Single;

public final class PlayerDao_Impl implements PlayerDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<Player> __insertionAdapterOfPlayer;
    private final EntityInsertionAdapter<ExerciseRate> __insertionAdapterOfExerciseRate;

    public PlayerDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfPlayer = new EntityInsertionAdapter<Player>(__db) {
            @Override
            public String createQuery() {
                // OR ABORT: a nick already in Player breaks the primary key, so the insert throws
                // and the Completable ends in an error.
                return "INSERT OR ABORT INTO `Player` (`nick`) VALUES (?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Player value) {
                stmt.bindString(1, value.getNick());
            }
        };
        this.__insertionAdapterOfExerciseRate = new EntityInsertionAdapter<ExerciseRate>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE on the key (nick, operation, difficulty): storing ("a", PLUS, 2, 3)
                // and then ("a", PLUS, 2, 1) leaves a single row with rate 1, so keeping the
                // higher rate is up to the caller.
                return "INSERT OR REPLACE INTO `ExerciseRate` (`nick`,`operation`,`difficulty`,`rate`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ExerciseRate value) {
                stmt.bindString(1, value.getNick());
                // The operation is stored as its enum constant name, and getRates turns it back
                // with valueOf. Renaming a constant makes stored rows with the old name throw
                // IllegalArgumentException when read.
                stmt.bindString(2, value.getOperation().name());
                stmt.bindLong(3, value.getDifficulty());
                stmt.bindLong(4, value.getRate());
            }
        };
    }

    @Override
    public Completable insert(final Player player) {
        return Completable.fromAction(() -> {
            // The commit happens only if the insert returns; if it throws, endTransaction rolls
            // back.
            __db.beginTransaction();
            try {
                __insertionAdapterOfPlayer.insert(player);
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        });
    }

    @Override
    public Completable insertRate(final ExerciseRate rate) {
        return Completable.fromAction(() -> {
            __db.beginTransaction();
            try {
                __insertionAdapterOfExerciseRate.insert(rate);
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        });
    }

    @Override
    public Single<List<Player>> getAll() {
        return Single.fromCallable(() -> {
            final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Player", 0);
            // The cursor and the pooled statement are both freed in the finally block, even when a
            // column lookup throws.
            final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
            try {
                final int _cursorIndexOfNick = CursorUtil.getColumnIndexOrThrow(_cursor, "nick");
                // getCount presizes the list; an empty table yields an empty list, not an error.
                final List<Player> _result = new ArrayList<>(_cursor.getCount());
                while (_cursor.moveToNext()) {
                    _result.add(new Player(_cursor.getString(_cursorIndexOfNick)));
                }
                return _result;
            } finally {
                _cursor.close();
                _statement.release();
            }
        });
    }

    @Override
    public Single<List<ExerciseRate>> getRates(final String nick) {
        return Single.fromCallable(() -> {
            // The nick is bound as a parameter, not spliced into the SQL, so every character in it
            // is matched as data.
            final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM ExerciseRate WHERE nick = ?", 1);
            _statement.bindString(1, nick);
            final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
            try {
                final int _cursorIndexOfOperation = CursorUtil.getColumnIndexOrThrow(_cursor, "operation");
                final int _cursorIndexOfDifficulty = CursorUtil.getColumnIndexOrThrow(_cursor, "difficulty");
                final int _cursorIndexOfRate = CursorUtil.getColumnIndexOrThrow(_cursor, "rate");
                final List<ExerciseRate> _result = new ArrayList<>(_cursor.getCount());
                while (_cursor.moveToNext()) {
                    // Each row's nick comes from the argument rather than the column; the WHERE
                    // clause makes the two equal.
                    _result.add(new ExerciseRate(nick,
                            Operation.valueOf(_cursor.getString(_cursorIndexOfOperation)),
                            _cursor.getInt(_cursorIndexOfDifficulty), _cursor.getInt(_cursorIndexOfRate)));
                }
                return _result;
            } finally {
                _cursor.close();
                _statement.release();
            }
        });
    }
}
