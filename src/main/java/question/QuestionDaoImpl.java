/*
 * Carries out QuestionDao on a RoomDatabase. insertAll binds each Question through an
 * EntityInsertionAdapter inside one transaction; getByUserId and getByCorrect bind their one
 * argument and share __queryList, which turns cursor rows back into Question objects; getTotalTime
 * reads a single aggregate value. Each query takes a pooled RoomSQLiteQuery and releases it, with
 * the cursor, in finally.
 */
package question;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public final class QuestionDaoImpl implements QuestionDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Question> __insertionAdapterOfQuestion;

  public QuestionDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // Its SQL lists the columns in the same order bind fills the eleven placeholders, so the two
    // must change together.
    this.__insertionAdapterOfQuestion = new EntityInsertionAdapter<Question>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an unset questionId of 0 into NULL, so SQLite picks the id; OR ABORT
        // makes a failing row raise an error.
        return "INSERT OR ABORT INTO `Question` (`questionId`,`userDataId`,`question`,`answer`,`userAnswer`,`isRight`,`index`,`continuousCorrect`,`continuousWrong`,`intervalTime`,`createTime`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Question value) {
        // Placeholders are 1-based and follow the column list above.
        stmt.bindLong(1, value.getQuestionId());
        stmt.bindLong(2, value.getUserId());
        bindText(stmt, 3, value.getQuestion());
        bindText(stmt, 4, value.getAnswer());
        bindText(stmt, 5, value.getMyAnswer());
        // SQLite has no boolean type, so correct is stored as 1 or 0.
        final int _tmp = value.isCorrect() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        stmt.bindLong(7, value.getIndex());
        stmt.bindLong(8, value.getCorrectStreak());
        stmt.bindLong(9, value.getWrongStreak());
        stmt.bindLong(10, value.getIntervalTime());
        stmt.bindLong(11, value.getCreateTime());
      }

      private void bindText(SupportSQLiteStatement stmt, int index, String text) {
        // A null text is bound as SQL NULL, since bindString takes only non-null text.
        if (text == null) {
          stmt.bindNull(index);
        } else {
          stmt.bindString(index, text);
        }
      }
    };
  }

  @Override
  public void insertAll(final List<Question> questions) {
    __db.assertNotSuspendingTransaction();
    // All rows go in one transaction: if any insert throws, setTransactionSuccessful is skipped
    // and endTransaction rolls back every row.
    __db.beginTransaction();
    try {
      __insertionAdapterOfQuestion.insert(questions);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Question> getByUserId(final long userId) {
    final String _sql = "SELECT * FROM Question WHERE userDataId = ? ORDER BY `index`";
    // The pooled statement is sized for one argument and released by __queryList.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    return __queryList(_statement);
  }

  @Override
  public long getTotalTime(final long userId) {
    final String _sql = "SELECT SUM(intervalTime) FROM Question WHERE userDataId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    // An aggregate always yields one row, so moveToFirst succeeds even for a session without
    // questions, whose SUM is NULL.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Question> getByCorrect(final boolean correct) {
    final String _sql = "SELECT * FROM Question WHERE isRight = ? ORDER BY createTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp = correct ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    return __queryList(_statement);
  }

  private List<Question> __queryList(RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name, and a missing column throws before any row is
      // read.
      final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "questionId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userDataId");
      final int _cursorIndexOfQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "question");
      final int _cursorIndexOfAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "answer");
      final int _cursorIndexOfMyAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "userAnswer");
      final int _cursorIndexOfCorrect = CursorUtil.getColumnIndexOrThrow(_cursor, "isRight");
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
      final int _cursorIndexOfCorrectStreak = CursorUtil.getColumnIndexOrThrow(_cursor, "continuousCorrect");
      final int _cursorIndexOfWrongStreak = CursorUtil.getColumnIndexOrThrow(_cursor, "continuousWrong");
      final int _cursorIndexOfIntervalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "intervalTime");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      // Sized by the row count; an empty result gives an empty list, never null.
      final List<Question> _result = new ArrayList<Question>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Question _item = new Question();
        _item.setQuestionId(_cursor.getLong(_cursorIndexOfQuestionId));
        _item.setUserId(_cursor.getLong(_cursorIndexOfUserId));
        _item.setQuestion(_cursor.getString(_cursorIndexOfQuestion));
        _item.setAnswer(_cursor.getString(_cursorIndexOfAnswer));
        _item.setMyAnswer(_cursor.getString(_cursorIndexOfMyAnswer));
        // isRight is read back as an int, any non-zero value being true.
        _item.setCorrect(_cursor.getInt(_cursorIndexOfCorrect) != 0);
        _item.setIndex(_cursor.getInt(_cursorIndexOfIndex));
        _item.setCorrectStreak(_cursor.getInt(_cursorIndexOfCorrectStreak));
        _item.setWrongStreak(_cursor.getInt(_cursorIndexOfWrongStreak));
        _item.setIntervalTime(_cursor.getLong(_cursorIndexOfIntervalTime));
        _item.setCreateTime(_cursor.getLong(_cursorIndexOfCreateTime));
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and returning the statement to Room's pool happen even when reading
      // throws.
      _cursor.close();
      _statement.release();
    }
  }
}
