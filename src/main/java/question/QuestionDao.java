/*
 * Declares Room's access to Question rows: bulk insert, a session's questions in index order, its
 * summed time, and all rows by correctness, latest first.
 */
package question;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

@Dao
public interface QuestionDao {
    @Insert
    void insertAll(List<Question> questions);

    @Query("SELECT * FROM Question WHERE userDataId = :userId ORDER BY `index`")
    List<Question> getByUserId(long userId);

    /**
     * The time spent on a session's answers, in milliseconds.
     */
    @Query("SELECT SUM(intervalTime) FROM Question WHERE userDataId = :userId")
    long getTotalTime(long userId);

    @Query("SELECT * FROM Question WHERE isRight = :correct ORDER BY createTime DESC")
    List<Question> getByCorrect(boolean correct);
}
