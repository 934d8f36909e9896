/*
 * Robolectric tests that run a timed drill from the home list and check what it stores and charts.
 * practiceFromHome lays out the home list, clicks a row and builds the MathActivity from the
 * intent that click recorded. answer then types on the digit keys. After the drill ends, the test
 * follows the intent to the result screen and reads the stored session and its question records
 * from the database. The base class's layout, nextStarted, offMain and waitFor helpers carry the
 * steps that need layout, a started intent, a worker thread or polling.
 */
package com.dallemex.project.ystumad.exercise;

import android.content.Intent;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallemex.project.ystumad.HomeActivity;
import com.database.AppDatabase;
import com.github.anastr.speedviewlib.PointerSpeedometer;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieEntry;
import com.ybd.kousuan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import question.Question;
import userdata.UserData;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PracticeJobTest extends DrillTestSupport {
    /**
     * Indexed by digit value, so DIGITS[c - '0'] is the key for character c; the order must stay
     * zero to nine.
     */
    private static final int[] DIGITS = {R.id.num_zero, R.id.num_one, R.id.num_two, R.id.num_three,
            R.id.num_four, R.id.num_five, R.id.num_six, R.id.num_seven, R.id.num_eight, R.id.num_nine};

    /** Types the current answer on the keys, or a wrong one of the same length. */
    static String answer(MathActivity math, boolean right) {
        // The answer is read before any key is pressed. It must hold only the characters 0 to 9,
        // or the DIGITS lookup below goes out of range.
        String typed = math.currentAnswer;
        if (!right) {
            // Every character becomes "0", or "1" when the answer is all zeros, so the length
            // stays the same but the value differs: "56" gives "00" and "0" gives "1".
            typed = typed.replaceAll(".", typed.matches("0+") ? "1" : "0");
        }
        // No submit key is pressed; the test relies on a full-length answer moving the drill on,
        // as the "第 4 题" check after three calls shows.
        for (char c : typed.toCharArray()) {
            math.findViewById(DIGITS[c - '0']).performClick();
        }
        return typed;
    }

    static MathActivity practiceFromHome(HomeActivity home, int row) {
        // The RecyclerView has no child views until it is laid out, so getChildAt would give null
        // without this.
        layout(home);
        ((RecyclerView) home.findViewById(R.id.rvList)).getChildAt(row).performClick();
        // Under Robolectric the click only records the intent, so the drill screen has to be built
        // from it here.
        Intent intent = shadowOf(home).getNextStartedActivity();
        return Robolectric.buildActivity(MathActivity.class, intent).setup().get();
    }

    @Test
    public void timedPracticeIsStoredAndCharted() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertEquals("口算", home.getTitle().toString());
        // The list header is taken as the first child of the RecyclerView's parent.
        TextView header = (TextView) ((ViewGroup) home.findViewById(R.id.rvList).getParent()).getChildAt(0);
        assertEquals("口算", header.getText().toString());
        // Row 2 opens a drill of 30 questions, and it has a time limit.
        MathActivity math = practiceFromHome(home, 2);
        assertEquals(30, math.questions.size());
        answer(math, true);
        answer(math, true);
        String wrong = answer(math, false);
        // After three answers, the label on pages[1] already names question 4.
        assertEquals("第 4 题", ((TextView) math.pages[1].findViewById(R.id.tvNum)).getText().toString());

        // Advances the main looper's clock by 61 seconds. This runs the delayed work that ends the
        // time limit, without waiting in real time.
        shadowOf(math.getMainLooper()).idleFor(Duration.ofSeconds(61));
        // keys pressed once the time is up record nothing more
        answer(math, true);
        // Only the three answers given before the limit are recorded; the later keys added none.
        assertEquals(3, math.records.size());
        // The intent to the result screen carries the stored session's row id as "userId"; -1
        // would mean the extra is missing.
        Intent toResult = nextStarted(math);
        long id = toResult.getLongExtra("userId", -1);
        AppDatabase db = AppDatabase.getInstance(RuntimeEnvironment.getApplication());
        // Database reads go through offMain so they run off the main thread.
        UserData session = offMain(() -> db.getUserDataDao().getById(id));
        assertEquals(3, session.getTotalCount());
        assertEquals(2, session.getCorrectCount());
        // 100 / 3 * 2 = 66.666..., truncated.
        assertEquals(66.66, session.getScore(), 1e-9);
        assertEquals(3, session.getSubjectType());
        List<Question> records = offMain(() -> db.getQuestionDao().getByUserId(id));
        assertEquals(3, records.size());
        // Records come back in answer order: index 1 is the second right answer, and index 2 is
        // the wrong one.
        assertTrue(records.get(1).isCorrect());
        assertFalse(records.get(2).isCorrect());
        // The wrong answer is stored exactly as it was typed, for example "00".
        assertEquals(wrong, records.get(2).getMyAnswer());

        ResultActivity result = Robolectric.buildActivity(ResultActivity.class, toResult).setup().get();
        PointerSpeedometer speedometer = result.findViewById(R.id.pointerSpeedometer);
        // The gauge is set after the screen starts, so this polls until it shows 3, the total
        // answered.
        waitFor(() -> speedometer.getSpeed() == 3f);
        PieChart pie = result.findViewById(R.id.pieChart);
        List<PieEntry> slices = pie.getData().getDataSet().getEntries();
        // Slices are right then wrong: 2 and 1.
        assertEquals(2f, slices.get(0).getValue(), 0f);
        assertEquals(1f, slices.get(1).getValue(), 0f);
        // The centre text is the truncated score followed by 分.
        assertEquals("66.66分", pie.getCenterText().toString());
        LineChart line = result.findViewById(R.id.lineChart);
        assertEquals(3, line.getData().getDataSets().get(0).getEntries().size());
        // There is one circle colour per record, in answer order: green for right and red for
        // wrong.
        assertEquals(Arrays.asList(Color.GREEN, Color.GREEN, Color.RED),
                line.getData().getDataSets().get(0).getCircleColors());
    }

    @Test
    public void aPracticeAnsweredToTheEndIsStoredOnce() throws Exception {
        MathActivity math = practiceFromHome(Robolectric.buildActivity(HomeActivity.class).setup().get(), 2);
        // Answers all 30 questions before the time limit, so the drill finishes by itself.
        for (int i = 0; i < 30; i++) {
            answer(math, true);
        }
        // Takes the intent to the result screen, so the finished path has run first.
        nextStarted(math);
        // the time limit runs out before the finished screen is gone
        shadowOf(math.getMainLooper()).idleFor(Duration.ofSeconds(61));
        // Gives work on other threads time to write before the rows are counted.
        Thread.sleep(500);
        AppDatabase db = AppDatabase.getInstance(RuntimeEnvironment.getApplication());
        // A single session row shows that the finished path and the timeout that follows it do not
        // both store one.
        assertEquals(1, offMain(() -> db.getUserDataDao().getAll()).size());
    }
}
