/*
 * Plays one session with a wrong answer and checks that it appears in the mistakes list opened
 * from the home screen. MathActivity is started with a bundle holding the subject as JSON and a
 * time value, and its question and right answer are read before answering. The session's next
 * started activity and its finish are waited for before the list is opened. The list row is then
 * compared with the question and both answers.
 */
package com.dallemex.project.ystumad.exercise;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.dallemex.project.ystumad.HomeActivity;
import com.dallemex.project.ystumad.model.HomeSubjectModel;
import com.ybd.kousuan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.dallemex.project.ystumad.exercise.HistoryJobTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MistakesJobTest extends DrillTestSupport {

    @Test
    public void wrongAnswerOfALastQuestionShowsInTheMistakes() throws Exception {
        Bundle bundle = new Bundle();
        // The subject is passed as a JSON string under obj, inside a bundle stored in the extra
        // named bundle.
        bundle.putString("obj", JSON.toJSONString(new HomeSubjectModel("表内乘法", "", 4)));
        // Two seconds give one question, so answering it ends the session.
        bundle.putInt("timeValue", 2);
        MathActivity math = Robolectric.buildActivity(MathActivity.class,
                new android.content.Intent().putExtra("bundle", bundle)).setup().get();
        String question = math.currentQuestionText;
        String right = math.currentAnswer;
        // PracticeJobTest.answer with false returns the answer it entered, which is later expected
        // as the row's own answer.
        String wrong = PracticeJobTest.answer(math, false);
        nextStarted(math);
        // Waiting for the finish as well as the next start means the session is over before the
        // list reads the stored answers.
        waitFor(math::isFinishing);

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.btn_mistakes).performClick();
        ErrorListActivity mistakes = Robolectric.buildActivity(ErrorListActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        RecyclerView rows = mistakes.findViewById(R.id.rvList);
        // One wrong answer gives exactly one row.
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        layout(mistakes);
        View row = rows.getChildAt(0);
        assertEquals("问题：" + question, text(row, R.id.tvQuestion));
        assertEquals("我的答案：" + wrong, text(row, R.id.tvMyAnswer));
        assertEquals("正确答案：" + right, text(row, R.id.tvRightAnswer));
        // Ten characters for the date plus nine for the space and time, as in "1970-01-02
        // 03:04:05". The value itself depends on when the answer was made.
        assertEquals(10 + 9, text(row, R.id.tvTime).length());
    }
}
