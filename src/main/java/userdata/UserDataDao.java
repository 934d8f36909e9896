/*
 * Room access for stored sessions: insert returns the new row id, getById returns one row or null,
 * and getAll lists rows newest createTime first.
 */
package userdata;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

@Dao
public interface UserDataDao {
    /**
     * @return the new session's userId
     */
    @Insert
    long insert(UserData userData);

    @Query("SELECT * FROM UserData WHERE userId = :id")
    UserData getById(long id);

    @Query("SELECT * FROM UserData ORDER BY createTime DESC")
    List<UserData> getAll();
}
