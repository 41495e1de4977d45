/*
 * Tests the saved-article screens: CompleteFragment's list, ArticleActivity's document list with
 * its row menu, and ArticleFissionActivity's import and rewrite flow. saved() writes a Records row
 * through DB, and row() finds it in a list by its place in DB.findAll and checks the title shown.
 * menu() opens a row's more menu and picks an entry by index; the tests use 0 to 3 for edit,
 * rename, share and delete. setUp caches the pay switch as on, which puts sharing behind
 * membership. Rows from earlier tests may remain, so every title carries System.nanoTime to stay
 * unique.
 */
package com.sr.artifact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.sr.artifact.entity.Records;
import com.sr.artifact.ui.activity.MembershipCenterActivity;
import com.sr.artifact.ui.activity.PublishActivity;
import com.sr.artifact.ui.activity.ResultActivity;
import com.sr.artifact.ui.activity.writing.ArticleActivity;
import com.sr.artifact.ui.activity.writing.ArticleDetailsActivity;
import com.sr.artifact.ui.activity.writing.ArticleFissionActivity;
import com.sr.artifact.ui.fragment.CompleteFragment;
import com.sr.artifact.util.DB;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Date;
import java.util.List;

/** The saved list, article rewrite, my documents and the row menu. */
@RunWith(RobolectricTestRunner.class)
public class FissionArticlesTest {

    @Before
    public void setUp() {
        TestServer.start();
        // StartActivity caches the server's pay switch ("0" = on)
        SPUtils.getInstance().put("app.pay.switch", "0");
    }

    @After
    public void settle() {
        TestServer.settle();
    }

    /** A saved article as ArticleDetailsActivity stores it (DB rows of earlier tests may remain). */
    private static Records saved(String title) {
        // videoId and key are derived from the title; myDocumentsRefreshOnResumeWithoutDrafts
        // later sets videoId to temp to mark a draft.
        Records records = new Records();
        records.setTitle(title);
        records.setContent("<p>" + title + "的正文。春风拂面，花开满园。</p>");
        records.setModify(new Date());
        records.setVideoId("task-" + title);
        records.setKey(title);
        records.setArtifactType("0");
        DB.saveOrUpdate(records);
        return records;
    }

    /** The list row showing the record (the list is ordered as DB.findAll). */
    private static View row(RecyclerView list, Records records) {
        // The loop keeps the last matching index; ids are compared with equals because getId
        // returns a boxed Long.
        List<Records> all = DB.findAll();
        int position = -1;
        for (int i = 0; i < all.size(); i++) {
            if (all.get(i).getId().equals(records.getId())) {
                position = i;
            }
        }
        assertTrue("record not listed", position >= 0);
        // Scrolling to the position and idling lets the list bind that holder; a holder still
        // unbound would make itemView throw.
        list.scrollToPosition(position);
        TestServer.idleFor(100);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        assertEquals(records.getTitle(), ((TextView) row.findViewById(R.id.file_title)).getText().toString());
        return row;
    }

    private static ArticleActivity myDocuments() {
        return Robolectric.buildActivity(ArticleActivity.class).setup().get();
    }

    /** Opens the row's more menu (XPopup bottom list) and picks an entry. */
    private static void menu(ArticleActivity activity, Records records, int entry) {
        TestServer.tap(row(activity.findViewById(R.id.file_view), records).findViewById(R.id.records_more));
        // The menu is taken as the latest AlertDialog; its first item must be the edit entry,
        // which confirms it is the row menu.
        AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("编辑", Shadows.shadowOf(menu).getItems()[0].toString());
        Shadows.shadowOf(menu).clickOnItem(entry);
        // Idling lets the picked entry's work run before the caller asserts.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    private static ArticleFissionActivity fission(Intent intent) {
        return Robolectric.buildActivity(ArticleFissionActivity.class, intent).setup().get();
    }

    @Test
    public void completeTabListsSavedArticleAndOpensIt() {
        Records records = saved("完成页文章" + System.nanoTime());
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, CompleteFragment.newInstance("1")).commitNow();
        TestServer.idleFor(100);
        RecyclerView list = host.findViewById(R.id.completeView);
        // With at least one saved record the empty view stays hidden.
        assertEquals(View.GONE, host.findViewById(R.id.none_view).getVisibility());
        TestServer.tap(row(list, records).findViewById(R.id.item_container));
        Intent open = Shadows.shadowOf(host).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), open.getComponent().getClassName());
        // Tapping a row opens ResultActivity with update 1 and the record's title and content.
        assertEquals("1", open.getStringExtra("update"));
        assertEquals(records.getTitle(), open.getStringExtra("title"));
        assertEquals(records.getContent(), open.getStringExtra("content"));
    }

    @Test
    public void importOriginalFromMyDocuments() {
        Records records = saved("原稿" + System.nanoTime());
        // Opened without extras, the rewrite screen has no original, and linArticle sends the user
        // to ArticleActivity to pick one.
        ArticleFissionActivity empty = fission(new Intent(RuntimeEnvironment.getApplication(), ArticleFissionActivity.class));
        TestServer.tap(empty.findViewById(R.id.linArticle));
        Intent documents = Shadows.shadowOf(empty).getNextStartedActivity();
        assertEquals(ArticleActivity.class.getName(), documents.getComponent().getClassName());

        ArticleActivity list = Robolectric.buildActivity(ArticleActivity.class, documents).setup().get();
        TestServer.tap(row(list.findViewById(R.id.file_view), records).findViewById(R.id.item_container));
        // Picking a row starts the rewrite screen again with type 1, which fills edit_name with
        // the record's title.
        Intent picked = Shadows.shadowOf(list).getNextStartedActivity();
        assertEquals("1", picked.getStringExtra("type"));
        ArticleFissionActivity filled = fission(picked);
        assertEquals(records.getTitle(), ((EditText) filled.findViewById(R.id.edit_name)).getText().toString());
    }

    @Test
    public void rewriteGenerationReachesArticle() {
        // The user is logged in and granted before the screen opens, so the rewrite passes the
        // quota check that rewriteChecksQuotaThenOriginal shows failing.
        TestServer.grant(TestServer.login("13800000043"), false, 3);
        // type 1, isFrom 1, a title and HTML content make the screen start with an original
        // already loaded.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ArticleFissionActivity.class)
                .putExtra("type", "1").putExtra("isFrom", 1).putExtra("title", "春天的校园")
                .putExtra("content", "<div><p>春天来了，校园里的花开了。同学们在操场上奔跑。</p></div>");
        ArticleFissionActivity activity = fission(intent);
        ((EditText) activity.findViewById(R.id.weaEditText)).setText("语句通顺");
        TestServer.tap(activity.findViewById(R.id.linWeatherBtn));
        Intent next = TestServer.nextStarted(activity);
        assertEquals(ArticleDetailsActivity.class.getName(), next.getComponent().getClassName());
        // The rewrite leads to ArticleDetailsActivity with a non-empty taskId.
        assertFalse(next.getStringExtra("taskId").isEmpty());
    }

    @Test
    public void rewriteChecksQuotaThenOriginal() {
        String token = TestServer.login("13800000044");
        ArticleFissionActivity activity = fission(new Intent(RuntimeEnvironment.getApplication(), ArticleFissionActivity.class));
        TestServer.tap(activity.findViewById(R.id.linWeatherBtn));
        // Without a grant the first tap shows a dialog holding linDialogFunctions; the wait checks
        // both that it is showing and that it holds that view.
        TestServer.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.linDialogFunctions) != null);
        ShadowDialog.getLatestDialog().dismiss();

        // Once granted, the check moves on to the original, which is missing, so the import toast
        // shows.
        TestServer.grant(token, false, 3);
        TestServer.tap(activity.findViewById(R.id.linWeatherBtn));
        TestServer.waitFor(() -> "请导入原稿！".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void myDocumentsRefreshOnResumeWithoutDrafts() {
        // The screen is built before the records exist, so only the pause and resume refresh can
        // list them.
        ActivityController<ArticleActivity> controller = Robolectric.buildActivity(ArticleActivity.class).setup();
        Records records = saved("我的文档" + System.nanoTime());
        Records draft = saved("草稿" + System.nanoTime());
        // videoId temp marks this record as a draft, which must not be listed.
        draft.setVideoId("temp");
        DB.saveOrUpdate(draft);
        controller.pause().resume();
        TestServer.idleFor(100);
        ArticleActivity activity = controller.get();
        RecyclerView list = activity.findViewById(R.id.file_view);
        row(list, records);
        assertEquals(View.GONE, activity.findViewById(R.id.none_view).getVisibility());
        // Every adapter position is bound in turn and none may show the draft's title.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            TestServer.idleFor(100);
            TextView title = list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.file_title);
            assertNotEquals(draft.getTitle(), title.getText().toString());
        }
    }

    @Test
    public void menuEditOpensEditor() {
        Records records = saved("编辑" + System.nanoTime());
        ArticleActivity activity = myDocuments();
        menu(activity, records, 0);
        Intent edit = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(PublishActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(records.getTitle(), edit.getStringExtra("title"));
        assertEquals(1, edit.getIntExtra("isFrom", 0));
        // Edit passes isFrom 1 and the record's id as a long extra; the cast boxes it for
        // comparison with getId.
        assertEquals(records.getId(), (Long) edit.getLongExtra("id", -1L));
    }

    @Test
    public void menuRenameSavesNewTitle() {
        Records records = saved("旧标题" + System.nanoTime());
        ArticleActivity activity = myDocuments();
        menu(activity, records, 1);
        AlertDialog input = ShadowAlertDialog.getLatestAlertDialog();
        // The rename dialog's view is an EditText prefilled with the current title; the positive
        // button saves the new one.
        EditText name = (EditText) Shadows.shadowOf(input).getView();
        assertEquals(records.getTitle(), name.getText().toString());
        String renamed = "新标题" + System.nanoTime();
        name.setText(renamed);
        TestServer.tap(input.getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals("重命名成功", ShadowToast.getTextOfLatestToast());
        assertEquals(renamed, DB.findById(records.getId()).getTitle());
    }

    @Test
    public void menuShareIsForMembersWhenPaySwitchOn() {
        Records records = saved("分享" + System.nanoTime());
        ArticleActivity activity = myDocuments();
        menu(activity, records, 2);
        // No user is logged in, so with the pay switch on, entry 2 shows the membership gate,
        // whose positive button opens MembershipCenterActivity.
        AlertDialog gate = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("此功能仅会员使用，去开通会员？", Shadows.shadowOf(gate).getMessage().toString());
        TestServer.tap(gate.getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals(MembershipCenterActivity.class.getName(),
                Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void menuDeleteRemovesRecord() {
        Records records = saved("删除" + System.nanoTime());
        ArticleActivity activity = myDocuments();
        RecyclerView list = activity.findViewById(R.id.file_view);
        // Delete must remove the DB row and exactly one adapter item.
        int before = list.getAdapter().getItemCount();
        menu(activity, records, 3);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertNull(DB.findById(records.getId()));
        assertEquals(before - 1, list.getAdapter().getItemCount());
    }

    /** Records deleted elsewhere leave the list when the screen comes back. */
    @Test
    public void myDocumentsDropRecordsDeletedElsewhere() {
        saved("将删除" + System.nanoTime());
        ActivityController<ArticleActivity> controller = Robolectric.buildActivity(ArticleActivity.class).setup();
        controller.pause();
        // Every record is deleted between pause and resume, so on resume the list must reload as
        // empty and show none_view.
        for (Records records : DB.findAll()) {
            DB.deleteById(records.getId());
        }
        controller.resume();
        ArticleActivity activity = controller.get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.none_view).getVisibility());
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.file_view)).getAdapter().getItemCount());
    }
}
