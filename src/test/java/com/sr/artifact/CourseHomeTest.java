/*
 * Hosts HomePageFragment in a bare AppCompatActivity and checks what its banner, category tab,
 * course lists and new-article button show and which activity each starts. setUp starts
 * TestServer, commits the fragment synchronously into the content frame and waits until the
 * selected-course list has rows, so every test begins with the first category loaded. Started
 * activities are read from the host's shadow through nextStarted, and rows are bound with
 * CourseDetailTest.row. The last test edits the server's course data through reflection and puts
 * it back in a finally block.
 */
package com.sr.artifact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sr.artifact.ui.activity.CourseDetailActivity;
import com.sr.artifact.ui.activity.PraiseActivity;
import com.sr.artifact.ui.activity.PublishActivity;
import com.sr.artifact.ui.fragment.HomePageFragment;
import com.youth.banner.Banner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

/** The course tab (HomePageFragment) against the stand-in server's lists. */
@RunWith(RobolectricTestRunner.class)
public class CourseHomeTest {

    /**
     * host holds the fragment; page is its content frame, searched for the fragment's views.
     */
    private AppCompatActivity host;
    private View page;

    @Before
    public void setUp() {
        TestServer.start();
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow runs the transaction synchronously, so the fragment's views exist before the
        // lookup below.
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new HomePageFragment()).commitNow();
        page = host.findViewById(android.R.id.content);
        // The first category (1822) shows its courses.
        TestServer.waitFor(() -> count(R.id.selectedView) > 0);
    }

    @After
    public void settle() {
        TestServer.settle();
    }

    private int count(int listId) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) page.findViewById(listId)).getAdapter();
        // A list whose adapter is not set yet counts as zero, so waitFor can poll before the first
        // answer.
        return adapter == null ? 0 : adapter.getItemCount();
    }

    private String rowTitle(int listId, int titleId) {
        return ((TextView) CourseDetailTest.row(page.findViewById(listId), 0).findViewById(titleId)).getText().toString();
    }

    private Intent nextStarted() {
        // getNextStartedActivity removes the intent it returns, so each call sees the next start;
        // a missing start fails here instead of as a null pointer later.
        Intent next = Shadows.shadowOf(host).getNextStartedActivity();
        assertNotNull(next);
        return next;
    }

    /** The banner page that shows the given title. */
    private View bannerItem(String title) {
        // The Banner wraps a ViewPager2, whose first child is the RecyclerView holding the pages.
        RecyclerView pages = (RecyclerView) ((ViewPager2) ((Banner<?, ?>) page.findViewById(R.id.banner)).getViewPager2()).getChildAt(0);
        // Laying the pages out binds their views; the loop then matches by title rather than by
        // position.
        CourseDetailTest.row(pages, 0);
        for (int i = 0; i < pages.getChildCount(); i++) {
            View item = pages.getChildAt(i);
            if (title.equals(((TextView) item.findViewById(R.id.banner_title)).getText().toString())) {
                return item;
            }
        }
        throw new AssertionError("no banner page " + title);
    }

    @Test
    public void bannerOpensCourseOrPraisePage() {
        // A real count of 2 means both banner entries have loaded.
        TestServer.waitFor(() -> ((Banner<?, ?>) page.findViewById(R.id.banner)).getRealCount() == 2);
        bannerItem("写作入门课").performClick();
        Intent course = nextStarted();
        assertEquals(CourseDetailActivity.class.getName(), course.getComponent().getClassName());
        // The course banner opens course 1817; the other banner opens PraiseActivity with a page
        // address in its praise extra.
        assertEquals("1817", course.getStringExtra("sourceItemId"));

        bannerItem("好评有礼").performClick();
        Intent praise = nextStarted();
        assertEquals(PraiseActivity.class.getName(), praise.getComponent().getClassName());
        assertEquals("http://api.example:8889/release/v1/page/praise", praise.getStringExtra("praise"));
    }

    @Test
    public void categoryTabLoadsItsCourses() {
        // The first category's first course; the list holds three rows in all.
        assertEquals("第1集 日记与随笔", rowTitle(R.id.selectedView, R.id.selectedTitle));
        assertEquals(3, count(R.id.selectedView));
        // linWoody switches category; the wait holds until the first row shows the new category's
        // course, and the tab title turns color_1D98FD.
        TestServer.tap(page.findViewById(R.id.linWoody));
        TestServer.waitFor(() -> "第1集 读后感".equals(rowTitle(R.id.selectedView, R.id.selectedTitle)));
        assertEquals(host.getResources().getColor(R.color.color_1D98FD), ((TextView) page.findViewById(R.id.woodyTitle)).getCurrentTextColor());
    }

    @Test
    public void courseRowsOpenCourseDetail() {
        CourseDetailTest.row(page.findViewById(R.id.selectedView), 0).performClick();
        Intent selected = nextStarted();
        assertEquals(CourseDetailActivity.class.getName(), selected.getComponent().getClassName());
        // A selected row passes 1822, the first category's id, together with the row's title.
        assertEquals("1822", selected.getStringExtra("sourceItemId"));
        assertEquals("第1集 日记与随笔", selected.getStringExtra("sourceTitle"));

        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        // otherView fills on its own, so the test waits for its rows before clicking.
        TestServer.waitFor(() -> count(R.id.otherView) > 0);
        CourseDetailTest.row(page.findViewById(R.id.otherView), 0).performClick();
        Intent other = nextStarted();
        assertEquals("1814", other.getStringExtra("sourceItemId"));
        assertEquals("公文写作", other.getStringExtra("sourceTitle"));
    }

    @Test
    public void newArticleOpensBlankEditor() {
        // The new-article button opens PublishActivity with empty title and content and isFrom 0;
        // the edit menu in FissionArticlesTest passes isFrom 1 for a saved record.
        TestServer.tap(page.findViewById(R.id.btn_img));
        Intent publish = nextStarted();
        assertEquals(PublishActivity.class.getName(), publish.getComponent().getClassName());
        assertEquals("", publish.getStringExtra("title"));
        assertEquals("", publish.getStringExtra("content"));
        assertEquals(0, publish.getIntExtra("isFrom", -1));
    }

    @Test
    public void recreatedViewShowsEachBannerOnce() {
        TestServer.waitFor(() -> ((Banner<?, ?>) page.findViewById(R.id.banner)).getRealCount() == 2);
        Fragment fragment = host.getSupportFragmentManager().getFragments().get(0);
        // Detaching and attaching destroys and recreates the fragment's view while keeping the
        // fragment; after settling, the banner must still count 2 rather than holding its entries
        // twice.
        host.getSupportFragmentManager().beginTransaction().detach(fragment).commitNow();
        host.getSupportFragmentManager().beginTransaction().attach(fragment).commitNow();
        TestServer.settle();
        assertEquals(2, ((Banner<?, ?>) page.findViewById(R.id.banner)).getRealCount());
    }

    /** Lays the list out whole and tells its scroll listeners that scrolling stopped at its end. */
    private void scrolledToEnd(int listId) {
        RecyclerView list = page.findViewById(listId);
        // row() lays the whole list out first; dispatchOnScrollStateChanged is then called by
        // reflection, which reaches it whatever its access, to tell the listeners scrolling went
        // idle.
        CourseDetailTest.row(list, 0);
        ReflectionHelpers.callInstanceMethod(list, "dispatchOnScrollStateChanged",
                ReflectionHelpers.ClassParameter.from(int.class, RecyclerView.SCROLL_STATE_IDLE));
    }

    @Test
    public void otherListEndLeavesCoursePagesAlone() {
        // Category 1822 with twelve courses: two pages of ten.
        JsonObject videos = ReflectionHelpers.getField(ReflectionHelpers.getStaticField(TestServer.class, "server"), "videos");
        JsonElement kept = videos.get("1822");
        JsonArray twelve = new JsonArray();
        for (int n = 1; n <= 12; n++) {
            twelve.add("课程" + n);
        }
        videos.add("1822", twelve);
        try {
            // A new fragment reloads; the wait expects one page of ten rows in selectedView and
            // two rows in otherView.
            host.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, new HomePageFragment()).commitNow();
            TestServer.waitFor(() -> count(R.id.selectedView) == 10 && count(R.id.otherView) == 2);
            // Reaching the end of otherView must leave it at two rows.
            scrolledToEnd(R.id.otherView);
            TestServer.settle();
            assertEquals(2, count(R.id.otherView));
            // Reaching the end of selectedView loads its second page: ten plus the remaining two
            // makes twelve.
            scrolledToEnd(R.id.selectedView);
            TestServer.waitFor(() -> count(R.id.selectedView) == 12);
        } finally {
            videos.add("1822", kept);
        }
    }
}
