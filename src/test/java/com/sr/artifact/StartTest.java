/*
 * Tests StartActivity: the privacy consent dialog, the caching of server config into SPUtils
 * preferences, and the move to MainActivity. Consent is stored as "privacy_agree". agree() clicks
 * agree in the latest dialog, after which config requests go out and their replies are written
 * under their keys. waitForNext advances the looper 100 ms per round until a start is recorded.
 * The splash starts MainActivity only while resumed: a jump due during a pause happens on resume.
 */
package com.sr.artifact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import com.blankj.utilcode.util.SPUtils;
import com.sr.artifact.ui.activity.StartActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The launcher's consent dialog, remote config caching and the hop to MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() {
        TestServer.start();
    }

    @After
    public void settle() {
        TestServer.settle();
    }

    private static Intent waitForNext(StartActivity start) {
        // A one-element array lets the lambda pass the intent out.
        final Intent[] next = new Intent[1];
        TestServer.waitFor(() -> {
            // Each round advances looper time so the splash's posted work can run.
            TestServer.idleFor(100);
            // Reading takes the intent off the queue, so it is kept as soon as it is non-null.
            next[0] = Shadows.shadowOf(start).getNextStartedActivity();
            return next[0] != null;
        });
        return next[0];
    }

    private static void agree() {
        Dialog consent = ShadowDialog.getLatestDialog();
        // Without stored consent the dialog must already be showing after setup.
        assertTrue(consent.isShowing());
        consent.findViewById(R.id.privacy_agree).performClick();
    }

    // Declining closes the app; no config is fetched before or after.
    @Test
    public void declineClosesAppWithoutConfig() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // A second of looper time with the dialog up, and no config key is written while consent
        // is pending.
        TestServer.idleFor(1000);
        assertFalse(SPUtils.getInstance().contains("app.ad.switch"));

        ShadowDialog.getLatestDialog().findViewById(R.id.privacy_disagree).performClick();
        TestServer.idleFor(1000);

        assertTrue(start.isFinishing());
        // Declining leaves consent false, so the next launch asks again.
        assertFalse(SPUtils.getInstance().getBoolean("privacy_agree", false));
        assertFalse(SPUtils.getInstance().contains("app.ad.switch"));
        assertFalse(SPUtils.getInstance().contains("app_channel_no"));
        assertNull(Shadows.shadowOf(start).getNextStartedActivity());
    }

    // Rule: consent is stored, so a later launch asks no more and goes on to the main screen.
    @Test
    public void consentIsAskedOnlyOnce() {
        // Stored consent means the dialog is skipped.
        SPUtils.getInstance().put("privacy_agree", true);
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();

        // Null means no dialog was shown at all in this test.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(MainActivity.class.getName(), waitForNext(start).getComponent().getClassName());
    }

    // Agreeing caches every config key (with the frequently / filing extras) in SP.
    @Test
    public void agreeCachesRemoteConfig() {
        Robolectric.buildActivity(StartActivity.class).setup();
        agree();
        SPUtils sp = SPUtils.getInstance();
        // Keys from several parts of the answer are awaited, so every cached value has been
        // written before the checks read them.
        TestServer.waitFor(() -> sp.contains("bei_an_name") && sp.contains("frequently") && sp.contains("app.contact.qq.url")
                && sp.contains("app.positive.reviews") && sp.contains("app.chat.cpt") && sp.contains("app.wx.group.switch"));

        assertTrue(sp.getBoolean("privacy_agree", false));
        assertEquals("service@example.com", sp.getString("app.contact.url"));
        assertEquals("10000", sp.getString("app.contact.qq.url"));
        assertEquals("0", sp.getString("app.chat.cpt"));
        assertEquals("standinQqGroupKey", sp.getString("app.qq.group.switch"));
        assertEquals("1", sp.getString("app.ai.illustration"));
        assertEquals("1", sp.getString("app.writing.generalization"));
        assertEquals("http://api.example:8889/release/v1/page/contact", sp.getString("app.wx.group.switch"));
        assertEquals("0", sp.getString("app.frequently.switch"));
        // The "frequently" extra holds the full page URL, the same address the FAQ page loads.
        assertEquals("http://api.example:8889/release/v1/page/frequently", sp.getString("frequently"));
        assertEquals("1", sp.getString("app.filing.switch"));
        assertEquals("备案号示例", sp.getString("bei_an_number"));
        assertEquals("示例公司", sp.getString("bei_an_name"));
    }

    // Rule: on a new day the review flag follows the cached app.writing.generalization.
    @Test
    public void newDaySetsReviewFlagFromCachedGeneralization() {
        // The stored day stamp is in the past, so launch counts as a new day. With generalization
        // "0", "positive" ends up true.
        SPUtils.getInstance().put("recording", "19990101");
        SPUtils.getInstance().put("app.writing.generalization", "0");
        Robolectric.buildActivity(StartActivity.class).setup();
        agree();

        assertTrue(SPUtils.getInstance().getBoolean("positive", false));
    }

    // The ad switch reply is cached (ad off, pay on) and the splash hands over to MainActivity.
    @Test
    public void agreeOpensMainActivityWithSwitchesCached() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        agree();

        Intent next = waitForNext(start);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(start.isFinishing());
        assertEquals("-1", SPUtils.getInstance().getString("app.ad.switch"));
        assertEquals("csjad", SPUtils.getInstance().getString("app.ad.type"));
        assertEquals("0", SPUtils.getInstance().getString("app.pay.switch"));
    }

    // Rule (canJump): while the splash is paused it does not open MainActivity; resuming does.
    @Test
    public void pausedSplashWaitsForResume() {
        ActivityController<StartActivity> controller = Robolectric.buildActivity(StartActivity.class).setup();
        StartActivity start = controller.get();
        agree();
        // Paused right after agreeing, so the jump becomes due while paused.
        controller.pause();
        // Waits until the pay switch is cached and then 1500 ms more. A jump would have happened
        // by then if the pause did not hold it back.
        TestServer.waitFor(() -> SPUtils.getInstance().contains("app.pay.switch"));
        TestServer.idleFor(1500);
        assertNull(Shadows.shadowOf(start).getNextStartedActivity());
        assertFalse(start.isFinishing());

        controller.resume();
        // Resume alone starts MainActivity, with no extra idle.
        Intent next = Shadows.shadowOf(start).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(start.isFinishing());
    }
}
