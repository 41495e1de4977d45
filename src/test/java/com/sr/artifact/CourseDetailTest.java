/*
 * Drives CourseDetailActivity under Robolectric against TestServer's course 1817, covering the
 * episode list, playback, the study and collect buttons, the pay switch's effect on auto-advance,
 * and the comment tab. setUp starts the server and registers media for the four episodes. Each
 * test opens the screen through open(), which blocks until the episode list has rows. It then taps
 * views and reads back text, the player state and the rows kept by DbUtil and CommentDataUtil.
 * History and collect keys join the course id and a two-digit episode number, so episode 3 of 1817
 * is 181703.
 */
package com.sr.artifact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.sr.artifact.entity.CommentBean;
import com.sr.artifact.ui.activity.CollectionActivity;
import com.sr.artifact.ui.activity.CourseDetailActivity;
import com.sr.artifact.util.CommentDataUtil;
import com.sr.artifact.util.DbUtil;
import com.sr.artifact.util.ResponseUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import xyz.doikki.videocontroller.component.TitleView;
import xyz.doikki.videoplayer.player.VideoView;

/** The course screen against the stand-in server's course 1817 (4 episodes). */
@RunWith(RobolectricTestRunner.class)
public class CourseDetailTest {

    /**
     * The screen under test, set by open() or directly by courseWithoutEpisodesOpensEmpty; text()
     * and player() read from it, so it must be set before they are called.
     */
    private CourseDetailActivity activity;

    @Before
    public void setUp() {
        TestServer.start();
        // The platform player under Robolectric plays only sources it is told about: each episode
        // of course 1817 as one second of media.
        for (int n = 1; n <= 4; n++) {
            // MediaInfo(1000, 0) gives each source a 1000 ms duration and no preparation delay;
            // the loop runs 1 to 4 to match the four episodes the course lists, and each URL must
            // match the one the activity builds for that episode.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://api.example:8889/release/v1/media/1817-" + n + ".mp4"),
                    new ShadowMediaPlayer.MediaInfo(1000, 0));
        }
    }

    @After
    public void settle() {
        TestServer.settle();
    }

    private CourseDetailActivity open() {
        // The id chooses the server's course; the title extra is the course name, as a home-tab
        // row would pass it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseDetailActivity.class)
                .putExtra("sourceItemId", "1817").putExtra("sourceTitle", "创意发想力篇");
        // setup() takes the activity through create, start and resume before the wait below begins
        // polling.
        activity = Robolectric.buildActivity(CourseDetailActivity.class, intent).setup().get();
        // The layout already reads "共0集": the loaded episode list is the sign of the answer.
        TestServer.waitFor(() -> ((RecyclerView) activity.findViewById(R.id.detail_rec_view)).getAdapter().getItemCount() > 0);
        return activity;
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Static so CourseHomeTest can reuse it. Measuring at an exact 1080 by 4000 px and laying out
     * gives the RecyclerView room to bind holders for its first rows; without a layout pass
     * findViewHolderForAdapterPosition has no holder to return, and a position outside the
     * laid-out area also has none, so itemView then throws.
     */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private VideoView player() {
        return activity.findViewById(R.id.dk_player);
    }

    /** Taps play and lets the episode run to its end. */
    private void playToEnd() {
        TestServer.tap(activity.findViewById(R.id.ic_play_btn));
        // The 1500 ms idle is longer than the 1000 ms duration registered in setUp, so the episode
        // has passed its end before the caller checks.
        TestServer.idleFor(1500);
    }

    @Test
    public void opensCourseWithEpisodesAndPlaysFirst() {
        open();
        assertEquals("共4集", text(R.id.course_num));
        assertEquals(4, ((RecyclerView) activity.findViewById(R.id.detail_rec_view)).getAdapter().getItemCount());
        assertEquals("第1集 写作入门", text(R.id.curr_video_title));
        // Opening selects episode 1 at once, so its history row 181701 exists before any tap.
        assertTrue(DbUtil.exists("181701", "history"));

        TestServer.tap(activity.findViewById(R.id.ic_play_btn));
        // Play hides the overlay button and puts the player in its playing state.
        assertEquals(View.GONE, activity.findViewById(R.id.ic_play_btn).getVisibility());
        assertEquals(VideoView.STATE_PLAYING, player().getCurrentPlayState());
    }

    @Test
    public void pickingEpisodeShowsItAndWritesHistory() {
        open();
        // Adapter position 2 is the third episode, so both the title and the history key end in
        // 03.
        TestServer.tap(row(activity.findViewById(R.id.detail_rec_view), 2));
        assertEquals("第3集 搭好文章结构", text(R.id.curr_video_title));
        assertTrue(DbUtil.exists("181703", "history"));
    }

    @Test
    public void addToStudyOnceThenRefusesRepeat() {
        open();
        TestServer.tap(activity.findViewById(R.id.add_stu));
        assertEquals("已成功加入学习", ShadowToast.getTextOfLatestToast());
        assertEquals("已加入学习", text(R.id.add_stu));
        // Adding stores one INDEX row for the course and one CHILD row per episode; the child rows
        // may land after the toast, hence the wait for four.
        TestServer.waitFor(() -> DbUtil.findList("1817", "CHILD", 0).size() == 4);
        assertEquals(1, DbUtil.findList("1817", "INDEX", 0).size());

        // A second tap must show the refusal toast and leave the INDEX count at one.
        TestServer.tap(activity.findViewById(R.id.add_stu));
        assertEquals("已经在学习任务了，无需重复添加", ShadowToast.getTextOfLatestToast());
        assertEquals(1, DbUtil.findList("1817", "INDEX", 0).size());
    }

    @Test
    public void collectShowsInCollectionThenUncollects() {
        open();
        TestServer.tap(activity.findViewById(R.id.btn_collect));
        // Collect applies to the current episode, number 1, so its key is 181701.
        assertTrue(DbUtil.exists("181701", "collect"));

        // A fresh CollectionActivity opened with type collect lists the one collected episode,
        // found by its title in row 0.
        CollectionActivity collection = Robolectric.buildActivity(CollectionActivity.class,
                new Intent().putExtra("type", "collect").putExtra("title", "我的收藏")).setup().get();
        RecyclerView list = collection.findViewById(R.id.collectionView);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("第1集 写作入门", ((TextView) row(list, 0).findViewById(R.id.make_record_text)).getText().toString());

        // Tapping again on the detail screen removes the collect row.
        TestServer.tap(activity.findViewById(R.id.btn_collect));
        assertFalse(DbUtil.exists("181701", "collect"));
    }

    @Test
    public void completionStaysForNonVipWhenPaySwitchOnAndAdvancesForVip() {
        // The pay switch as StartActivity caches it from the server's config ("0" = on).
        SPUtils.getInstance().put("app.pay.switch", "0");
        // The logged-in user is not VIP at first, so with the pay switch on completion leaves the
        // title on episode 1.
        String token = TestServer.login("13800000061");
        open();
        playToEnd();
        assertEquals(VideoView.STATE_PLAYBACK_COMPLETED, player().getCurrentPlayState());
        assertEquals("第1集 写作入门", text(R.id.curr_video_title));

        // grant with true makes this user VIP; updateLogin refreshes the cached login and the wait
        // holds until ResponseUtils reports VIP, so the newly opened screen advances to episode 2
        // on completion.
        TestServer.grant(token, true, 0);
        ResponseUtils.updateLogin();
        TestServer.waitFor(ResponseUtils::isVipUser);
        open();
        playToEnd();
        assertEquals("第2集 如何选题", text(R.id.curr_video_title));
    }

    @Test
    public void completionAdvancesEveryoneWhenPaySwitchOff() {
        // A remote config with the pay switch off.
        SPUtils.getInstance().put("app.pay.switch", "1");
        open();
        playToEnd();
        assertEquals("第2集 如何选题", text(R.id.curr_video_title));
    }

    @Test
    public void commentTabAndLikeToggleCount() {
        // Seeds comments; the test takes the first comment CommentDataUtil finds for 1817 as the
        // one bound in row 0.
        CommentDataUtil.insert();
        open();
        // The comment tab swaps the lists: comments shown, episodes hidden.
        TestServer.tap(activity.findViewById(R.id.comment));
        RecyclerView comments = activity.findViewById(R.id.comment_view);
        assertEquals(View.VISIBLE, comments.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.detail_rec_view).getVisibility());

        View first = row(comments, 0);
        TextView count = first.findViewById(R.id.c_num);
        CommentBean bean = CommentDataUtil.findAll("1817").get(0);
        // The count is read from the row, not the bean, so the check holds whatever number was
        // seeded.
        int before = Integer.parseInt(count.getText().toString());
        // One tap adds one to the shown count and stores a like for the comment's id; the second
        // tap takes both back.
        TestServer.tap(first.findViewById(R.id.liked));
        assertEquals(String.valueOf(before + 1), count.getText().toString());
        assertTrue(CommentDataUtil.exists(bean.getId()));
        TestServer.tap(first.findViewById(R.id.liked));
        assertEquals(String.valueOf(before), count.getText().toString());
        assertFalse(CommentDataUtil.exists(bean.getId()));

        // The back button finishes the activity.
        TestServer.tap(activity.findViewById(R.id.iv_back));
        assertTrue(activity.isFinishing());
    }

    // The intro tab shows the intro panel and hides the episode list.
    @Test
    public void introTabShowsIntro() {
        open();
        TestServer.tap(activity.findViewById(R.id.jianjie));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.detail_jianjie).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.detail_rec_view).getVisibility());
    }

    // A course without episodes opens with an empty list and writes no history.
    @Test
    public void courseWithoutEpisodesOpensEmpty() {
        // Course 9999 has no episodes, so open()'s wait for rows could not succeed; this test
        // builds the activity itself and passes no title extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseDetailActivity.class).putExtra("sourceItemId", "9999");
        activity = Robolectric.buildActivity(CourseDetailActivity.class, intent).setup().get();
        // The latest dialog right after setup is taken as the loading dialog; its closing marks
        // that the answer has come back.
        Dialog loading = ShadowDialog.getLatestDialog();
        TestServer.waitFor(() -> !loading.isShowing());
        assertEquals("共0集", text(R.id.course_num));
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.detail_rec_view)).getAdapter().getItemCount());
    }

    // An episode collected, left and picked again shows as collected, so the next tap uncollects it.
    @Test
    public void collectStateFollowsEpisodeSwitch() {
        open();
        // Collect episode 1, switch to row 1 (episode 2), then back to row 0; if the button state
        // did not follow the switch, the last tap would collect again instead of removing 181701.
        TestServer.tap(activity.findViewById(R.id.btn_collect));
        TestServer.tap(row(activity.findViewById(R.id.detail_rec_view), 1));
        TestServer.tap(row(activity.findViewById(R.id.detail_rec_view), 0));
        TestServer.tap(activity.findViewById(R.id.btn_collect));
        assertFalse(DbUtil.exists("181701", "collect"));
    }

    // Switching episodes keeps one set of player controls (one title bar), not one per switch.
    @Test
    public void switchingEpisodesKeepsOneSetOfControls() {
        open();
        TestServer.tap(row(activity.findViewById(R.id.detail_rec_view), 1));
        TestServer.tap(row(activity.findViewById(R.id.detail_rec_view), 2));
        // After the first load and two switches, the player's view tree must hold exactly one
        // TitleView.
        assertEquals(1, count(player(), TitleView.class));
    }

    /**
     * Counts the view itself when it is an instance of type, then recurses into every child of a
     * ViewGroup, so controls nested at any depth are found.
     */
    private static int count(View view, Class<?> type) {
        int n = type.isInstance(view) ? 1 : 0;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                n += count(((ViewGroup) view).getChildAt(i), type);
            }
        }
        return n;
    }

    // A liked comment keeps its added like when its row is bound again.
    @Test
    public void likedCommentKeepsItsCountWhenBoundAgain() {
        CommentDataUtil.insert();
        open();
        TestServer.tap(activity.findViewById(R.id.comment));
        RecyclerView comments = activity.findViewById(R.id.comment_view);
        View first = row(comments, 0);
        int before = Integer.parseInt(((TextView) first.findViewById(R.id.c_num)).getText().toString());
        TestServer.tap(first.findViewById(R.id.liked));
        // notifyDataSetChanged forces a rebind and row() lays out again, so the number shown comes
        // from binding, and it must still be before plus one.
        comments.getAdapter().notifyDataSetChanged();
        assertEquals(String.valueOf(before + 1), ((TextView) row(comments, 0).findViewById(R.id.c_num)).getText().toString());
    }
}
