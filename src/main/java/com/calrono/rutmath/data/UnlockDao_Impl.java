/*
 * Implements UnlockDao with an insertion adapter and an update adapter, both built once per DAO
 * and reused. Each write runs in its own transaction inside Completable.fromAction. getAll
 * rebuilds entities from a cursor inside Single.fromCallable, so nothing runs before subscription.
 * Both adapters bind the five columns in the same order: uid, language, maxNumber, player1Nick,
 * player2Nick.
 */
package com.calrono.rutmath.data;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Single;
import model.UnlockEntity;

public final class UnlockDao_Impl implements UnlockDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<UnlockEntity> __insertionAdapterOfUnlockEntity;
    private final EntityDeletionOrUpdateAdapter<UnlockEntity> __updateAdapterOfUnlockEntity;

    public UnlockDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfUnlockEntity = new EntityInsertionAdapter<UnlockEntity>(__db) {
            @Override
            public String createQuery() {
                // OR ABORT: inserting a uid that is already present throws. Because the batch
                // shares one transaction, none of its rows stay.
                return "INSERT OR ABORT INTO `UnlockEntity` (`uid`,`language`,`maxNumber`,`player1Nick`,`player2Nick`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, UnlockEntity value) {
                stmt.bindLong(1, value.getUid());
                stmt.bindString(2, value.getLanguage());
                stmt.bindLong(3, value.getMaxNumber());
                stmt.bindString(4, value.getPlayer1Nick());
                stmt.bindString(5, value.getPlayer2Nick());
            }
        };
        this.__updateAdapterOfUnlockEntity = new EntityDeletionOrUpdateAdapter<UnlockEntity>(__db) {
            @Override
            public String createQuery() {
                // Every column, uid included, is rewritten for the row whose uid matches; the
                // sixth placeholder is that match key.
                return "UPDATE OR ABORT `UnlockEntity` SET `uid` = ?,`language` = ?,`maxNumber` = ?,`player1Nick` = ?,`player2Nick` = ? WHERE `uid` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, UnlockEntity value) {
                stmt.bindLong(1, value.getUid());
                stmt.bindString(2, value.getLanguage());
                stmt.bindLong(3, value.getMaxNumber());
                stmt.bindString(4, value.getPlayer1Nick());
                stmt.bindString(5, value.getPlayer2Nick());
                // The same uid is bound as both the new value and the key, so an update never
                // moves a row to another uid.
                stmt.bindLong(6, value.getUid());
            }
        };
    }

    @Override
    public Completable insertAll(final List<UnlockEntity> entities) {
        return Completable.fromAction(() -> {
            __db.beginTransaction();
            try {
                __insertionAdapterOfUnlockEntity.insert(entities);
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        });
    }

    @Override
    public Completable update(final UnlockEntity entity) {
        return Completable.fromAction(() -> {
            __db.beginTransaction();
            try {
                // handle returns the number of changed rows, and that count is dropped. An entity
                // whose uid has no row changes nothing and still completes normally.
                __updateAdapterOfUnlockEntity.handle(entity);
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        });
    }

    @Override
    public Single<List<UnlockEntity>> getAll() {
        return Single.fromCallable(() -> {
            final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM UnlockEntity", 0);
            final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
            try {
                final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
                final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
                final int _cursorIndexOfMaxNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "maxNumber");
                final int _cursorIndexOfPlayer1Nick = CursorUtil.getColumnIndexOrThrow(_cursor, "player1Nick");
                final int _cursorIndexOfPlayer2Nick = CursorUtil.getColumnIndexOrThrow(_cursor, "player2Nick");
                // An empty table gives an empty list.
                final List<UnlockEntity> _result = new ArrayList<>(_cursor.getCount());
                while (_cursor.moveToNext()) {
                    // The argument order must match the UnlockEntity constructor; uid and
                    // maxNumber are read as ints.
                    _result.add(new UnlockEntity(_cursor.getInt(_cursorIndexOfUid),
                            _cursor.getString(_cursorIndexOfLanguage),
                            _cursor.getInt(_cursorIndexOfMaxNumber),
                            _cursor.getString(_cursorIndexOfPlayer1Nick),
                            _cursor.getString(_cursorIndexOfPlayer2Nick)));
                }
                return _result;
            } finally {
                // Freed in finally, so a failed column lookup still closes the cursor and returns
                // the statement.
                _cursor.close();
                _statement.release();
            }
        });
    }
}
