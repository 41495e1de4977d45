package com.sr.artifact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sr.artifact.ui.activity.CourseDetailActivity;
import com.sr.artifact.ui.activity.FeedbackActivity;
import com.sr.artifact.ui.activity.WritingActivity;
import com.sr.artifact.ui.activity.writing.HotWritingActivity;
import com.sr.artifact.ui.activity.writing.OutlineWritingActivity;
import com.sr.artifact.ui.activity.writing.ThoughtActivity;
import com.sr.artifact.ui.fragment.GiisoFragment;
import com.youth.banner.Banner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** The writing home tab (GiisoFragment). */
@RunWith(RobolectricTestRunner.class)
public class WritingHomeTest {

    @Before
    public void setUp() {
        // Clears cached SharedPreferences, the double-click guard and the click debounce, so flags
        // and taps from an earlier test cannot leak into this one.
        TestServer.start();
    }

    @After
    public void settle() {
        // Waits until no OkHttp call is running and the main looper is idle, so a late answer
        // cannot land in the next test.
        TestServer.settle();
    }

    /**
     * Kept in a field so open(View, int) can read the intents this activity started.
     */
    private FragmentActivity host;

    private GiisoFragment open() {
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        GiisoFragment fragment = GiisoFragment.newInstance(null);
        // commitNow attaches the fragment at once, so getView() is non-null when open() returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /** The banner is filled from the server's chat_banner list. */
    @Test
    public void bannerShowsServerList() {
        GiisoFragment fragment = open();
        Banner<?, ?> banner = fragment.getView().findViewById(R.id.banner);
        // The banner list arrives by a network callback on the main looper, so the test polls
        // here, for up to 10 seconds, rather than asserting at once.
        TestServer.waitFor(() -> banner.getRealCount() > 0);
        assertEquals(1, banner.getRealCount());
    }

    /** With the review switch on and SP positive set, the review prompt opens and leads to the evaluate dialog. */
    @Test
    public void reviewPromptOnStart() {
        // Both flags are set before open(), because the test expects the prompt to be showing
        // right after the fragment starts.
        SPUtils.getInstance().put("app.writing.generalization", "0");
        SPUtils.getInstance().put("positive", true);
        open();
        Dialog vacation = ShadowDialog.getLatestDialog();
        assertTrue(vacation.isShowing());
        // tap also runs the main looper, so the dismissal and the new AlertDialog are in place
        // before the asserts.
        TestServer.tap(vacation.findViewById(R.id.linDialogTgs));
        AlertDialog evaluate = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(evaluate);
        assertTrue(evaluate.isShowing());
        assertFalse(vacation.isShowing());
    }

    /** Each entry opens its screen with the extras the code passes. */
    @Test
    public void entriesOpenTheirScreens() {
        SPUtils.getInstance().put("app.ai.illustration", "0");
        GiisoFragment fragment = open();
        View root = fragment.getView();
        ShadowActivity shadow = Shadows.shadowOf(host);

        // The arrays are parallel: index i is both the expected writingType and the position of
        // the tag, e.g. linWeekly at i=1 expects type 1 and "daily".
        int[] writing = {R.id.imgAiWriting, R.id.linWeekly, R.id.linCoaxGirlfriend, R.id.linLoveLetter, R.id.linReviewLetter, R.id.linSummary};
        String[] tags = {"AI_Writing", "daily", "Coax_a_girlfriend", "Love_Letter", "review", "summary"};
        for (int i = 0; i < writing.length; i++) {
            TestServer.tap(root.findViewById(writing[i]));
            // getNextStartedActivity consumes the intent, so each loop pass sees only the screen
            // its own tap started.
            Intent intent = shadow.getNextStartedActivity();
            assertEquals(WritingActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(i, intent.getIntExtra("writingType", -1));
            assertEquals(tags[i], intent.getStringExtra("tags"));
            // The default is true, so a missing typeData extra fails this check.
            assertFalse(intent.getBooleanExtra("typeData", true));
        }
        assertEquals("AI智能写作", open(root, R.id.imgAiWriting).getStringExtra("writingText"));

        // The three special entries take types 6, 7 and 8, after the six template types 0–5.
        assertSpecial(root, R.id.imgHotspot, HotWritingActivity.class, 6, "hotspot_Writing");
        assertSpecial(root, R.id.imgOutline, OutlineWritingActivity.class, 7, "outline_Writing");
        assertSpecial(root, R.id.imgDocument, ThoughtActivity.class, 8, "document_Writing");

        Intent course = open(root, R.id.linSalesCopy);
        assertEquals(CourseDetailActivity.class.getName(), course.getComponent().getClassName());
        assertEquals("1817", course.getStringExtra("sourceItemId"));
        assertEquals("1814", open(root, R.id.linIncreaseIncome).getStringExtra("sourceItemId"));

        View picture = root.findViewById(R.id.linAiPictureMatching);
        assertEquals(View.VISIBLE, picture.getVisibility());
        Intent market = open(root, R.id.linAiPictureMatching);
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=com.dashujupro.paint", market.getDataString());

        assertEquals(FeedbackActivity.class.getName(), open(root, R.id.linAuthor).getComponent().getClassName());
    }

    /**
     * The assertNotNull makes a tap that starts nothing fail here, not as a null pointer later.
     */
    private Intent open(View root, int id) {
        TestServer.tap(root.findViewById(id));
        Intent intent = Shadows.shadowOf(host).getNextStartedActivity();
        assertNotNull(intent);
        return intent;
    }

    private void assertSpecial(View root, int id, Class<?> screen, int type, String tags) {
        Intent intent = open(root, id);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertEquals(type, intent.getIntExtra("writingType", -1));
        assertEquals(tags, intent.getStringExtra("tags"));
    }

    /** A banner entry with an empty duration is shown like the others. */
    @Test
    public void bannerEntryWithoutDurationShows() {
        // Reaches the running server's ads object by reflection; the test expects the appended
        // entry in the next banner answer.
        JsonObject ads = ReflectionHelpers.getField(ReflectionHelpers.getStaticField(TestServer.class, "server"), "ads");
        JsonArray chat = ads.getAsJsonArray("chat_banner");
        // deepCopy keeps the original entry's duration unchanged.
        JsonObject entry = chat.get(0).getAsJsonObject().deepCopy();
        entry.addProperty("duration", "");
        chat.add(entry);
        try {
            Banner<?, ?> banner = open().getView().findViewById(R.id.banner);
            TestServer.waitFor(() -> banner.getRealCount() > 0);
            assertEquals(2, banner.getRealCount());
        } finally {
            // The server is shared by the whole JVM, so without this removal bannerShowsServerList
            // would count 2.
            chat.remove(1);
        }
    }
}
