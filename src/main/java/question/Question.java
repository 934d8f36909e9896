/*
 * Maps one answered question of a session to the Question table through Room: private fields
 * reached by getters and setters, four of them stored under other column names. The row points at
 * its session through userDataId, QuestionDaoImpl reads and writes every column, and the DAO
 * orders a session by index and the mistakes by createTime.
 */
package question;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.PrimaryKey;

import userdata.UserData;

/**
 * One answered question of a session (userDataId). The columns are those AppDatabase_Impl
 * creates; deleting the session deletes its questions.
 */
@Entity(foreignKeys = @ForeignKey(entity = UserData.class, parentColumns = "userId",
        childColumns = "userDataId", onDelete = ForeignKey.CASCADE))
public class Question {
    /**
     * Left at 0, the insert turns it into NULL so SQLite assigns the next id.
     */
    @PrimaryKey(autoGenerate = true)
    private long questionId;
    /**
     * Named userId in Java but stored as userDataId, which the foreign key and all DAO queries
     * use.
     */
    @ColumnInfo(name = "userDataId")
    private long userId;
    private String question;
    private String answer;
    @ColumnInfo(name = "userAnswer")
    private String myAnswer;
    /**
     * Stored as 0 or 1 in isRight, which getByCorrect filters on.
     */
    @ColumnInfo(name = "isRight")
    private boolean correct;
    /**
     * index is an SQL keyword, so queries quote it in backticks.
     */
    private int index;
    @ColumnInfo(name = "continuousCorrect")
    private int correctStreak;
    @ColumnInfo(name = "continuousWrong")
    private int wrongStreak;
    /**
     * Summed by getTotalTime as a session's time, in milliseconds per the DAO.
     */
    private long intervalTime;
    private long createTime;

    public long getQuestionId() {
        return questionId;
    }

    public void setQuestionId(long questionId) {
        this.questionId = questionId;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getMyAnswer() {
        return myAnswer;
    }

    public void setMyAnswer(String myAnswer) {
        this.myAnswer = myAnswer;
    }

    public boolean isCorrect() {
        return correct;
    }

    public void setCorrect(boolean correct) {
        this.correct = correct;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getCorrectStreak() {
        return correctStreak;
    }

    public void setCorrectStreak(int correctStreak) {
        this.correctStreak = correctStreak;
    }

    public int getWrongStreak() {
        return wrongStreak;
    }

    public void setWrongStreak(int wrongStreak) {
        this.wrongStreak = wrongStreak;
    }

    public long getIntervalTime() {
        return intervalTime;
    }

    public void setIntervalTime(long intervalTime) {
        this.intervalTime = intervalTime;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}
