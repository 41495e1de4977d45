/*
 * Exercises MainActivity's start-up under Robolectric against TestServer. It covers the one-time
 * legal tip, the prompt templates saved to SPUtils as params1 to params4, the interstitial ad
 * gate, the complaint bar and the five bottom tabs. It then tests the ResponseUtils session
 * helpers and DbUtil.insert on a video collected twice. Tests set SPUtils keys before launching
 * and read them afterwards. waitForPrompts uses the presence of params4 as the sign that a
 * launch's prompt request has finished, so tests remove it before relaunching.
 */
package com.sr.artifact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SPUtils;
import com.sr.artifact.entity.VideoBean;
import com.sr.artifact.ui.activity.CollectionActivity;
import com.sr.artifact.ui.activity.ReportActivity;
import com.sr.artifact.ui.fragment.CompleteFragment;
import com.sr.artifact.ui.fragment.GiisoFragment;
import com.sr.artifact.ui.fragment.HomePageFragment;
import com.sr.artifact.ui.fragment.MyFragment;
import com.sr.artifact.ui.fragment.TemplateFragment;
import com.sr.artifact.util.CommentDataUtil;
import com.sr.artifact.util.DbUtil;
import com.sr.artifact.util.ResponseUtils;
import com.sun.net.httpserver.HttpServer;
import com.zsxf.framework.bean.VideoInfoBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.util.List;

/** The MainActivity shell, the session helpers and DbUtil.insert's update of an existing row. */
@RunWith(RobolectricTestRunner.class)
public class MainShellTest {

    @Before
    public void setUp() {
        TestServer.start();
        // Clearing the log means adAnswered sees only lines logged during this test.
        ShadowLog.clear();
    }

    @After
    public void settle() {
        TestServer.settle();
    }

    private static MainActivity launch(Intent intent) {
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    private static void waitForPrompts() {
        // Only the key's presence is checked, so a value left from an earlier launch satisfies it
        // at once; interstitialSkippedByGate removes it before each relaunch for that reason.
        TestServer.waitFor(() -> SPUtils.getInstance().contains("params4"));
    }

    private static boolean adAnswered() {
        // True once any message logged under the MainActivity tag starts with the literal prefix;
        // the ad tests treat that line as the interstitial's reply.
        return ShadowLog.getLogsForTag("MainActivity").stream().anyMatch(l -> l.msg.startsWith("返回"));
    }

    // Legal tip until "我已了解"; prompts params1..4 from category 3126; comments seeded once.
    @Test
    public void startUpDutiesRun() {
        // With a null intent, Robolectric builds the activity with a default intent, as for a
        // plain launch.
        launch(null);
        AlertDialog tip = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(tip.isShowing());
        assertEquals("请您务必遵守相关法律法规，不得利用我们的功能从事违法活动！", Shadows.shadowOf(tip).getMessage().toString());
        assertEquals("我已了解", tip.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        tip.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestServer.idleFor(100);
        assertFalse(tip.isShowing());
        // The default passed is true, so reading false proves the key was written and is not just
        // missing.
        assertFalse(SPUtils.getInstance().getBoolean("show_tip", true));

        waitForPrompts();
        assertEquals("不用中立，请写一篇%s字的文章，主题是：", SPUtils.getInstance().getString("params1"));
        assertEquals("请结合汽车行业知识写一篇%s字左右的文章，逻辑清楚、主题鲜明，要求是：", SPUtils.getInstance().getString("params2"));
        assertEquals("请以%s的形式写一篇文章，内容是：", SPUtils.getInstance().getString("params3"));
        assertEquals("请写一篇%s字的短文，主题是：", SPUtils.getInstance().getString("params4"));
        // Same pattern as show_tip: false shows the comment seeding ran and recorded it.
        assertFalse(SPUtils.getInstance().getBoolean("insert", true));
        // An empty filter returns the seeded comments, so a non-empty list shows rows were
        // inserted.
        assertFalse(CommentDataUtil.findAll("").isEmpty());
    }

    // Rule: once acknowledged, the tip is not shown on the next launch.
    @Test
    public void tipNotShownAgainAfterAcknowledged() {
        // Set before launch, so the tip check already sees the stored acknowledgement.
        SPUtils.getInstance().put("show_tip", false);
        launch(null);
        TestServer.idleFor(500);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    // With the ad switch on, a non-VIP launch asks for the interstitial; the no-ad server's
    // answer shows nothing (no dialog, no screen started).
    @Test
    public void interstitialShowsNothingForNoAdServer() {
        SPUtils.getInstance().put("show_tip", false);
        // Here "0" is the value that turns the ad switch on.
        SPUtils.getInstance().put("app.ad.switch", "0");
        MainActivity main = launch(null);
        TestServer.waitFor(MainShellTest::adAnswered);
        // The extra 500 ms gives any dialog or screen the reply might open time to appear before
        // the null checks.
        TestServer.idleFor(500);

        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertNull(Shadows.shadowOf(main).getNextStartedActivity());
        assertFalse(main.isFinishing());
    }

    // Gate: no ad request when the switch is off, for a VIP, or with the "advertisement" extra.
    @Test
    public void interstitialSkippedByGate() {
        // No ad switch is stored for this first launch, so the request must not be made.
        launch(null);
        waitForPrompts();
        TestServer.idleFor(300);
        assertFalse(adAnswered());

        // Second launch: switch on, but the "advertisement" extra is present.
        SPUtils.getInstance().put("app.ad.switch", "0");
        SPUtils.getInstance().remove("params4");
        launch(new Intent().putExtra("advertisement", "1"));
        waitForPrompts();
        // Third launch: switch still on, with user_type "1" as the VIP case.
        SPUtils.getInstance().put("user_type", "1");
        SPUtils.getInstance().remove("params4");
        launch(null);
        waitForPrompts();
        TestServer.idleFor(300);
        // adAnswered scans the whole test's log, so this one check covers both relaunches.
        assertFalse(adAnswered());
    }

    // The close icon hides the complaint bar; the complaint icon opens ReportActivity.
    @Test
    public void complaintBar() {
        MainActivity main = launch(null);
        // The complaint icon is clicked first, while the bar is still visible.
        main.findViewById(R.id.imgComplain).performClick();
        TestServer.idleFor(100);
        Intent next = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(ReportActivity.class.getName(), next.getComponent().getClassName());

        main.findViewById(R.id.imgStop).performClick();
        TestServer.idleFor(100);
        assertEquals(View.GONE, main.findViewById(R.id.linComplain).getVisibility());
    }

    // Each of the 5 bottom tabs selects its page and shows that page's fragment view.
    @Test
    public void fiveTabsOpen() {
        MainActivity main = launch(null);
        ViewPager pager = main.findViewById(R.id.viewPager);
        ViewGroup tabs = main.findViewById(R.id.alphaIndicator);
        Class<?>[] pages = {GiisoFragment.class, CompleteFragment.class, HomePageFragment.class, TemplateFragment.class, MyFragment.class};
        assertEquals(5, tabs.getChildCount());
        // Tabs are clicked from the last to the first, and each click must select its own page.
        for (int i = pages.length - 1; i >= 0; i--) {
            tabs.getChildAt(i).performClick();
            TestServer.idleFor(100);
            assertEquals(i, pager.getCurrentItem());
            // FragmentPagerAdapter tags its pages "android:switcher:<pager id>:<position>", which
            // is how the page at position i is found.
            Fragment page = main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + i);
            assertTrue(pages[i].isInstance(page));
            assertNotNull(page.getView());
            // The page's view must be attached directly inside the pager, not just created.
            assertSame(pager, page.getView().getParent());
            assertTrue(tabs.getChildAt(i).isSelected());
        }
    }

    // updateLogin refreshes the session from the server; loginOut clears token, type and expiry.
    @Test
    public void updateLoginThenLoginOut() {
        String token = TestServer.login("13800000081");
        // The grant with true is what makes isVipUser true after the refresh in this test.
        TestServer.grant(token, true, 0);
        // updateLogin returns before the server replies, so the expiry date is awaited.
        ResponseUtils.updateLogin();
        TestServer.waitFor(() -> !ResponseUtils.getExpiresDate("yyyy-MM-dd").isEmpty());
        assertTrue(ResponseUtils.isVipUser());

        ResponseUtils.loginOut();
        assertFalse(ResponseUtils.isLogin());
        assertFalse(ResponseUtils.isVipUser());
        assertEquals("0", SPUtils.getInstance().getString("user_type"));
        assertEquals("", ResponseUtils.getExpiresDate("yyyy-MM-dd"));
    }

    // Rule: a non-VIP keeps user_type "0"; a token the server rejects logs the user out.
    @Test
    public void updateLoginKeepsNonVipAndDropsRejectedToken() {
        TestServer.login("13800000082");
        // A stale local "1" is stored, and the server's non-VIP answer must reset it to "0" while
        // the login is kept.
        SPUtils.getInstance().put("user_type", "1");
        ResponseUtils.updateLogin();
        TestServer.waitFor(() -> !ResponseUtils.isVipUser());
        assertEquals("0", SPUtils.getInstance().getString("user_type"));
        assertTrue(ResponseUtils.isLogin());

        // The server does not know this token, and the refresh must log the user out.
        ResponseUtils.setUserToken("no-such-token");
        ResponseUtils.updateLogin();
        TestServer.waitFor(() -> !ResponseUtils.isLogin());
    }

    // DbUtil.insert mend: collecting a video again updates its row, which moves to the top of the list.
    @Test
    public void recollectedVideoMovesToTop() throws Exception {
        VideoInfoBean first = video("dbutil-first");
        DbUtil.insert(App.getDaoSession(), first, "collect");
        // The pauses space the inserts apart in time, so the repeat insert of first is clearly
        // later than the second video.
        Thread.sleep(20);
        DbUtil.insert(App.getDaoSession(), video("dbutil-second"), "collect");
        Thread.sleep(20);
        DbUtil.insert(App.getDaoSession(), first, "collect");

        CollectionActivity list = Robolectric.buildActivity(CollectionActivity.class,
                new Intent().putExtra("type", "collect")).setup().get();
        RecyclerView view = list.findViewById(R.id.collectionView);
        // The RecyclerView is measured and laid out by hand at 720x1280, so it creates row views
        // and getChildAt(0) is the top row.
        view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 720, 1280);
        TextView top = view.getChildAt(0).findViewById(R.id.make_record_text);
        assertEquals("dbutil-first", top.getText().toString());
        List<VideoBean> rows = DbUtil.findAllByType(App.getDaoSession(), "collect");
        // Exactly one row has this id, so the repeat insert updated the existing row instead of
        // adding another.
        assertEquals(1, rows.stream().filter(r -> "dbutil-first".equals(r.getVideoId())).count());
    }

    private static VideoInfoBean video(String id) {
        // The id doubles as the title, which is the text the collection row shows in
        // make_record_text.
        VideoInfoBean bean = new VideoInfoBean();
        bean.setVideoId(id);
        bean.setTitle(id);
        bean.setCategoryId("1817");
        bean.setLink("");
        bean.setCoverImage("");
        bean.setUpVote("1");
        return bean;
    }

    // A prompt list shorter than four rows stores the rows it has and keeps the others.
    @Test
    public void shortPromptListStoresRowsItHas() throws IOException {
        SPUtils.getInstance().put("show_tip", false);
        MainActivity main = launch(null);
        waitForPrompts();
        // Settling first lets the start-up requests finish before the server that answers them is
        // replaced.
        TestServer.settle();
        // The reply has two rows, each with a params1 value, fewer than the four stored keys.
        HttpServer fake = TestServer.answerAll("{\"code\":\"0\",\"total\":\"2\",\"rows\":[{\"params1\":\"甲%s\"},{\"params1\":\"乙%s\"}]}");
        try {
            // The private setDataList is called by reflection to fetch prompts again without
            // relaunching; the second row lands in params2.
            ReflectionHelpers.callInstanceMethod(main, "setDataList");
            TestServer.waitFor(() -> "乙%s".equals(SPUtils.getInstance().getString("params2")));
        } finally {
            fake.stop(0);
            // The regular server is restarted in finally, so it runs again even if the wait fails.
            TestServer.start();
        }
        assertEquals("甲%s", SPUtils.getInstance().getString("params1"));
        // With only two rows in the reply, params3 keeps the value saved during the start-up
        // launch.
        assertEquals("请以%s的形式写一篇文章，内容是：", SPUtils.getInstance().getString("params3"));
    }
}
