/*
 * Follows the feedback path from the home screen. The feedback button's started intent is used to
 * build FeedBackActivity, whose OK button is pressed first with an empty text and then with a
 * message. After each press, the test checks the toast text, whether the activity finishes, and
 * the line logged under the FeedbackSender tag.
 */
package com.dallemex.project.ystumad.exercise;

import android.widget.EditText;

import com.common.FeedBackActivity;
import com.dallemex.project.ystumad.HomeActivity;
import com.ybd.kousuan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FeedbackJobTest extends DrillTestSupport {

    @Test
    public void feedbackWantsATextThenSendsIt() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.btn_feedback).performClick();
        // The intent the home screen started is used to build the feedback screen, so any extras
        // from home reach it.
        FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();

        // With no text, OK only shows a toast, and the screen stays open.
        feedback.findViewById(R.id.btnOK).performClick();
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());

        ((EditText) feedback.findViewById(R.id.etConent)).setText("题目太难");
        feedback.findViewById(R.id.btnOK).performClick();
        assertEquals("已举报", ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isFinishing());
        // The expected log line joins the app name, the fixed " 200: " part and the message that
        // was sent.
        String sent = feedback.getString(R.string.app_name) + " 200: 题目太难";
        assertTrue(ShadowLog.getLogsForTag("FeedbackSender").stream().anyMatch(log -> log.msg.equals(sent)));
    }
}
