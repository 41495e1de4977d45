/*
 * Drives the hot-topic and outline writing screens under Robolectric against TestServer. It checks
 * that a tapped or typed keyword passes the login, input, sensitive-word and quota checks and ends
 * in an ArticleDetailsActivity intent. It also checks that a failing or never-ending generation
 * poll closes the generating dialog with a toast. Every test starts the server and stores the pay
 * switch before building a screen, and settle runs after each test. The hot and outline helpers
 * build a fully set-up activity from fixed extras. The other helpers idle the main looper before
 * reading views that appear asynchronously.
 */
package com.sr.artifact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.sr.artifact.ui.activity.MembershipCenterActivity;
import com.sr.artifact.ui.activity.writing.ArticleDetailsActivity;
import com.sr.artifact.ui.activity.writing.HotWritingActivity;
import com.sr.artifact.ui.activity.writing.OutlineWritingActivity;
import com.sun.net.httpserver.HttpServer;
import com.zsxf.framework.ui.LoginBaseActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.TimeUnit;


/** Hot-topic writing and outline writing. */
@RunWith(RobolectricTestRunner.class)
public class HotOutlineTest {

    @Before
    public void setUp() {
        // A fresh server is started for each test; generationPollingNetworkErrorClosesDialog takes
        // it away midway and starts it again itself.
        TestServer.start();
        // StartActivity caches the server's pay switch ("0" = on) before any writing screen opens
        SPUtils.getInstance().put("app.pay.switch", "0");
    }

    @After
    public void settle() {
        // Runs after every test, including the ones that swapped in an answerAll server or stopped
        // the server.
        TestServer.settle();
    }

    private static HotWritingActivity hot() {
        // The hot screen is opened with writingType 6 and typeData false;
        // hotspotSecondGenerationKeepsLength builds its own intent without these two extras.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HotWritingActivity.class)
                .putExtra("writingText", "热点写作").putExtra("writingType", 6)
                .putExtra("tags", "hotspot_Writing").putExtra("typeData", false);
        // setup() drives the activity through create, start and resume, so its views can be looked
        // up as soon as this returns.
        return Robolectric.buildActivity(HotWritingActivity.class, intent).setup().get();
    }

    private static OutlineWritingActivity outline() {
        // Same extras as the hot screen except writingType 7 and the outline tag.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OutlineWritingActivity.class)
                .putExtra("writingText", "提纲写作").putExtra("writingType", 7)
                .putExtra("tags", "outline_Writing").putExtra("typeData", false);
        return Robolectric.buildActivity(OutlineWritingActivity.class, intent).setup().get();
    }

    /** Taps the first hot title of the first section once the server's list is shown. */
    private static void tapFirstHotspot(HotWritingActivity activity) {
        RecyclerView sections = activity.findViewById(R.id.recyclerView);
        // The section adapter is filled from the server's reply, so its count is awaited; the
        // extra 200 ms lets the RecyclerView lay out rows, because getChildAt(0) is null until
        // layout has run.
        TestServer.waitFor(() -> sections.getAdapter().getItemCount() > 0);
        TestServer.idleFor(200);
        // Each section row holds its own nested RecyclerView of titles; the tap goes to
        // linTypeDate in the first title row of the first section.
        RecyclerView titles = sections.getChildAt(0).findViewById(R.id.recycler_view_parent);
        TestServer.tap(titles.getChildAt(0).findViewById(R.id.linTypeDate));
    }

    private static void waitForToast(String text) {
        // Only the newest toast is compared, so the condition holds once this exact text is the
        // latest toast shown.
        TestServer.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static View sheet(AppCompatActivity activity) {
        // The idle lets the fragment transaction that shows the "BottomDialog" sheet commit; the
        // dialog's decor view is returned so the fields inside the sheet can be found.
        TestServer.idleFor(100);
        DialogFragment sheet = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("BottomDialog");
        assertNotNull(sheet);
        return sheet.getDialog().getWindow().getDecorView();
    }

    @Test
    public void hotspotTapFillsKeyword() {
        HotWritingActivity activity = hot();
        tapFirstHotspot(activity);
        // The expected keyword is the first hot title in the list served by TestServer.
        assertEquals("春季出行高峰", ((EditText) activity.findViewById(R.id.hotEditText)).getText().toString());
    }

    @Test
    public void hotspotGenerationReachesArticle() {
        // Without this grant, a plain login reaches the quota dialog instead, as
        // hotspotGenerateStopsAtSensitiveWordAndEmptyQuota shows.
        TestServer.grant(TestServer.login("13800000035"), false, 3);
        HotWritingActivity activity = hot();
        tapFirstHotspot(activity);
        TestServer.tap(activity.findViewById(R.id.linGenerate));
        // The keyword is passed on as txtKeyword, and the prompt passed as contentHtml must
        // contain it.
        Intent next = TestServer.nextStarted(activity);
        assertEquals(ArticleDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("春季出行高峰", next.getStringExtra("txtKeyword"));
        assertTrue(next.getStringExtra("contentHtml").contains("春季出行高峰"));
    }

    @Test
    public void hotspotGenerateNeedsLoginThenKeyword() {
        HotWritingActivity activity = hot();
        // With no login, the tap starts LoginBaseActivity for result before the keyword is ever
        // checked.
        TestServer.tap(activity.findViewById(R.id.linGenerate));
        Intent login = Shadows.shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(LoginBaseActivity.class.getName(), login.getComponent().getClassName());

        TestServer.login("13800000036");
        TestServer.tap(activity.findViewById(R.id.linGenerate));
        // No wait is needed here: after login, an empty keyword is rejected with a toast right on
        // the tap.
        assertEquals("请输入关键字或点击下方热点", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void hotspotGenerateStopsAtSensitiveWordAndEmptyQuota() {
        TestServer.login("13800000037");
        HotWritingActivity activity = hot();
        EditText keyword = activity.findViewById(R.id.hotEditText);
        keyword.setText("网络赌博");
        TestServer.tap(activity.findViewById(R.id.linGenerate));
        // The sensitive-word reply comes back asynchronously, so the toast is awaited rather than
        // read at once.
        waitForToast("内容包含敏感词：赌博");

        // This login was never granted uses, so a keyword that passes the word check goes on to
        // the quota dialog.
        keyword.setText("智能家居");
        TestServer.tap(activity.findViewById(R.id.linGenerate));
        // The wait requires linDialogFunctions, so a different dialog that is latest in the
        // meantime does not satisfy it.
        TestServer.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.linDialogFunctions) != null);
        Dialog quota = ShadowDialog.getLatestDialog();
        // Tapping the dialog's function row is expected to start MembershipCenterActivity.
        TestServer.tap(quota.findViewById(R.id.linDialogFunctions));
        assertEquals(MembershipCenterActivity.class.getName(),
                Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void outlineSheetGeneratesArticle() {
        TestServer.grant(TestServer.login("13800000038"), false, 3);
        OutlineWritingActivity activity = outline();
        // outlineFilm opens the bottom sheet, whose keywordEditText and linAutBtn drive the
        // generation.
        TestServer.tap(activity.findViewById(R.id.outlineFilm));
        View sheet = sheet(activity);
        ((EditText) sheet.findViewById(R.id.keywordEditText)).setText("流浪地球");
        TestServer.tap(sheet.findViewById(R.id.linAutBtn));
        Intent next = TestServer.nextStarted(activity);
        assertEquals(ArticleDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("流浪地球", next.getStringExtra("txtKeyword"));
        assertTrue(next.getStringExtra("contentHtml").contains("流浪地球"));
    }

    @Test
    public void outlineChecksInputThenQuotaEvenWithPaySwitchOff() {
        // Overrides the "0" stored in setUp before the activity is built; the quota dialog is
        // still expected afterwards.
        SPUtils.getInstance().put("app.pay.switch", "1");
        TestServer.login("13800000039");
        OutlineWritingActivity activity = outline();
        TestServer.tap(activity.findViewById(R.id.outlineHotspot));
        View sheet = sheet(activity);
        // Both sheet fields are still empty, and the error toast appears right on the tap.
        TestServer.tap(sheet.findViewById(R.id.linAutBtn));
        assertEquals("文章标题与关键字不能为空!", ShadowToast.getTextOfLatestToast());

        ((EditText) sheet.findViewById(R.id.titleEditText)).setText("春运新变化");
        // Only the title field has been filled, and that is enough to pass the input check and
        // reach the quota dialog.
        TestServer.tap(sheet.findViewById(R.id.linAutBtn));
        TestServer.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.linDialogFunctions) != null);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /** With writing type 0 (no type passed) a second article keeps the default length. */
    @Test
    public void hotspotSecondGenerationKeepsLength() {
        TestServer.grant(TestServer.login("13800019012"), false, 3);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HotWritingActivity.class)
                .putExtra("writingText", "热点写作").putExtra("tags", "hotspot_Writing");
        HotWritingActivity activity = Robolectric.buildActivity(HotWritingActivity.class, intent).setup().get();
        // Reads the private params1 field by reflection and taps only once it is set; a rename in
        // HotWritingActivity makes getField fail.
        TestServer.waitFor(() -> ReflectionHelpers.getField(activity, "params1") != null);
        ((EditText) activity.findViewById(R.id.hotEditText)).setText("春季出行");
        // Both rounds run on the same activity with 3 granted uses, and each started intent must
        // still carry the 500 figure in its prompt.
        for (int i = 0; i < 2; i++) {
            TestServer.tap(activity.findViewById(R.id.linGenerate));
            assertTrue(TestServer.nextStarted(activity).getStringExtra("contentHtml").contains("写一篇500字"));
        }
    }

    /** Signs in with uses and generates a hot-topic article on a typed keyword. */
    private static void generateHot(String phone) {
        TestServer.grant(TestServer.login(phone), false, 6);
        HotWritingActivity activity = hot();
        ((EditText) activity.findViewById(R.id.hotEditText)).setText("春季出行");
        // No wait happens here; the caller waits for the generating dialog itself.
        TestServer.tap(activity.findViewById(R.id.linGenerate));
    }

    /** After the generating dialog (a dialog other than before) shows, the network fails: the next poll closes it. */
    private static void pollingFailsAfterDialog(Dialog before) throws Exception {
        // before is the dialog that was latest before generation started: null on the hot screen,
        // and the sheet on the outline screen, so the sheet is not taken for the generating
        // dialog.
        TestServer.waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
        Dialog generating = ShadowDialog.getLatestDialog();
        // The server disappears while the dialog is showing, so the next poll request fails.
        TestServer.serverGoesAway();
        // Each check first advances the main looper 500 ms so the next poll runs; the expected
        // toast is the same one that ends the timeout path.
        TestServer.waitFor(() -> {
            TestServer.idleFor(500);
            return "暂无文章资源！".equals(ShadowToast.getTextOfLatestToast());
        });
        assertFalse(generating.isShowing());
    }

    /** A network error while polling the generation closes the generating dialog. */
    @Test
    public void generationPollingNetworkErrorClosesDialog() throws Exception {
        generateHot("13800019013");
        pollingFailsAfterDialog(null);

        // The server and pay switch are restored for the second half. Resetting ShadowToast keeps
        // the hot screen's identical toast from satisfying the outline wait.
        TestServer.start();
        SPUtils.getInstance().put("app.pay.switch", "0");
        ShadowToast.reset();
        OutlineWritingActivity outline = outline();
        TestServer.tap(outline.findViewById(R.id.outlineFilm));
        View sheet = sheet(outline);
        ((EditText) sheet.findViewById(R.id.keywordEditText)).setText("流浪地球");
        // Captured while the sheet is showing, so pollingFailsAfterDialog waits for a newer
        // dialog.
        Dialog sheetDialog = ShadowDialog.getLatestDialog();
        TestServer.tap(sheet.findViewById(R.id.linAutBtn));
        pollingFailsAfterDialog(sheetDialog);
    }

    /** A generation that never finishes ends after three minutes: the dialog closes with a message. */
    @Test
    public void generationThatNeverFinishesEnds() throws Exception {
        generateHot("13800019015");
        TestServer.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog generating = ShadowDialog.getLatestDialog();
        // Every request now gets code "1" with "processing", so polling never sees a finished
        // article.
        HttpServer busy = TestServer.answerAll("{\"code\":\"1\",\"msg\":\"processing\"}");
        try {
            // 40 rounds of 5 s each advance up to 200 s of looper time, more than the three
            // minutes under test; the loop ends early once the dialog closes.
            for (int i = 0; i < 40 && generating.isShowing(); i++) {
                TestServer.settle();
                Shadows.shadowOf(Looper.getMainLooper()).idleFor(5, TimeUnit.SECONDS);
            }
        } finally {
            // Stopped in finally, so a failed assertion still frees the server for later tests.
            busy.stop(0);
        }
        assertFalse(generating.isShowing());
        assertEquals("暂无文章资源！", ShadowToast.getTextOfLatestToast());
    }
}
