/*
 * Stores two sessions directly in the app's database, opens the history list from the home screen,
 * and checks the rows and the screen a row opens. Sessions are written on a separate thread
 * through offMain, and the list is waited for and laid out before its rows are read. text is
 * static so that MistakesJobTest can reuse it.
 */
package com.dallemex.project.ystumad.exercise;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallemex.project.ystumad.HomeActivity;
import com.database.AppDatabase;
import com.ybd.kousuan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import userdata.UserData;
import util.TimeFormatter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HistoryJobTest extends DrillTestSupport {

    /**
     * Inserts a session with the given score, question count, take time and creation time, and
     * returns its new row id.
     */
    static long store(double score, int count, long takeTime, long createTime) throws Exception {
        UserData session = new UserData();
        session.setScore(score);
        session.setTotalCount(count);
        session.setTakeTime(takeTime);
        session.setCreateTime(createTime);
        return offMain(() -> AppDatabase.getInstance(RuntimeEnvironment.getApplication()).getUserDataDao().insert(session));
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void historyListsSessionsAndOpensOne() throws Exception {
        store(50, 10, 45, 1_000_000L);
        // The later creation time makes this the newest session.
        long latest = store(87.5, 8, 125, 2_000_000L);

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.btn_history).performClick();
        UserDataListActivity list = Robolectric.buildActivity(UserDataListActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        RecyclerView rows = list.findViewById(R.id.rvList);
        waitFor(() -> rows.getAdapter().getItemCount() == 2);
        layout(list);
        // The first row holds the newest session, the one created at 2 000 000.
        View row = rows.getChildAt(0);
        assertEquals("分数：87.5", text(row, R.id.tvScore));
        assertEquals("题数：8", text(row, R.id.tvCount));
        // A take time of 125 is shown as 2 whole minutes, while 45 on the second row stays in
        // seconds.
        assertEquals("用时：2分钟", text(row, R.id.tvTakeUpTime));
        assertEquals(TimeFormatter.format(2_000_000L), text(row, R.id.tvTime));
        assertEquals("用时：45秒", text(rows.getChildAt(1), R.id.tvTakeUpTime));

        row.performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), open.getComponent().getClassName());
        // The row passes its session's id as userId. The -1 is only returned when the extra is
        // missing.
        assertEquals(latest, open.getLongExtra("userId", -1));
    }
}
