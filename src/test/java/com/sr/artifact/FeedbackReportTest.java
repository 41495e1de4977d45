/*
 * Drives FeedbackActivity, FeedBackResultActivity and ReportActivity through their forms: typed
 * text, character counters, input checks shown as toasts, submission to TestServer, and the
 * feedback list. The helpers set EditText text, read TextView text and click; click idles the main
 * looper so the work a click posts runs before the caller asserts. setUp starts the server, and
 * each submission's answer is awaited by polling the latest toast.
 */
package com.sr.artifact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sr.artifact.ui.activity.FeedBackResultActivity;
import com.sr.artifact.ui.activity.FeedbackActivity;
import com.sr.artifact.ui.activity.ReportActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

/** Feedback, the feedback list and the report screen. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackReportTest {

    @Before
    public void setUp() {
        TestServer.start();
    }

    /** Lets this test's requests answer now, so no late answer writes into the next test's state. */
    @After
    public void settle() {
        TestServer.settle();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void feedbackIsSubmittedAndListedInMyFeedback() {
        // nanoTime makes the opinion unique, so the list check below cannot match an entry left by
        // an earlier run.
        String opinion = "希望增加导出PDF " + System.nanoTime();
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        type(feedback, R.id.comment_edit, opinion);
        // The counter shows the typed length over a limit of 200.
        assertEquals(opinion.length() + "/200字", text(feedback, R.id.leftNum));
        type(feedback, R.id.et_contact, "13800000070");
        click(feedback, R.id.tv_submit);
        TestServer.idleFor(600);
        TestServer.waitFor(() -> "反馈成功".equals(ShadowToast.getTextOfLatestToast()));
        // A successful submission clears both fields.
        assertEquals("", text(feedback, R.id.comment_edit));
        assertEquals("", text(feedback, R.id.et_contact));

        click(feedback, R.id.feedback_more_btn);
        Intent next = Shadows.shadowOf(feedback).getNextStartedActivity();
        assertEquals(FeedBackResultActivity.class.getName(), next.getComponent().getClassName());
        FeedBackResultActivity result = Robolectric.buildActivity(FeedBackResultActivity.class, next).setup().get();
        RecyclerView list = result.findViewById(R.id.feedbackView);
        TestServer.waitFor(() -> list.getAdapter().getItemCount() > 0);
        // measure(0, 0) passes UNSPECIFIED specs; the layout at 1000 by 2000 then binds rows so
        // their children can be searched.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        boolean listed = false;
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView shown = list.getChildAt(i).findViewById(R.id.opinion_txt);
            // Any laid-out row may hold the entry, so matches are ORed across all children.
            listed |= opinion.equals(shown.getText().toString());
        }
        assertTrue(listed);
    }

    @Test
    public void feedbackInputChecksStopEmptyOrBadEntries() {
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        // The checks run in order: empty opinion first, then empty contact, then a contact that
        // fails the format check; each one stops the submit.
        click(feedback, R.id.tv_submit);
        assertEquals("意见描述不能为空", ShadowToast.getTextOfLatestToast());
        type(feedback, R.id.comment_edit, "好用");
        click(feedback, R.id.tv_submit);
        assertEquals("联系方式不能为空", ShadowToast.getTextOfLatestToast());
        type(feedback, R.id.et_contact, "12345");
        click(feedback, R.id.tv_submit);
        assertEquals("请输入正确的联系方式", ShadowToast.getTextOfLatestToast());
        TestServer.idleFor(600);
        // After the last refusal the opinion is still there, unlike after a success.
        assertEquals("好用", text(feedback, R.id.comment_edit));
    }

    @Test
    public void reportIsSubmitted() {
        ReportActivity report = Robolectric.buildActivity(ReportActivity.class).setup().get();
        click(report, R.id.textSubmit);
        assertEquals("举报内容不能为空", ShadowToast.getTextOfLatestToast());
        type(report, R.id.comment_edit, "文章含有不实信息");
        // The eight typed characters give 8 over 200.
        assertEquals("8/200字", text(report, R.id.leftNum));
        // A mail-style contact is accepted here.
        type(report, R.id.contact_edit, "user@example.com");
        click(report, R.id.textSubmit);
        TestServer.waitFor(() -> "举报成功，我们会尽快处理".equals(ShadowToast.getTextOfLatestToast()));
        // The success toast comes with the report field cleared.
        assertEquals("", text(report, R.id.comment_edit));
    }
}
