/*
 * Carries out UserDataDao over a RoomDatabase. Inserts go through one statement adapter inside a
 * transaction. The two queries each take a pooled RoomSQLiteQuery, run it into a Cursor and turn
 * each row into a UserData with the shared converter. Every method asserts it is not inside a
 * suspending transaction before touching the database, and each query releases its cursor and
 * statement in finally.
 */
package userdata;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public final class UserDataDaoImpl implements UserDataDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<UserData> __insertionAdapterOfUserData;

  public UserDataDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserData = new EntityInsertionAdapter<UserData>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so a new UserData gets an assigned row id while
        // a nonzero id is kept; OR ABORT makes an existing id fail the insert instead of replacing
        // the row.
        return "INSERT OR ABORT INTO `UserData` (`userId`,`score`,`takeTime`,`subjectCount`,`rightCount`,`subjectType`,`createTime`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserData value) {
        // Indexes 1 to 7 follow the column list of the statement above, and the int counts are
        // bound as longs.
        stmt.bindLong(1, value.getId());
        stmt.bindDouble(2, value.getScore());
        stmt.bindLong(3, value.getTakeTime());
        stmt.bindLong(4, value.getTotalCount());
        stmt.bindLong(5, value.getCorrectCount());
        stmt.bindLong(6, value.getSubjectType());
        stmt.bindLong(7, value.getCreateTime());
      }
    };
  }

  @Override
  public long insert(final UserData userData) {
    __db.assertNotSuspendingTransaction();
    // The insert is committed only if setTransactionSuccessful runs, so an exception from the
    // insert is rolled back by endTransaction.
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfUserData.insertAndReturnId(userData);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public UserData getById(final long id) {
    final String _sql = "SELECT * FROM UserData WHERE userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final UserData _result;
      // A userId with no row gives null, not an exception.
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_userdataUserData(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<UserData> getAll() {
    final String _sql = "SELECT * FROM UserData ORDER BY createTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The cursor's count presizes the list; an empty table gives an empty list, never null.
      final List<UserData> _result = new ArrayList<UserData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_userdataUserData(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Columns are looked up by name, so the column order of SELECT * does not matter, but a missing
   * column throws IllegalArgumentException.
   */
  private UserData __entityCursorConverter_userdataUserData(Cursor _cursor) {
    final UserData _entity = new UserData();
    _entity.setId(_cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "userId")));
    _entity.setScore(_cursor.getDouble(CursorUtil.getColumnIndexOrThrow(_cursor, "score")));
    _entity.setTakeTime(_cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "takeTime")));
    _entity.setTotalCount(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "subjectCount")));
    _entity.setCorrectCount(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "rightCount")));
    _entity.setSubjectType(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "subjectType")));
    _entity.setCreateTime(_cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "createTime")));
    return _entity;
  }
}
