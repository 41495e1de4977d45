/*
 * Tests the article-category grid in TemplateFragment, its ArticleListActivity and the hand-off to
 * PublishActivity. Also tests ThoughtActivity's topic flow: confirm a topic, check sign-in and
 * quota, poll a generation job, then open ArticleDetailsActivity. thought() builds ThoughtActivity
 * with entry extras. confirmFirstTopic taps the first topic of page A and confirms it, and
 * generating() then waits for the progress dialog. setUp stores pay switch "0", so the quota
 * checks apply, and grant gives non-members 3 uses. The polling tests change the server with
 * serverGoesAway or answerNext after generation has started.
 */
package com.sr.artifact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.sr.artifact.ui.activity.ArticleListActivity;
import com.sr.artifact.ui.activity.PublishActivity;
import com.sr.artifact.ui.activity.writing.ArticleDetailsActivity;
import com.sr.artifact.ui.activity.writing.ThoughtActivity;
import com.sr.artifact.ui.adapter.TemplateAdapter;
import com.sr.artifact.ui.bean.ArticleBean;
import com.sr.artifact.ui.fragment.TemplateFragment;
import com.zsxf.framework.ui.LoginBaseActivity;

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

import java.util.ArrayList;
import java.util.List;

/** The article-category grid with its article list, thought-study topics. */
@RunWith(RobolectricTestRunner.class)
public class TemplatesThoughtTest {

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

    /** ThoughtActivity as GiisoFragment's 思想学习写作 entry opens it. */
    private static ThoughtActivity thought() {
        // writingType 8 and typeData false are the extras this entry passes.
        // secondTopicKeepsTheLength builds the screen with writingType 0 and no typeData instead.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ThoughtActivity.class)
                .putExtra("writingText", "思想学习写作").putExtra("writingType", 8)
                .putExtra("tags", "document_Writing").putExtra("typeData", false);
        ThoughtActivity activity = Robolectric.buildActivity(ThoughtActivity.class, intent).setup().get();
        // 200 ms lets the topic list fill before its first child is read.
        TestServer.idleFor(200);
        return activity;
    }

    /** Taps the first topic of page A and answers the "主题" dialog with 确定. */
    private static void confirmFirstTopic(ThoughtActivity activity) {
        RecyclerView topics = activity.findViewById(R.id.thoughtAView);
        // Only laid-out rows are children of the RecyclerView, so child 0 is the first topic.
        TestServer.tap(topics.getChildAt(0).findViewById(R.id.thoughtView));
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("主题", Shadows.shadowOf(confirm).getTitle().toString());
        assertEquals("理论学习心得体会", Shadows.shadowOf(confirm).getMessage().toString());
        // Confirming starts the sign-in, quota and generation steps.
        TestServer.tap(confirm.getButton(AlertDialog.BUTTON_POSITIVE));
    }

    @Test
    public void categoryGridOpensArticleList() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, TemplateFragment.newInstance("3")).commitNow();
        TestServer.idleFor(100);
        RecyclerView grid = host.findViewById(R.id.templateView);
        // Sixteen categories. The first is 经典美文, backed by jingdianmeiwen.json.
        assertEquals(16, grid.getAdapter().getItemCount());
        TestServer.tap(grid.getChildAt(0).findViewById(R.id.item_container));
        Intent category = Shadows.shadowOf(host).getNextStartedActivity();
        assertEquals(ArticleListActivity.class.getName(), category.getComponent().getClassName());
        assertEquals("经典美文", category.getStringExtra("title"));
        // The path is a JSON file name from which the list screen reads its articles.
        assertEquals("jingdianmeiwen.json", category.getStringExtra("path"));

        ArticleListActivity list = Robolectric.buildActivity(ArticleListActivity.class, category).setup().get();
        TestServer.idleFor(100);
        assertEquals("经典美文", ((TextView) list.findViewById(R.id.txtTitle)).getText().toString());
        RecyclerView articles = list.findViewById(R.id.articleView);
        // That file yields three articles.
        assertEquals(3, articles.getAdapter().getItemCount());
        TestServer.tap(articles.getChildAt(0).findViewById(R.id.item_container));
        Intent edit = Shadows.shadowOf(list).getNextStartedActivity();
        assertEquals(PublishActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("窗前的灯", edit.getStringExtra("title"));
        // PublishActivity gets the article's title and full content as extras.
        assertTrue(edit.getStringExtra("content").contains("有人在等"));
    }

    @Test
    public void thoughtTopicGeneratesArticle() {
        // Signed in as a non-member with 3 uses, so generation can go ahead.
        TestServer.grant(TestServer.login("13800000075"), false, 3);
        ThoughtActivity activity = thought();
        confirmFirstTopic(activity);
        Intent next = TestServer.nextStarted(activity);
        assertEquals(ArticleDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("理论学习心得体会", next.getStringExtra("txtKeyword"));
        // The generated HTML contains the chosen topic.
        assertTrue(next.getStringExtra("contentHtml").contains("理论学习心得体会"));
    }

    @Test
    public void thoughtTopicNeedsLoginThenQuota() {
        ThoughtActivity activity = thought();
        confirmFirstTopic(activity);
        Intent login = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginBaseActivity.class.getName(), login.getComponent().getClassName());
        // Signed out, so confirming opens sign-in with requestCode extra 2457 and does not
        // generate.
        assertEquals(2457, login.getIntExtra("requestCode", 0));

        // Signed in with no grant, so the second confirm ends in the dialog holding
        // linDialogFunctions rather than in generation.
        TestServer.login("13800000076");
        confirmFirstTopic(activity);
        TestServer.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.linDialogFunctions) != null);
    }

    /** Starts generating topic A's first topic and waits for the non-cancellable generating dialog. */
    private static Dialog generating(ThoughtActivity activity) {
        confirmFirstTopic(activity);
        // The express view tells the generating dialog apart from the other dialogs.
        TestServer.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.express) != null);
        return ShadowDialog.getLatestDialog();
    }

    /** writingType 0: the second topic's prompt keeps the 500 words of the first (not "null"). */
    @Test
    public void secondTopicKeepsTheLength() {
        TestServer.grant(TestServer.login("13800000077"), false, 3);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ThoughtActivity.class)
                .putExtra("writingText", "思想学习写作").putExtra("writingType", 0).putExtra("tags", "document_Writing");
        ThoughtActivity activity = Robolectric.buildActivity(ThoughtActivity.class, intent).setup().get();
        TestServer.idleFor(200);
        confirmFirstTopic(activity);
        // Each nextStarted call takes a separate start. The first and second runs must both prompt
        // for 500 words.
        assertTrue(TestServer.nextStarted(activity).getStringExtra("contentHtml").contains("请写一篇500字的文档"));
        confirmFirstTopic(activity);
        assertTrue(TestServer.nextStarted(activity).getStringExtra("contentHtml").contains("请写一篇500字的文档"));
    }

    /** The server is gone when the job is polled: the generating dialog closes with an error. */
    @Test
    public void pollNetworkErrorClosesGeneratingDialog() throws Exception {
        TestServer.grant(TestServer.login("13800000078"), false, 3);
        ThoughtActivity activity = thought();
        Dialog dialog = generating(activity);
        // The server is removed after generation starts, so only the poll fails.
        TestServer.serverGoesAway();
        TestServer.waitFor(() -> {
            // 500 ms per round gives the poll and its error handling looper time.
            TestServer.idleFor(500);
            return !dialog.isShowing();
        });
        assertEquals("暂无文章资源！", ShadowToast.getTextOfLatestToast());
    }

    /** One poll answers code "0" with no data yet: the app polls again and gets the article. */
    @Test
    public void pollWithoutDataYetPollsAgain() throws Exception {
        TestServer.grant(TestServer.login("13800000079"), false, 3);
        ThoughtActivity activity = thought();
        generating(activity);
        // Only the next poll gets code "0" with no data. The app must poll again and then receive
        // the real article.
        TestServer.answerNext("{\"code\":\"0\",\"msg\":\"success\"}");
        assertEquals(ArticleDetailsActivity.class.getName(), TestServer.nextStarted(activity).getComponent().getClassName());
    }

    /** The category grid's view made again still shows the sixteen categories once. */
    @Test
    public void categoryGridRecreatedViewShowsSixteen() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TemplateFragment fragment = TemplateFragment.newInstance("3");
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Detaching and attaching destroys and recreates the fragment's view. A count of 16, not
        // 32, shows the categories are not added a second time.
        host.getSupportFragmentManager().beginTransaction().detach(fragment).commitNow();
        host.getSupportFragmentManager().beginTransaction().attach(fragment).commitNow();
        RecyclerView grid = host.findViewById(R.id.templateView);
        assertEquals(16, grid.getAdapter().getItemCount());
    }

    /** The grid's adapter refreshed with the list it was given keeps its entries. */
    @Test
    public void templateAdapterRefreshedWithItsOwnListKeepsIt() {
        List<ArticleBean> list = new ArrayList<>();
        list.add(new ArticleBean("", "经典美文", "jingdianmeiwen.json"));
        // The activity is only created, not set up, which is enough for an adapter.
        TemplateAdapter adapter = new TemplateAdapter(Robolectric.buildActivity(FragmentActivity.class).get(), list);
        list.add(new ArticleBean("", "情感美文", "qingganmeiwen.json"));
        // updateData receives the very list the adapter already holds, which now has 2 entries. A
        // count of 2 shows the entries survive being refreshed with themselves.
        adapter.updateData(list);
        assertEquals(2, adapter.getItemCount());
    }
}
