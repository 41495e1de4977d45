/*
 * Exercises the profile tab by adding MyFragment to a plain FragmentActivity and tapping its
 * entries. showProfile must run before text or click, because both read the fragment field it
 * sets. click also idles the main looper and returns the next activity the host started, or null
 * when the tap started none. Settings the fragment reads are written to SPUtils before
 * showProfile, and logged-in state comes from TestServer.login and grant, with asynchronous
 * results awaited through TestServer.waitFor.
 */
package com.sr.artifact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.SPUtils;
import com.sr.artifact.ui.activity.BrowseRecordsActivity;
import com.sr.artifact.ui.activity.CollectionActivity;
import com.sr.artifact.ui.activity.FeedbackActivity;
import com.sr.artifact.ui.activity.FrequentlyActivity;
import com.sr.artifact.ui.activity.LearningRecordsActivity;
import com.sr.artifact.ui.activity.MembershipCenterActivity;
import com.sr.artifact.ui.activity.MyCollectionActivity;
import com.sr.artifact.ui.activity.SetUpActivity;
import com.sr.artifact.ui.fragment.MyFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

/** The profile tab (MyFragment) hosted in a plain FragmentActivity. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    /**
     * Both fields are set by showProfile; the helpers below fail until it has run.
     */
    private FragmentActivity host;
    private MyFragment fragment;

    @Before
    public void setUp() {
        TestServer.start();
    }

    /** Lets this test's requests answer now, so no late answer writes into the next test's state. */
    @After
    public void settle() {
        TestServer.settle();
    }

    private void showProfile() {
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        fragment = MyFragment.newInstance("");
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
    }

    private TextView text(int id) {
        return fragment.requireView().findViewById(id);
    }

    /**
     * getNextStartedActivity consumes what it returns, so consecutive clicks in one test each see
     * only the activity their own tap started.
     */
    private Intent click(int id) {
        fragment.requireView().findViewById(id).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return Shadows.shadowOf(host).getNextStartedActivity();
    }

    @Test
    public void loggedOutHeaderAsksToSignIn() {
        // Stored before showProfile so they are in place when the fragment fills its header; the
        // QQ value is shown with a prefix and the mail value as is.
        SPUtils.getInstance().put("app.contact.qq.url", "10000");
        SPUtils.getInstance().put("app.contact.url", "service@example.com");
        showProfile();
        assertEquals("登录/注册", text(R.id.tvName).getText().toString());
        assertEquals("登录后查看更多", text(R.id.tvZhuce).getText().toString());
        assertEquals(View.GONE, text(R.id.tvNumberOfUses).getVisibility());
        assertEquals("QQ: 10000", text(R.id.qqCustomerService).getText().toString());
        assertEquals("service@example.com", text(R.id.tvMailbox).getText().toString());
    }

    @Test
    public void loggedInHeaderShowsNameAndRemainingUses() {
        // A value of 0 turns the pay switch on, as the membership-entry test below relies on.
        SPUtils.getInstance().put("app.pay.switch", "0");
        // login returns the session token, which grant uses to give this account non-VIP status
        // and three uses.
        TestServer.grant(TestServer.login("13800000021"), false, 3);
        showProfile();
        TestServer.waitFor(() -> "剩余次数:3 次".equals(text(R.id.tvNumberOfUses).getText().toString()));
        assertEquals("开通会员享更多", text(R.id.tvZhuce).getText().toString());
        assertEquals(View.VISIBLE, fragment.requireView().findViewById(R.id.imageVip).getVisibility());
    }

    @Test
    public void nameTapWhenLoggedInStartsNothing() {
        TestServer.login("13800000022");
        showProfile();
        // Waiting for the number to show as the name confirms the logged-in header is in place, so
        // a null result means the tap itself started nothing.
        TestServer.waitFor(() -> "13800000022".equals(text(R.id.tvName).getText().toString()));
        assertNull(click(R.id.tvName));
    }

    @Test
    public void vipEntryOpensMembershipCenterWhenPaySwitchOn() {
        SPUtils.getInstance().put("app.pay.switch", "0");
        showProfile();
        assertEquals(View.VISIBLE, fragment.requireView().findViewById(R.id.linGoVip).getVisibility());
        assertEquals(MembershipCenterActivity.class.getName(), click(R.id.linGoVip).getComponent().getClassName());
    }

    @Test
    public void exclusiveServiceForNonVipOpensMembershipCenter() {
        TestServer.login("13800000024");
        showProfile();
        TestServer.waitFor(() -> "13800000024".equals(text(R.id.tvName).getText().toString()));
        assertEquals(MembershipCenterActivity.class.getName(), click(R.id.linExclusive).getComponent().getClassName());
    }

    @Test
    public void exclusiveServiceForVipOpensServiceLink() {
        String token = TestServer.login("13800000025");
        // Same setup as the non-VIP case but granted VIP; user_type turning to 1 in SPUtils is the
        // sign that the VIP status has been stored.
        TestServer.grant(token, true, 0);
        showProfile();
        TestServer.waitFor(() -> "1".equals(SPUtils.getInstance().getString("user_type")));
        Intent open = click(R.id.linExclusive);
        // For a VIP the tap opens a fixed customer-service link with ACTION_VIEW instead of the
        // membership center.
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("https://work.weixin.qq.com/kfid/kfc1564e53364fbd076", open.getDataString());
    }

    @Test
    public void qqGroupWithoutQqShowsTip() {
        // With activity checking on, Robolectric throws when no installed activity can handle an
        // intent instead of recording it. The QQ intent therefore fails, nothing is started, and
        // the fragment shows its tip toast.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        showProfile();
        assertNull(click(R.id.linAddQQ));
        assertEquals("未安装手Q或安装的版本不支持", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void settingsEntryOpensSettings() {
        showProfile();
        assertEquals(SetUpActivity.class.getName(), click(R.id.linBasicSettings).getComponent().getClassName());
    }

    @Test
    public void recordEntriesOpenTheirScreens() {
        showProfile();
        // Go by the asserted classes, not the ids: linMyCollection opens the browse records,
        // linOfflineCache the collection list with type collect, and linCollection
        // MyCollectionActivity.
        assertEquals(BrowseRecordsActivity.class.getName(), click(R.id.linMyCollection).getComponent().getClassName());
        Intent collect = click(R.id.linOfflineCache);
        assertEquals(CollectionActivity.class.getName(), collect.getComponent().getClassName());
        assertEquals("collect", collect.getStringExtra("type"));
        assertEquals("我的收藏", collect.getStringExtra("title"));
        assertEquals(MyCollectionActivity.class.getName(), click(R.id.linCollection).getComponent().getClassName());
        assertEquals(LearningRecordsActivity.class.getName(), click(R.id.linLearningRecords).getComponent().getClassName());
    }

    @Test
    public void faqEntryShownBySwitchOpensFaqPage() {
        // A value of 0 shows the FAQ entry; the page it starts gets its title and this same switch
        // key as extras.
        SPUtils.getInstance().put("app.frequently.switch", "0");
        showProfile();
        assertEquals(View.VISIBLE, fragment.requireView().findViewById(R.id.linProblem).getVisibility());
        Intent faq = click(R.id.linProblem);
        assertEquals(FrequentlyActivity.class.getName(), faq.getComponent().getClassName());
        assertEquals("常见问题", faq.getStringExtra("txtTitle"));
        assertEquals("app.frequently.switch", faq.getStringExtra("frequently"));
    }

    @Test
    public void feedbackEntryOpensFeedback() {
        showProfile();
        assertEquals(FeedbackActivity.class.getName(), click(R.id.linProblemFeedback).getComponent().getClassName());
    }

    @Test
    public void profileClosedBeforeItsAnswerArrives() {
        // The fragment is removed before settle, so the profile answer arrives after detachment.
        // The test passes only if handling it does not throw, and a null getContext confirms the
        // fragment is detached.
        TestServer.login("13800000026");
        showProfile();
        host.getSupportFragmentManager().beginTransaction().remove(fragment).commitNow();
        TestServer.settle();
        assertNull(fragment.getContext());
    }
}
