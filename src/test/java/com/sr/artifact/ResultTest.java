/*
 * Runs ResultActivity under Robolectric against the TestServer helper, which setUp starts and the
 * @After method settles for each test. Each test opens the screen for a keyword through search(),
 * which returns once the article view shows some text. It then taps the copy, change, share, edit
 * or Word button and checks toasts, dialogs, the clipboard, started intents and saved records.
 * Membership comes from signing a number in and granting it. The "0" pay switch that setUp stores
 * keeps the member gates active unless a test stores "1". Two tests swap in a fake server that
 * fails every request, then start the normal one again in finally.
 */
package com.sr.artifact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.sr.artifact.entity.Records;
import com.sr.artifact.ui.activity.MembershipCenterActivity;
import com.sr.artifact.ui.activity.PublishActivity;
import com.sr.artifact.ui.activity.ResultActivity;
import com.sr.artifact.ui.activity.SuccessActivity;
import com.sr.artifact.util.DB;
import com.sr.artifact.util.ResponseUtils;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

/** Keyword article search and what can be done with the article found. */
@RunWith(RobolectricTestRunner.class)
public class ResultTest {

    @Before
    public void setUp() {
        // Started before any screen is built, because search() waits for an answer from it.
        TestServer.start();
        // StartActivity caches the server's pay switch ("0" = on)
        SPUtils.getInstance().put("app.pay.switch", "0");
    }

    @After
    public void settle() {
        // Lets the requests this test made finish now, so a late answer cannot change what the
        // next test sees.
        TestServer.settle();
    }

    /** Opens the screen for the keyword and waits for the search answer. */
    private static ResultActivity search(String key) {
        // The keyword reaches ResultActivity only through the "key" extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResultActivity.class).putExtra("key", key);
        // setup() runs the activity through create, start and resume, so the search request is
        // already out before the wait below.
        ResultActivity activity = Robolectric.buildActivity(ResultActivity.class, intent).setup().get();
        TextView general = activity.findViewById(R.id.general);
        // The view stays empty until an answer arrives. A found article, the no-match notice and
        // the network notice all fill it, so every test below can use this wait.
        TestServer.waitFor(() -> general.getText().length() > 0);
        return activity;
    }

    /**
     * Reads the same view the wait watches. The clipboard and share checks compare against this
     * text.
     */
    private static String article(Activity activity) {
        return ((TextView) activity.findViewById(R.id.general)).getText().toString();
    }

    @Test
    public void searchShowsMatchingArticle() {
        ResultActivity activity = search("春天");
        assertEquals("关键词：春天", ((TextView) activity.findViewById(R.id.keyword)).getText().toString());
        // The "正文文章：" prefix marks a found article. The no-match and failure notices are shown
        // without it.
        assertTrue(article(activity).startsWith("正文文章："));
        assertTrue(article(activity).contains("春天来了，校园里的花开了。"));
    }

    @Test
    public void searchWithoutMatchShowsNoticeAndBlocksButtons() {
        ResultActivity activity = search("火星移民");
        assertEquals("该关键词暂时无法生成，请在意见反馈中提醒，稍后补充进库", article(activity));
        // No one is signed in here, yet the tap gives the no-data toast rather than the VIP
        // dialog. So the empty check runs before the membership gate.
        TestServer.tap(activity.findViewById(R.id.btn_copy));
        assertEquals("暂无数据，请重新搜索关键字", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void changeShowsAnotherMatchingArticle() {
        // "读书" is in the title of one article and in the text of another: the first pick prefers
        // the title match, a change draws from every match
        ResultActivity activity = search("读书");
        assertTrue(article(activity).contains("读书让人开阔眼界。"));
        boolean other = false;
        // At most 30 taps. A draw that keeps returning the title match then ends in a failed
        // assertion instead of looping forever.
        for (int i = 0; i < 30 && !other; i++) {
            TestServer.tap(activity.findViewById(R.id.btn_change));
            other = article(activity).contains("春天是播种的季节，也是读书的好时候。");
        }
        assertTrue(other);
    }

    @Test
    public void copyPutsArticleOnClipboardForMember() {
        // Signs the number in and grants it membership. updateLogin refreshes the cached user, and
        // the wait holds until isVipUser is true. That has to happen before the screen opens, so
        // the copy tap sees a member.
        TestServer.grant(TestServer.login("13800000058"), true, 0);
        ResponseUtils.updateLogin();
        TestServer.waitFor(ResponseUtils::isVipUser);
        ResultActivity activity = search("总结");
        TestServer.tap(activity.findViewById(R.id.btn_copy));
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard must hold exactly the text shown, prefix included.
        assertEquals(article(activity), clipboard.getText().toString());
    }

    @Test
    public void copyAndShareAreGatedForNonMember() {
        // No sign-in, so copy and share both meet a gate, each with its own message.
        ResultActivity activity = search("总结");
        TestServer.tap(activity.findViewById(R.id.btn_copy));
        AlertDialog copyGate = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("此功能为VIP专享", Shadows.shadowOf(copyGate).getMessage().toString());
        // Confirming the copy gate leads to MembershipCenterActivity, which is read from the
        // started-activity queue.
        TestServer.tap(copyGate.getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals(MembershipCenterActivity.class.getName(),
                Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Share is gated here only because setUp stored pay switch "0".
        TestServer.tap(activity.findViewById(R.id.btn_shared));
        AlertDialog shareGate = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("此功能仅会员使用，去开通会员？", Shadows.shadowOf(shareGate).getMessage().toString());
    }

    @Test
    public void shareWithPaySwitchOffOpensChooser() {
        // Stored before the screen is built, so with pay off the share tap skips the membership
        // check without any sign-in.
        SPUtils.getInstance().put("app.pay.switch", "1");
        ResultActivity activity = search("春天");
        TestServer.tap(activity.findViewById(R.id.btn_shared));
        Intent chooser = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real ACTION_SEND intent as EXTRA_INTENT, and that intent carries
        // the article as EXTRA_TEXT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(article(activity), send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void editAndSaveAsWord() {
        // Signed in with no membership grant, yet edit and Word export are both reachable.
        TestServer.login("13800000060");
        ResultActivity activity = search("读书");
        TestServer.tap(activity.findViewById(R.id.btn_edit));
        Intent edit = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(PublishActivity.class.getName(), edit.getComponent().getClassName());
        // PublishActivity receives artifactType "1" and the original keyword, not the article
        // text.
        assertEquals("1", edit.getStringExtra("artifactType"));
        assertEquals("读书", edit.getStringExtra("key"));

        // Counted first, so the check below proves exactly one new record.
        int before = DB.findAll().size();
        TestServer.tap(activity.findViewById(R.id.btn_word));
        // Advances 1600 ms of main-looper time so the export's posted work finishes before the
        // toast is read.
        TestServer.idleFor(1600);
        assertEquals("文章导出成功", ShadowToast.getTextOfLatestToast());
        assertEquals(before + 1, DB.findAll().size());
        Intent done = TestServer.nextStarted(activity);
        assertEquals(SuccessActivity.class.getName(), done.getComponent().getClassName());
        // The record checked is the first one findAll() returns. It must hold the keyword and
        // point to a non-empty file.
        Records saved = DB.findAll().get(0);
        assertEquals("读书", saved.getKey());
        assertFalse(saved.getLocalPath().isEmpty());
        assertTrue(new java.io.File(saved.getLocalPath()).length() > 0);
    }

    // A search answer that is not a success closes the loading dialog and says so.
    @Test
    public void failedSearchAnswerShowsNotice() throws IOException {
        // Every request, the search included, gets code "1". The screen turns that into the
        // network notice and must also close its loading dialog.
        HttpServer fake = TestServer.answerAll("{\"code\":\"1\",\"msg\":\"busy\"}");
        try {
            ResultActivity activity = search("春天");
            assertEquals("网络异常，请稍后重试...", article(activity));
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        } finally {
            // Stops the fake at once and starts TestServer again, so the @After settle and later
            // tests have the normal server.
            fake.stop(0);
            TestServer.start();
        }
    }

    // A failed Word conversion says so, and the next tap exports the same saved record.
    @Test
    public void failedWordExportSaysSoAndCanBeRetried() throws IOException {
        TestServer.login("13800000062");
        ResultActivity activity = search("读书");
        int before = DB.findAll().size();
        // Swapped in after the search has finished, so only the Word conversion meets the failure.
        HttpServer fake = TestServer.answerAll("{\"code\":\"1\",\"msg\":\"busy\"}");
        try {
            TestServer.tap(activity.findViewById(R.id.btn_word));
            TestServer.idleFor(1600);
            // Polled rather than read once, because the failure toast can arrive after the idle
            // period.
            TestServer.waitFor(() -> "导出失败".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            fake.stop(0);
            TestServer.start();
        }
        TestServer.tap(activity.findViewById(R.id.btn_word));
        TestServer.idleFor(1600);
        assertEquals("文章导出成功", ShadowToast.getTextOfLatestToast());
        assertEquals(SuccessActivity.class.getName(), TestServer.nextStarted(activity).getComponent().getClassName());
        // The count rises by exactly one across the failed tap and the retry, so the retry uses
        // the record the first tap saved.
        assertEquals(before + 1, DB.findAll().size());
        assertFalse(DB.findAll().get(0).getLocalPath().isEmpty());
    }
}
