/*
 * Holds one stored session as a Room entity; UserDataDaoImpl binds each field into its insert and
 * sets each one back from a query cursor through these getters and setters, so a new field needs a
 * column and both mappings.
 */
package userdata;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One practice session: its score, time limit, question count, correct count, subject type and
 * when it was stored. The columns are those AppDatabase_Impl creates.
 */
@Entity
public class UserData {
    /**
     * Left at 0, the id is inserted as NULL so SQLite assigns the next row id; queries address it
     * by the column name userId.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "userId")
    private long id;
    private double score;
    private long takeTime;
    /**
     * Stored under subjectCount and rightCount rather than the field names, so raw SQL and the
     * cursor converter must use those column names.
     */
    @ColumnInfo(name = "subjectCount")
    private int totalCount;
    @ColumnInfo(name = "rightCount")
    private int correctCount;
    private int subjectType;
    private long createTime;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public long getTakeTime() {
        return takeTime;
    }

    public void setTakeTime(long takeTime) {
        this.takeTime = takeTime;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getCorrectCount() {
        return correctCount;
    }

    public void setCorrectCount(int correctCount) {
        this.correctCount = correctCount;
    }

    public int getSubjectType() {
        return subjectType;
    }

    public void setSubjectType(int subjectType) {
        this.subjectType = subjectType;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}
