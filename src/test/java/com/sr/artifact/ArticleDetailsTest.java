/*
 * Robolectric tests that drive the article result screen, the success page and the editor through
 * their buttons. They check started intents, toasts, dialogs, clipboard text and the records saved
 * in the database. Each test starts the test server and settles it afterwards. Keywords and titles
 * get a nanoTime suffix so records from other tests or runs cannot match the lookup by title.
 */
package com.sr.artifact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.sr.artifact.entity.Records;
import com.sr.artifact.gpt.AdjJobBean;
import com.sr.artifact.ui.activity.PublishActivity;
import com.sr.artifact.ui.activity.SuccessActivity;
import com.sr.artifact.ui.activity.WritingActivity;
import com.sr.artifact.ui.activity.writing.ArticleDetailsActivity;
import com.sr.artifact.util.DB;
import com.sr.artifact.util.VacationDialogUtils;
import com.sr.artifact.view.RichEditor;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/** ArticleDetailsActivity, SuccessActivity and the editor PublishActivity they open. */
@RunWith(RobolectricTestRunner.class)
public class ArticleDetailsTest {

    /**
     * Article body given to opened screens; copy, share and display expect it followed by a line
     * break and the AI note, while edit and save also wrap that in a div.
     */
    private static final String HTML = "<p>春天来了，校园里的花开了。</p>";

    @Before
    public void setUp() {
        TestServer.start();
    }

    @After
    public void settle() {
        TestServer.settle();
    }

    /**
     * setup() runs the screen through create, start and resume; the task id is built from the
     * keyword and the article is passed directly as contentHtml.
     */
    private ArticleDetailsActivity open(String keyword) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ArticleDetailsActivity.class);
        intent.putExtra("taskId", "t-" + keyword);
        intent.putExtra("writingText", "AI智能写作");
        intent.putExtra("writingType", 0);
        intent.putExtra("tags", "AI_Writing");
        intent.putExtra("contentHtml", HTML);
        intent.putExtra("txtKeyword", keyword);
        return Robolectric.buildActivity(ArticleDetailsActivity.class, intent).setup().get();
    }

    private static String html(ArticleDetailsActivity activity) {
        // Reads the editor's Java-side copy, which reflects setHtml calls and page input, not the
        // live page.
        return ((RichEditor) activity.findViewById(R.id.richEditor)).getHtml();
    }

    private static Records record(String title) {
        // Linear scan by exact title that returns the first match or null, which is why callers
        // use unique titles.
        for (Records records : DB.findAll()) {
            if (title.equals(records.getTitle())) {
                return records;
            }
        }
        return null;
    }

    /** The passed article is shown in the editor with the AI note. */
    @Test
    public void showsArticle() {
        assertEquals(HTML + "<br>内容由AI生成", html(open("春天")));
    }

    /** Started with only a taskId, the screen polls the server and shows the job's article. */
    @Test
    public void loadsArticleOfTask() {
        AdjJobBean.ChatBean chat = new AdjJobBean.ChatBean();
        chat.setKeyword("夏日海边");
        chat.setTopic("请写一篇%s字的文章，主题是：");
        chat.setMeritName("AI智能写作");
        AtomicReference<String> taskId = new AtomicReference<>();
        // Creates a real generation job to get a task id; the error callback is empty, so a
        // failure shows only as the id staying null and the wait below not succeeding.
        VacationDialogUtils.initChatGPT(chat, new VacationDialogUtils.ChatGPTListener<AdjJobBean.ChatGptBean>() {
            @Override
            public void result(AdjJobBean.ChatGptBean json) {
                taskId.set(json.getTaskId());
            }

            @Override
            public void error(String msg) {
            }
        });
        TestServer.waitFor(() -> taskId.get() != null);
        // Only the task id is passed, with no contentHtml, so the screen must fetch the article
        // itself.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ArticleDetailsActivity.class).putExtra("taskId", taskId.get());
        ArticleDetailsActivity activity = Robolectric.buildActivity(ArticleDetailsActivity.class, intent).setup().get();
        // Advances fake time so the screen's polling can run before the content is checked.
        TestServer.idleFor(6000);
        TestServer.waitFor(() -> html(activity).contains("夏日海边"));
        assertTrue(html(activity).endsWith("<br>内容由AI生成"));
    }

    /** Copy puts the article on the clipboard. */
    @Test
    public void copyPutsArticleOnClipboard() {
        ArticleDetailsActivity activity = open("复制");
        TestServer.tap(activity.findViewById(R.id.btn_copy));
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard must hold exactly the text the editor shows, note included.
        assertEquals(HTML + "<br>内容由AI生成", clipboard.getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
    }

    /** Share starts a "分享" chooser for a plain-text ACTION_SEND with the article. */
    @Test
    public void shareStartsChooser() {
        ArticleDetailsActivity activity = open("分享");
        TestServer.tap(activity.findViewById(R.id.btn_shared));
        // getNextStartedActivity removes the recorded intent, so each start can be read only once.
        Intent chooser = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("分享", chooser.getStringExtra(Intent.EXTRA_TITLE));
        // The chooser carries the real send intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(HTML + "<br>内容由AI生成", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    /** Edit opens the editor with the keyword as title and the article. */
    @Test
    public void editOpensEditor() {
        ArticleDetailsActivity activity = open("编辑");
        TestServer.tap(activity.findViewById(R.id.btn_edit));
        Intent intent = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(PublishActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("编辑", intent.getStringExtra("title"));
        // The edit hand-off wraps the editor text in a div, unlike copy and share.
        assertEquals("<div>" + HTML + "<br>内容由AI生成</div>", intent.getStringExtra("content"));
        // Read with default 0, so this passes only if the extra is really set to 1.
        assertEquals(1, intent.getIntExtra("isFrom", 0));
        assertEquals("0", intent.getStringExtra("artifactType"));
    }

    /** Save writes a Records row with the converted Word file, titled, and opens the success page. */
    @Test
    public void saveWritesRecordAndWordFile() throws Exception {
        TestServer.login("13900000401");
        String keyword = "导出" + System.nanoTime();
        ArticleDetailsActivity activity = open(keyword);
        ShadowActivity shadow = Shadows.shadowOf(activity);
        TestServer.tap(activity.findViewById(R.id.btn_word));
        // Advances the main looper 1.6 seconds, then waits; peek leaves the intent in place for
        // the get that follows.
        TestServer.idleFor(1600);
        TestServer.waitFor(() -> shadow.peekNextStartedActivity() != null);
        assertEquals(SuccessActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        // The result screen must close itself after handing off to the success page.
        assertTrue(activity.isFinishing());
        Records records = record(keyword);
        assertNotNull(records);
        assertEquals("<div>" + HTML + "<br>内容由AI生成</div>", records.getContent());
        assertTrue(records.getLocalPath().endsWith(".doc"));
        // The exported file is read as UTF-8 and must carry the keyword as an h2 heading.
        assertTrue(new String(Files.readAllBytes(new File(records.getLocalPath()).toPath()), StandardCharsets.UTF_8).contains("<h2>" + keyword + "</h2>"));
    }

    /** Leaving unsaved asks to save; cancel closes the screen without a record. */
    @Test
    public void leavingUnsavedAsksToSave() {
        String keyword = "离开" + System.nanoTime();
        ArticleDetailsActivity activity = open(keyword);
        TestServer.tap(activity.findViewById(R.id.imageBack));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("当前文章暂未保存！是否保存", Shadows.shadowOf(dialog).getMessage().toString());
        // Choosing the negative button discards: the screen finishes and no record with the
        // keyword exists.
        TestServer.tap(dialog.getButton(AlertDialog.BUTTON_NEGATIVE));
        assertTrue(activity.isFinishing());
        assertEquals(null, record(keyword));
    }

    /** Write again, confirming the save, saves the article and reopens the writing screen for another run. */
    @Test
    public void writeAgainSavesAndReopensWriting() {
        String keyword = "再写" + System.nanoTime();
        ArticleDetailsActivity activity = open(keyword);
        ShadowActivity shadow = Shadows.shadowOf(activity);
        TestServer.tap(activity.findViewById(R.id.btnDoitAgain));
        // Confirms the save prompt that the write-again button raises.
        TestServer.tap(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        TestServer.idleFor(1600);
        TestServer.waitFor(() -> shadow.peekNextStartedActivity() != null);
        Intent intent = shadow.getNextStartedActivity();
        assertEquals(WritingActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("AI_Writing", intent.getStringExtra("tags"));
        // Read with default false, so the extra must be present and true.
        assertTrue(intent.getBooleanExtra("typeData", false));
        assertNotNull(record(keyword));
    }

    /** The success page says saved, goes home without the interstitial, or opens a blank editor. */
    @Test
    public void successPageLinks() {
        // With new set to "1" the page must show the saved title.
        Intent saved = new Intent(RuntimeEnvironment.getApplication(), SuccessActivity.class).putExtra("new", "1");
        SuccessActivity success = Robolectric.buildActivity(SuccessActivity.class, saved).setup().get();
        assertEquals("保存成功", ((TextView) success.findViewById(R.id.s_title)).getText().toString());
        TestServer.tap(success.findViewById(R.id.to_index));
        Intent home = Shadows.shadowOf(success).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("1", home.getStringExtra("advertisement"));
        assertTrue(success.isFinishing());

        // A second instance with no extras, used only to check the create button.
        SuccessActivity again = Robolectric.buildActivity(SuccessActivity.class).setup().get();
        TestServer.tap(again.findViewById(R.id.btn_create));
        Intent create = Shadows.shadowOf(again).getNextStartedActivity();
        assertEquals(PublishActivity.class.getName(), create.getComponent().getClassName());
        assertEquals("", create.getStringExtra("title"));
        // Default -1 makes the check fail if isFrom is absent; a blank editor gets isFrom 0 and an
        // empty title.
        assertEquals(0, create.getIntExtra("isFrom", -1));
    }

    /** PublishActivity save: a title is required; saving writes a Records row and opens the success page with "new". */
    @Test
    public void editorSaveWritesRecord() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PublishActivity.class)
                .putExtra("title", "").putExtra("content", HTML).putExtra("isFrom", 1).putExtra("artifactType", "0");
        PublishActivity activity = Robolectric.buildActivity(PublishActivity.class, intent).setup().get();
        // The first save, with an empty title, must be refused with a toast.
        TestServer.tap(activity.findViewById(R.id.textSave));
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());

        String title = "编辑保存" + System.nanoTime();
        ((EditText) activity.findViewById(R.id.editTitle)).setText(title);
        // Second save, now with a unique title.
        TestServer.tap(activity.findViewById(R.id.textSave));
        Intent started = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(SuccessActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("1", started.getStringExtra("new"));
        Records records = record(title);
        assertNotNull(records);
        // Saved content equals the HTML given to the editor, with no div or AI note added, and
        // artifactType is kept from the intent.
        assertEquals(HTML, records.getContent());
        assertEquals("0", records.getArtifactType());
    }

    /** PublishActivity draft: leaving unsaved with content keeps it as the draft (videoId "temp"). */
    @Test
    public void editorLeavingKeepsDraft() {
        String title = "草稿" + System.nanoTime();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PublishActivity.class)
                .putExtra("title", title).putExtra("content", HTML).putExtra("isFrom", 0);
        PublishActivity activity = Robolectric.buildActivity(PublishActivity.class, intent).setup().get();
        TestServer.tap(activity.findViewById(R.id.imageBack));
        assertTrue(activity.isFinishing());
        assertEquals("已保存到草稿箱", ShadowToast.getTextOfLatestToast());
        // The draft is read by the fixed id temp, and the title search must find nothing, so
        // leaving keeps a draft only.
        Records draft = DB.findOne("temp");
        assertEquals(title, draft.getTitle());
        assertEquals(null, record(title));
    }

    /** A failed Word conversion says so, and is not reported as exported. */
    @Test
    public void saveReportsFailedConversion() throws Exception {
        String keyword = "导出失败" + System.nanoTime();
        ArticleDetailsActivity activity = open(keyword);
        // The server goes away after the screen has opened, so only the conversion fails while the
        // local save still happens, as the non-null record below shows.
        TestServer.serverGoesAway();
        TestServer.tap(activity.findViewById(R.id.btn_word));
        TestServer.idleFor(1600);
        TestServer.waitFor(() -> "导出失败".equals(ShadowToast.getTextOfLatestToast()));
        // showedToast checks every toast since the last reset, so the success text must never have
        // appeared, not just not be the latest.
        assertFalse(ShadowToast.showedToast("文章导出成功"));
        assertNotNull(record(keyword));
    }

    /** Polling a task ends with a message when the network fails or the task never finishes. */
    @Test
    public void taskPollingStopsOnNetworkErrorOrTimeout() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ArticleDetailsActivity.class).putExtra("taskId", "t-unknown");
        // With no server, polling fails at once; the loading dialog must be closed as well as the
        // toast shown.
        TestServer.serverGoesAway();
        Robolectric.buildActivity(ArticleDetailsActivity.class, intent).setup();
        TestServer.waitFor(() -> "暂无文章资源！".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // Second phase: the server is back but the task id is unknown, so only the timeout can end
        // polling.
        TestServer.start();
        // Clears toasts from the first phase so the loop's count starts at zero.
        ShadowToast.reset();
        Robolectric.buildActivity(ArticleDetailsActivity.class, intent).setup();
        // At most 40 rounds of 5 seconds, 200 seconds of fake time, stopping at the first toast.
        for (int i = 0; i < 40 && ShadowToast.shownToastCount() == 0; i++) {
            TestServer.settle();
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(5, TimeUnit.SECONDS);
        }
        assertEquals("暂无文章资源！", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
