/*
 * Covers the drill's rules without its screens: the question generator for subject types 1 to 5,
 * the time formatter, and round trips of sessions and answers through an in-memory Room database.
 * Generated questions are parsed from their text and recomputed. The database test inserts a
 * session, then answers keyed by its id, and reads both back through the DAOs. Because it extends
 * DrillTestSupport, the app's database singleton and Koin are cleared after each test.
 */
package com.dallemex.project.ystumad.exercise;

import androidx.room.Room;

import com.dallemex.project.ystumad.model.HomeSubjectModel;
import com.dallemex.project.ystumad.model.QuestionModel;
import com.database.AppDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;
import java.util.TimeZone;

import generator.QuestionGenerator;
import question.Question;
import userdata.UserData;
import util.TimeFormatter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DrillRulesTest extends DrillTestSupport {

    @Test
    public void generatedAnswersAreRightForEverySubject() {
        // Upper bounds for the answer, indexed by subject type. Index 0 is unused because types
        // start at 1.
        int[] limits = {0, 10, 20, 100, 81, 9};
        for (int type = 1; type <= 5; type++) {
            HomeSubjectModel subject = new HomeSubjectModel("", "", type);
            // With a second argument of 60 the generator gives 30 questions; without one it gives
            // 100.
            assertEquals(30, QuestionGenerator.generate(subject, 60).size());
            List<QuestionModel> questions = QuestionGenerator.generate(subject);
            assertEquals(100, questions.size());
            for (QuestionModel q : questions) {
                // Question text is "a op b". Any operator other than +, - or × is taken as
                // division.
                String[] parts = q.getQuestion().split(" ");
                int a = Integer.parseInt(parts[0]), b = Integer.parseInt(parts[2]);
                int answer = Integer.parseInt(q.getAnswer());
                int expected = parts[1].equals("+") ? a + b : parts[1].equals("-") ? a - b
                        : parts[1].equals("×") ? a * b : a / b;
                assertEquals(q.getQuestion(), expected, answer);
                // For type 5, operands may reach 81 while answers stay within 9, and a must divide
                // evenly by b. For example, 72 and 8 give 9 with 72 % 8 = 0.
                assertTrue(q.getQuestion(), answer >= 0 && answer <= limits[type] && Math.max(a, b) <= (type == 5 ? 81 : limits[type]));
                if (type == 5) {
                    assertEquals(q.getQuestion(), 0, a % b);
                }
            }
        }
    }

    @Test
    public void timesAreFormatted() {
        // Milliseconds are cut, not rounded: 65 999 ms is 65 s, shown as 01:05, and 999 ms is
        // shown as 00:00.
        assertEquals("01:05", TimeFormatter.formatTime(65_999));
        assertEquals("00:00", TimeFormatter.formatTime(999));
        TimeZone zone = TimeZone.getDefault();
        // The expected text depends on the default zone, so UTC is set here. The previous zone is
        // restored in finally, even if the assertion fails.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        try {
            // One day, 3 hours, 4 minutes and 5 seconds after the epoch: (27 × 60 + 4) × 60 000 +
            // 5 000 ms.
            assertEquals("1970-01-02 03:04:05", TimeFormatter.format(((24 + 3) * 60 + 4) * 60_000L + 5_000));
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void sessionsAndAnswersRoundTrip() {
        // A fresh in-memory database. Main-thread queries are allowed here, unlike with the app's
        // instance.
        AppDatabase db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class)
                .allowMainThreadQueries().build();
        UserData session = new UserData();
        session.setScore(33.33);
        session.setTotalCount(3);
        session.setCorrectCount(1);
        session.setSubjectType(4);
        session.setCreateTime(1234);
        long id = db.getUserDataDao().insert(session);
        // Inserted with indexes 1, 0 and 2. The interval times add up to 1500 + 2000 + 500 = 4000.
        db.getQuestionDao().insertAll(Arrays.asList(answer(id, 1, true, 1500), answer(id, 0, false, 2000),
                answer(id, 2, false, 500)));

        UserData read = db.getUserDataDao().getById(id);
        assertEquals(33.33, read.getScore(), 0);
        assertEquals(1, read.getCorrectCount());
        assertEquals(4, read.getSubjectType());
        assertEquals(1234, read.getCreateTime());
        assertEquals(1, db.getUserDataDao().getAll().size());
        List<Question> answers = db.getQuestionDao().getByUserId(id);
        // Index 0 comes first although it was inserted second, so answers come back ordered by
        // index.
        assertEquals(0, answers.get(0).getIndex());
        assertEquals("my0", answers.get(0).getMyAnswer());
        assertEquals(4000, db.getQuestionDao().getTotalTime(id));
        // An id with no answers sums to 0.
        assertEquals(0, db.getQuestionDao().getTotalTime(id + 1));
        // Two of the three answers are wrong, and the one right answer reads back as correct.
        assertEquals(2, db.getQuestionDao().getByCorrect(false).size());
        assertTrue(db.getQuestionDao().getByCorrect(true).get(0).isCorrect());
        db.close();
    }

    /**
     * Builds one answer row for the given session, with its question and answer texts derived from
     * the index.
     */
    private static Question answer(long userId, int index, boolean correct, long intervalTime) {
        Question q = new Question();
        q.setUserId(userId);
        q.setIndex(index);
        q.setQuestion("q" + index);
        q.setMyAnswer("my" + index);
        q.setCorrect(correct);
        q.setIntervalTime(intervalTime);
        return q;
    }
}
