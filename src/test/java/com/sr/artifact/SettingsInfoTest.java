/*
 * Tests the FAQ, illegal-words and love pages and the settings screen, each built directly under
 * Robolectric with TestServer started per test. click() performs a click and then drains the main
 * looper, so work posted by the click has run before anything is asserted. The sign-out test hosts
 * MyFragment in a bare FragmentActivity. It builds SetUpActivity from the intent the fragment
 * starts, and pauses and resumes the host around it so the fragment's header is checked after the
 * return. The cancellation tests cover the signed-out toast and a full removal followed by signing
 * the same number in again.
 */
package com.sr.artifact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SPUtils;

import com.sr.artifact.ui.activity.AgreementActivity;
import com.sr.artifact.ui.activity.FrequentlyActivity;
import com.sr.artifact.ui.activity.IllegalWordsActivity;
import com.sr.artifact.ui.activity.LoveActivity;
import com.sr.artifact.ui.activity.SetUpActivity;
import com.sr.artifact.ui.activity.WritingActivity;
import com.sr.artifact.ui.fragment.MyFragment;
import com.sr.artifact.util.ResponseUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** FAQ, illegal-words and love pages, and settings. */
@RunWith(RobolectricTestRunner.class)
public class SettingsInfoTest {

    @Before
    public void setUp() {
        TestServer.start();
    }

    /** Lets this test's requests answer now, so no late answer writes into the next test's state. */
    @After
    public void settle() {
        TestServer.settle();
    }

    private static void click(Activity activity, int id) {
        // performClick alone leaves posted handlers pending. Without the idle, toasts and the
        // finishing flag may not be set yet.
        activity.findViewById(id).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void faqPageLoadsConfiguredAddress() {
        // No URL is passed. The page gets its address only after a server round trip, hence the
        // wait on getLastLoadedUrl.
        Intent intent = new Intent().putExtra("txtTitle", "常见问题").putExtra("frequently", "app.frequently.switch");
        FrequentlyActivity faq = Robolectric.buildActivity(FrequentlyActivity.class, intent).setup().get();
        WebView web = faq.findViewById(R.id.web_common_view);
        TestServer.waitFor(() -> Shadows.shadowOf(web).getLastLoadedUrl() != null);
        assertEquals("http://api.example:8889/release/v1/page/frequently", Shadows.shadowOf(web).getLastLoadedUrl());
        assertEquals("常见问题", ((TextView) faq.findViewById(R.id.txtTitle)).getText().toString());
        // The txtFrequently view is expected hidden for this configuration.
        assertEquals(View.GONE, faq.findViewById(R.id.txtFrequently).getVisibility());
    }

    @Test
    public void illegalWordsPageClosesOnBack() {
        IllegalWordsActivity page = Robolectric.buildActivity(IllegalWordsActivity.class).setup().get();
        click(page, R.id.imageBack);
        // isFinishing shows the back image closed the page.
        assertTrue(page.isFinishing());
    }

    @Test
    public void loveTabsMarkTitleButPagerStaysEmpty() {
        LoveActivity love = Robolectric.buildActivity(LoveActivity.class).setup().get();
        click(love, R.id.video_title);
        // 0xFFFF0000 is opaque red, the colour of the chosen title.
        assertEquals(0xFFFF0000, ((TextView) love.findViewById(R.id.video_title)).getCurrentTextColor());
        ViewPager pager = love.findViewById(R.id.view_pager);
        // No adapter is ever set, so the pager holds no pages and stays at item 0.
        assertNull(pager.getAdapter());
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void signOutFromSettingsResetsProfileHeader() {
        // Signed in before the fragment exists, so its header loads the number.
        TestServer.login("13800000083");
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        MyFragment profile = MyFragment.newInstance("");
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, profile).commitNow();
        TextView name = profile.requireView().findViewById(R.id.tvName);
        // The header shows the phone number once the user info has arrived.
        TestServer.waitFor(() -> "13800000083".equals(name.getText().toString()));
        profile.requireView().findViewById(R.id.linBasicSettings).performClick();
        // Robolectric records the start but does not launch it, so SetUpActivity is built from
        // this intent below.
        Intent next = Shadows.shadowOf(controller.get()).getNextStartedActivity();

        // Pausing the host here and resuming it after sign-out mirrors going to settings and
        // coming back. The header is checked only after the resume.
        controller.pause();
        SetUpActivity settings = Robolectric.buildActivity(SetUpActivity.class, next).setup().get();
        // Sign-out is shown only when signed in. Compare the GONE check in the signed-out test.
        assertEquals(View.VISIBLE, settings.findViewById(R.id.signOut).getVisibility());
        click(settings, R.id.signOut);
        assertEquals("已退出登录", ShadowToast.getTextOfLatestToast());
        assertTrue(settings.isFinishing());
        controller.resume();
        // After the resume the header shows the signed-out texts instead of the number.
        assertEquals("登录/注册", name.getText().toString());
        assertEquals("登录后查看更多", ((TextView) profile.requireView().findViewById(R.id.tvZhuce)).getText().toString());
    }

    @Test
    public void accountCancellationNeedsSignIn() {
        SetUpActivity settings = Robolectric.buildActivity(SetUpActivity.class).setup().get();
        // Not signed in, so sign-out is hidden and cancellation only gives a toast.
        assertEquals(View.GONE, settings.findViewById(R.id.signOut).getVisibility());
        click(settings, R.id.cancellation);
        assertEquals("您还未登录", ShadowToast.getTextOfLatestToast());
    }

    /** Cancelling the account removes it at the server; the same number then signs in unpaid with no uses. */
    @Test
    public void accountCancellationRemovesAccount() {
        // Membership and 5 uses beforehand, so non-member status and 0 uses afterwards show the
        // account was removed at the server and not just signed out locally.
        TestServer.grant(TestServer.login("13800000084"), true, 5);
        SetUpActivity settings = Robolectric.buildActivity(SetUpActivity.class).setup().get();
        click(settings, R.id.cancellation);
        // The positive button of the confirmation dialog sends the cancellation. The screen
        // finishes only after the answer, hence the wait.
        TestServer.tap(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        TestServer.waitFor(settings::isFinishing);
        // The local sign-in is cleared as well.
        assertFalse(ResponseUtils.isLogin());
        TestServer.login("13800000084");
        ResponseUtils.updateLogin();
        TestServer.waitFor(() -> "13800000084".equals(ResponseUtils.getUserName()));
        assertFalse(ResponseUtils.isVipUser());
        // With pay switch "0", WritingActivity shows the remaining-uses text that is checked next.
        SPUtils.getInstance().put("app.pay.switch", "0");
        Intent writing = new Intent(settings, WritingActivity.class).putExtra("tags", "AI_Writing");
        TextView uses = Robolectric.buildActivity(WritingActivity.class, writing).setup().get().findViewById(R.id.txtDescription);
        // Must read 0, not the 5 granted before cancelling.
        TestServer.waitFor(() -> "剩余次数: 0 次".contentEquals(uses.getText()));
    }

    @Test
    public void settingsEntriesOpenAgreementPages() {
        SetUpActivity settings = Robolectric.buildActivity(SetUpActivity.class).setup().get();
        // Each entry passes a title and a preference key, not a URL, to AgreementActivity.
        assertAgreement(settings, R.id.mPrivacy_Policy, "隐私政策", "app.privacy.url");
        assertAgreement(settings, R.id.mProblem_User_greement, "用户协议", "app.protocol.url");
        assertAgreement(settings, R.id.mAboutUs, "关于我们", "app.contact.url");
    }

    private static void assertAgreement(Activity settings, int entry, String title, String keyword) {
        // Two taps on the same target within 500 ms are dropped (CheckDoubleClickUtils).
        TestServer.idleFor(600);
        click(settings, entry);
        // Each read takes the intent off the queue, so every entry checks only the start its own
        // tap caused.
        Intent intent = Shadows.shadowOf(settings).getNextStartedActivity();
        assertEquals(AgreementActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(title, intent.getStringExtra("title"));
        assertEquals(keyword, intent.getStringExtra("keyword"));
    }

    // Choosing a title puts the other one back to its plain colour.
    @Test
    public void loveTitleMarksOnlyTheChosenTab() {
        LoveActivity love = Robolectric.buildActivity(LoveActivity.class).setup().get();
        // Audio is chosen first so the video tap must turn it back.
        click(love, R.id.audio_title);
        click(love, R.id.video_title);
        assertEquals(0xFFFF0000, ((TextView) love.findViewById(R.id.video_title)).getCurrentTextColor());
        // 0xFF333333 is the opaque dark grey of an unchosen title.
        assertEquals(0xFF333333, ((TextView) love.findViewById(R.id.audio_title)).getCurrentTextColor());
    }
}
