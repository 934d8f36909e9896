/*
 * Implements ScoreDao. insertAll writes the whole list through one insertion adapter inside a
 * single transaction, and getAll maps every Score row back to a Score. Neither touches the
 * database until subscribed.
 */
package com.calrono.rutmath.data;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.calrono.rutmath.data.model.Score;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Single;

public final class ScoreDao_Impl implements ScoreDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<Score> __insertionAdapterOfScore;

    public ScoreDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfScore = new EntityInsertionAdapter<Score>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns the default id 0 into NULL, so SQLite assigns the next id.
                // Score(nick, 7) therefore gets a fresh id, while a nonzero id is kept as given,
                // and one already taken aborts the insert.
                return "INSERT OR ABORT INTO `Score` (`nick`,`score`,`id`) VALUES (?,?,nullif(?, 0))";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Score value) {
                stmt.bindString(1, value.getNick());
                stmt.bindLong(2, value.getScore());
                stmt.bindLong(3, value.getId());
            }
        };
    }

    @Override
    public Completable insertAll(final List<Score> scores) {
        return Completable.fromAction(() -> {
            __db.beginTransaction();
            try {
                // The whole list shares one transaction: if the third score fails, the first two
                // are rolled back too. An empty list inserts nothing and commits.
                __insertionAdapterOfScore.insert(scores);
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        });
    }

    @Override
    public Single<List<Score>> getAll() {
        return Single.fromCallable(() -> {
            final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Score", 0);
            final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
            try {
                final int _cursorIndexOfNick = CursorUtil.getColumnIndexOrThrow(_cursor, "nick");
                final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
                final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                final List<Score> _result = new ArrayList<>(_cursor.getCount());
                while (_cursor.moveToNext()) {
                    // Constructor order is nick, score, id, matching the Score fields. The id is
                    // read as a long because the autoincrement column holds 64-bit row ids.
                    _result.add(new Score(_cursor.getString(_cursorIndexOfNick),
                            _cursor.getInt(_cursorIndexOfScore), _cursor.getLong(_cursorIndexOfId)));
                }
                return _result;
            } finally {
                _cursor.close();
                _statement.release();
            }
        });
    }
}
