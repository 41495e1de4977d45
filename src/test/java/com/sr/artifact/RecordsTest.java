/*
 * Covers study records, browse history, collections and the praise page. Data is written either
 * through the real course screens, whose episodes come from TestServer, or straight into the DAO
 * and DbUtil, and always before the list activity under test is opened. Rows are reached with
 * CourseDetailTest.row, taps that need the looper run go through TestServer.tap, and XPopup menu
 * choices go through pickMenu. TestServer is started before each test and settled after it.
 */
package com.sr.artifact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.sr.artifact.entity.BaseMapper;
import com.sr.artifact.entity.DownloadRecord;
import com.sr.artifact.ui.activity.BrowseRecordsActivity;
import com.sr.artifact.ui.activity.CollectionActivity;
import com.sr.artifact.ui.activity.CourseDetailActivity;
import com.sr.artifact.ui.activity.LearningRecordsActivity;
import com.sr.artifact.ui.activity.MyCollectionActivity;
import com.sr.artifact.ui.activity.PraiseActivity;
import com.sr.artifact.ui.adapter.BrowseRecordsAdapter;
import com.sr.artifact.ui.adapter.MyCollectionAdapter;
import com.sr.artifact.util.DbUtil;
import com.zsxf.framework.bean.VideoInfoBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.Date;

/** Study records, the record and collection lists, and the praise page. */
@RunWith(RobolectricTestRunner.class)
public class RecordsTest {

    @Before
    public void setUp() {
        TestServer.start();
    }

    /**
     * Lets this test's pending requests answer now, so no late answer writes into the next test's
     * state.
     */
    @After
    public void settle() {
        TestServer.settle();
    }

    /**
     * setup() takes the activity through create, start, resume and visible, so its views and first
     * data load are ready on return.
     */
    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static RecyclerView list(Activity activity, int id) {
        return activity.findViewById(id);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Picks an item of the latest attached menu (XPopup's attach list). */
    private static void pickMenu(String title) {
        // Only the most recent popup is searched, so the menu must be opened just before the call.
        // Titles are compared by content because getTitle returns a CharSequence. The listener is
        // invoked directly, and a missing title fails the test with AssertionError.
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        for (int i = 0; i < menu.getMenu().size(); i++) {
            if (title.contentEquals(menu.getMenu().getItem(i).getTitle())) {
                Shadows.shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(i));
                return;
            }
        }
        throw new AssertionError("no menu item " + title);
    }

    /**
     * Sets only category, video id and title; every other field keeps its default.
     */
    private static VideoInfoBean episode(String category, String videoId, String title) {
        VideoInfoBean bean = new VideoInfoBean();
        bean.setCategoryId(category);
        bean.setVideoId(videoId);
        bean.setTitle(title);
        return bean;
    }

    /**
     * Inserts a browse or collect row straight through the DAO with a null id, empty text fields
     * and the current time, with no screen involved.
     */
    private static DownloadRecord record(String title, String type) {
        DownloadRecord record = new DownloadRecord(null, title, "", "", "", "", type, new Date());
        App.getDaoSession().getDownloadRecordDao().insert(record);
        return record;
    }

    @Test
    public void studyRecordShowsProgressAndReopensCourseAtItsEpisode() {
        // The user adds course 1817 to study, watches episode 1 to the end, then picks episode 3
        // (pay switch on as the server's config has it: a non-VIP stays on episode 1).
        SPUtils.getInstance().put("app.pay.switch", "0");
        // Episode 1's media gets a 1000 ms duration and no preparation delay, so idling 1500 ms
        // after play carries it past its end.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://api.example:8889/release/v1/media/1817-1.mp4"),
                new ShadowMediaPlayer.MediaInfo(1000, 0));
        Intent start = new Intent(RuntimeEnvironment.getApplication(), CourseDetailActivity.class)
                .putExtra("sourceItemId", "1817").putExtra("sourceTitle", "创意发想力篇");
        CourseDetailActivity course = open(CourseDetailActivity.class, start);
        // Four episodes must be listed before add_stu is tapped, and the four CHILD rows for
        // course 1817 must exist before play is tapped.
        TestServer.waitFor(() -> list(course, R.id.detail_rec_view).getAdapter().getItemCount() == 4);
        TestServer.tap(course.findViewById(R.id.add_stu));
        TestServer.waitFor(() -> DbUtil.findList("1817", "CHILD", 0).size() == 4);
        TestServer.tap(course.findViewById(R.id.ic_play_btn));
        TestServer.idleFor(1500);
        // Row index 2 is the third episode; picking it makes episode 3 the one the course reopens
        // at below.
        TestServer.tap(CourseDetailTest.row(list(course, R.id.detail_rec_view), 2));

        LearningRecordsActivity records = open(LearningRecordsActivity.class, new Intent());
        View row = CourseDetailTest.row(list(records, R.id.learningView), 0);
        assertEquals("创意发想力篇", text(row, R.id.title));
        // One finished episode out of four: 1 / 4 = 25%.
        assertEquals("学习25%", text(row, R.id.stu_progress));

        TestServer.tap(row);
        Intent next = Shadows.shadowOf(records).getNextStartedActivity();
        // The video id is the course id followed by the two-digit episode number: course 1817,
        // episode 3 gives 181703.
        assertEquals("181703", next.getStringExtra("vid"));
        CourseDetailActivity reopened = open(CourseDetailActivity.class, next);
        TestServer.waitFor(() -> "第3集 搭好文章结构".equals(text(reopened.getWindow().getDecorView(), R.id.curr_video_title)));
    }

    @Test
    public void cancelStudyRemovesRecord() {
        // A single INDEX row for course 1818 is enough for it to appear in the study list.
        DbUtil.saveStu(episode("1818", "181801", "第1集 新媒体文案"), "1818", "新媒体文案", "INDEX", 0);
        LearningRecordsActivity records = open(LearningRecordsActivity.class, new Intent());
        RecyclerView rows = list(records, R.id.learningView);
        // The more button opens the attached menu that pickMenu then reads; cancelling must update
        // both the adapter and the database.
        CourseDetailTest.row(rows, 0).findViewById(R.id.make_record_more).performClick();
        pickMenu("取消学习");
        assertEquals(0, rows.getAdapter().getItemCount());
        assertFalse(DbUtil.stuExists("1818"));
    }

    @Test
    public void collectionRowOpensCourseAndDeletesAfterConfirm() {
        DbUtil.insert(App.getDaoSession(), episode("1818", "181802", "第2集 标题怎么起"), "collect");
        CollectionActivity collection = open(CollectionActivity.class,
                new Intent().putExtra("type", "collect").putExtra("title", "我的收藏"));
        RecyclerView rows = list(collection, R.id.collectionView);
        View row = CourseDetailTest.row(rows, 0);
        assertEquals("第2集 标题怎么起", text(row, R.id.make_record_text));

        // The view item must start the course detail at the collected episode, carrying both the
        // course id and the video id.
        row.findViewById(R.id.make_record_more).performClick();
        pickMenu("查看");
        Intent view = Shadows.shadowOf(collection).getNextStartedActivity();
        assertEquals(CourseDetailActivity.class.getName(), view.getComponent().getClassName());
        assertEquals("1818", view.getStringExtra("sourceItemId"));
        assertEquals("181802", view.getStringExtra("vid"));

        // The menu is opened again for delete. Removal waits for the positive button of the
        // confirm dialog, after which the row, the collect entry and the empty placeholder are all
        // checked.
        row.findViewById(R.id.make_record_more).performClick();
        pickMenu("删除");
        AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("你确定要删除此记录吗?", Shadows.shadowOf(confirm).getMessage().toString());
        TestServer.tap(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(0, rows.getAdapter().getItemCount());
        assertFalse(DbUtil.exists("181802", "collect"));
        assertEquals(View.VISIBLE, collection.findViewById(R.id.none_view).getVisibility());
    }

    /** Opens a course as the course tab does and waits for its episodes. */
    private static CourseDetailActivity course(String id) {
        CourseDetailActivity course = open(CourseDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                CourseDetailActivity.class).putExtra("sourceItemId", id).putExtra("sourceTitle", "课程" + id));
        // Waits for any episodes rather than a count, so the helper works for every course.
        TestServer.waitFor(() -> list(course, R.id.detail_rec_view).getAdapter().getItemCount() > 0);
        return course;
    }

    @Test
    public void browseRecordsListShownEpisodesNewestFirstAndReopenThem() {
        // Trace: opening 1818 browses its episode 1, opening 1817 browses its episode 1, tapping
        // row 1 of 1818 browses episode 2, and opening 1818 again browses episode 1 once more.
        // That repeat moves the existing entry to the top instead of adding a fourth, which gives
        // 1818 ep 1, 1818 ep 2, 1817 ep 1.
        CourseDetailActivity second = course("1818");
        course("1817");
        TestServer.tap(CourseDetailTest.row(list(second, R.id.detail_rec_view), 1));
        course("1818");
        BrowseRecordsActivity browse = open(BrowseRecordsActivity.class, new Intent());
        RecyclerView rows = list(browse, R.id.recordsView);
        assertEquals(3, rows.getAdapter().getItemCount());
        assertEquals("第1集 新媒体文案", text(CourseDetailTest.row(rows, 0), R.id.tvBrowseTitle));
        assertEquals("第2集 标题怎么起", text(CourseDetailTest.row(rows, 1), R.id.tvBrowseTitle));
        assertEquals("标题怎么起：本集讲解标题怎么起的要点与练习。", text(CourseDetailTest.row(rows, 1), R.id.tvBrowseDescribe));
        assertEquals("第1集 写作入门", text(CourseDetailTest.row(rows, 2), R.id.tvBrowseTitle));

        TestServer.tap(CourseDetailTest.row(rows, 1));
        Intent next = TestServer.nextStarted(browse);
        assertEquals("1818", next.getStringExtra("sourceItemId"));
        assertEquals("181802", next.getStringExtra("vid"));
    }

    @Test
    public void myCollectionListsCollectedEpisodesNewestFirstAndReopensThem() {
        // Trace: collect 1817 episode 1. In 1818, collect and then uncollect episode 1 with two
        // taps, select row 1, and collect episode 2. Two entries remain, newest first: 1818
        // episode 2, then 1817 episode 1.
        TestServer.tap(course("1817").findViewById(R.id.btn_collect));
        CourseDetailActivity second = course("1818");
        TestServer.tap(second.findViewById(R.id.btn_collect));
        TestServer.tap(second.findViewById(R.id.btn_collect));
        TestServer.tap(CourseDetailTest.row(list(second, R.id.detail_rec_view), 1));
        TestServer.tap(second.findViewById(R.id.btn_collect));
        MyCollectionActivity mine = open(MyCollectionActivity.class, new Intent());
        RecyclerView rows = list(mine, R.id.recordsView);
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("第2集 标题怎么起", text(CourseDetailTest.row(rows, 0), R.id.item_templet_title));
        assertEquals("第1集 写作入门", text(CourseDetailTest.row(rows, 1), R.id.item_templet_title));

        // The tap targets templet_item_container inside the row, not the row root.
        TestServer.tap(CourseDetailTest.row(rows, 0).findViewById(R.id.templet_item_container));
        Intent next = TestServer.nextStarted(mine);
        assertEquals("1818", next.getStringExtra("sourceItemId"));
        assertEquals("181802", next.getStringExtra("vid"));
    }

    @Test
    public void browseRecordsOpenAndDeleteSelected() {
        record("浏览甲", BaseMapper.TYPE_BROWSE);
        record("浏览乙", BaseMapper.TYPE_BROWSE);
        BrowseRecordsActivity browse = open(BrowseRecordsActivity.class, new Intent());
        // textEdit enters selection mode; deleting with nothing ticked only shows the prompt, as
        // the later count of one proves.
        browse.findViewById(R.id.textEdit).performClick();
        browse.findViewById(R.id.textDelete).performClick();
        assertEquals("请选择要删除的记录", ShadowToast.getTextOfLatestToast());
        View first = CourseDetailTest.row(list(browse, R.id.recordsView), 0);
        // Row order is not assumed, so the first row's title is captured and the surviving record
        // is checked against it.
        String removed = text(first, R.id.tvBrowseTitle);
        first.findViewById(R.id.linSelects).performClick();
        browse.findViewById(R.id.textDelete).performClick();
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, list(browse, R.id.recordsView).getAdapter().getItemCount());
        assertEquals(1, BaseMapper.findBrowsed().size());
        assertFalse(removed.equals(BaseMapper.findBrowsed().get(0).getTitle()));
    }

    @Test
    public void myCollectionSelectAllDeletes() {
        record("收藏甲", BaseMapper.TYPE_COLLECT);
        record("收藏乙", BaseMapper.TYPE_COLLECT);
        MyCollectionActivity mine = open(MyCollectionActivity.class, new Intent());
        assertEquals(2, list(mine, R.id.recordsView).getAdapter().getItemCount());
        mine.findViewById(R.id.textEdit).performClick();
        // Select-all followed by delete must empty both the database and the list, and show the
        // placeholder.
        mine.findViewById(R.id.textSelectAll).performClick();
        mine.findViewById(R.id.textDelete).performClick();
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertTrue(BaseMapper.findCollected().isEmpty());
        assertEquals(View.VISIBLE, mine.findViewById(R.id.none_view).getVisibility());
    }

    @Test
    public void praisePageLoadsItsLink() {
        String link = "http://api.example:8889/release/v1/praise.html";
        PraiseActivity praise = open(PraiseActivity.class, new Intent().putExtra("praise", link));
        WebView web = praise.findViewById(R.id.webView);
        // The link is loaded during setup, so no waiting is needed; the back image must finish the
        // page.
        assertEquals(link, Shadows.shadowOf(web).getLastLoadedUrl());
        praise.findViewById(R.id.imageBack).performClick();
        assertTrue(praise.isFinishing());
    }

    /** The resource an ImageView of the row was last set from. */
    private static int icon(View row, int id) {
        // getCreatedFromResId gives the resource the drawable was made from, so the tick state is
        // read without comparing images.
        return Shadows.shadowOf(((ImageView) row.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void studyRowBoundAgainToCourseWithoutProgressShowsNone() {
        // Course 1817 has four episodes, and the CHILD row of 181701 is updated to true, giving 1
        // / 4 = 25%. Course 1818 has three episodes with none updated, giving 0%.
        DbUtil.saveStu(episode("1817", "181701", "第1集 写作入门"), "1817", "创意发想力篇", "INDEX", 4);
        DbUtil.saveStu(episode("1817", "181701", "第1集 写作入门"), "1817", "创意发想力篇", "CHILD", 4);
        DbUtil.update("1817", "181701", "", "CHILD", true);
        DbUtil.saveStu(episode("1818", "181801", "第1集 新媒体文案"), "1818", "新媒体文案", "INDEX", 3);
        LearningRecordsActivity records = open(LearningRecordsActivity.class, new Intent());
        RecyclerView rows = list(records, R.id.learningView);
        // The order of the two courses is not assumed; learned is the position of course 1817.
        int learned = "创意发想力篇".equals(text(CourseDetailTest.row(rows, 0), R.id.title)) ? 0 : 1;
        RecyclerView.ViewHolder holder = rows.findViewHolderForAdapterPosition(learned);
        assertEquals("学习25%", text(holder.itemView, R.id.stu_progress));
        // A scroll hands the holder on to the other course.
        rows.getAdapter().bindViewHolder(holder, 1 - learned);
        // The reused holder must show 0% and must not keep the 25% from its previous binding.
        assertEquals("新媒体文案", text(holder.itemView, R.id.title));
        assertEquals("学习0%", text(holder.itemView, R.id.stu_progress));
    }

    @Test
    public void browseRecordTicksSurviveRebindAndDeletionClearsThem() {
        record("浏览甲", BaseMapper.TYPE_BROWSE);
        record("浏览乙", BaseMapper.TYPE_BROWSE);
        record("浏览丙", BaseMapper.TYPE_BROWSE);
        BrowseRecordsActivity browse = open(BrowseRecordsActivity.class, new Intent());
        RecyclerView rows = list(browse, R.id.recordsView);
        BrowseRecordsAdapter adapter = (BrowseRecordsAdapter) rows.getAdapter();
        browse.findViewById(R.id.textEdit).performClick();
        CourseDetailTest.row(rows, 0).findViewById(R.id.linSelects).performClick();
        // After updateData(true) the tick on row 0 must still show and row 1 must stay unchecked.
        adapter.updateData(true);
        assertEquals(R.mipmap.collection_select, icon(CourseDetailTest.row(rows, 0), R.id.imageSelects));
        assertEquals(R.mipmap.collection_unchecked, icon(CourseDetailTest.row(rows, 1), R.id.imageSelects));

        // delSelect clears every tick, so isSelect turns false, and a fresh tap must set it again.
        adapter.delSelect();
        assertFalse(adapter.isSelect());
        CourseDetailTest.row(rows, 0).findViewById(R.id.linSelects).performClick();
        assertTrue(adapter.isSelect());

        // A new adapter built empty and filled later through addData must accept a tick on an
        // added row just as the original did.
        BrowseRecordsAdapter appended = new BrowseRecordsAdapter(browse, browse, new ArrayList<>());
        rows.setAdapter(appended);
        appended.addData(BaseMapper.findBrowsed());
        appended.updateData(true);
        CourseDetailTest.row(rows, 0).findViewById(R.id.linSelects).performClick();
        assertTrue(appended.isSelect());
    }

    @Test
    public void myCollectionTicksSurviveRebindAndDeletionClearsThem() {
        record("收藏甲", BaseMapper.TYPE_COLLECT);
        record("收藏乙", BaseMapper.TYPE_COLLECT);
        record("收藏丙", BaseMapper.TYPE_COLLECT);
        MyCollectionActivity mine = open(MyCollectionActivity.class, new Intent());
        RecyclerView rows = list(mine, R.id.recordsView);
        MyCollectionAdapter adapter = (MyCollectionAdapter) rows.getAdapter();
        // Mirrors the browse test with MyCollectionAdapter and its linSelect and imageSelect ids.
        mine.findViewById(R.id.textEdit).performClick();
        CourseDetailTest.row(rows, 0).findViewById(R.id.linSelect).performClick();
        adapter.updateData(true);
        assertEquals(R.mipmap.collection_select, icon(CourseDetailTest.row(rows, 0), R.id.imageSelect));
        assertEquals(R.mipmap.collection_unchecked, icon(CourseDetailTest.row(rows, 1), R.id.imageSelect));

        // Clearing must leave no tick, and clearing must not stop the next tap from selecting.
        adapter.delSelect();
        assertFalse(adapter.isSelect());
        CourseDetailTest.row(rows, 0).findViewById(R.id.linSelect).performClick();
        assertTrue(adapter.isSelect());

        // Rows added to an empty adapter after construction must still take a tick.
        MyCollectionAdapter appended = new MyCollectionAdapter(mine, mine, new ArrayList<>());
        rows.setAdapter(appended);
        appended.addData(BaseMapper.findCollected());
        appended.updateData(true);
        CourseDetailTest.row(rows, 0).findViewById(R.id.linSelect).performClick();
        assertTrue(appended.isSelect());
    }
}
