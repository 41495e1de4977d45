/*
 * Drives the membership center, welfare, agreement and home-banner screens under Robolectric
 * against TestServer, which is started before each test and settled after it. Screens are built
 * with Robolectric.buildActivity(...).setup() or added to a bare FragmentActivity. Taps go through
 * click, which idles the main looper so work posted by the tap has run before the asserts. Server
 * data is awaited with TestServer.waitFor on a visible result, such as the selected product's
 * title, before anything depends on it.
 */
package com.sr.artifact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.sr.artifact.ui.activity.AgreementActivity;
import com.sr.artifact.ui.activity.MembershipCenterActivity;
import com.sr.artifact.ui.activity.RenewalActivity;
import com.sr.artifact.ui.activity.ServiceProtocolActivity;
import com.sr.artifact.ui.activity.WelfareActivity;
import com.sr.artifact.ui.fragment.HomePageFragment;
import com.zsxf.framework.ui.LoginBaseActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Membership purchase, welfare page and banner adapter, agreement pages. */
@RunWith(RobolectricTestRunner.class)
public class MembershipTest {

    @Before
    public void setUp() {
        TestServer.start();
    }

    /** Lets this test's requests answer now, so no late answer writes into the next test's state. */
    @After
    public void settle() {
        TestServer.settle();
    }

    /**
     * Returns only once the selected product's title reads the monthly plan, which shows the
     * product list from the server has been applied; the pay and agreement tests depend on that.
     */
    private static MembershipCenterActivity openMembership() {
        MembershipCenterActivity center = Robolectric.buildActivity(MembershipCenterActivity.class).setup().get();
        TextView product = center.findViewById(R.id.textIdentification);
        TestServer.waitFor(() -> "月度会员".equals(product.getText().toString()));
        return center;
    }

    /**
     * performClick runs only the listener; idling the main looper then runs whatever it posted,
     * such as a toast or a started activity, so the caller can assert at once.
     */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void productsFromServerAreListed() {
        TestServer.login("13800000069");
        MembershipCenterActivity center = openMembership();
        RecyclerView list = center.findViewById(R.id.rechage_rec_view);
        // Two products arrive and the first is selected, so its price shows before any tap.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("18.0", ((TextView) center.findViewById(R.id.textPrice)).getText().toString());
        // Without a measure and layout pass the RecyclerView has no children, and
        // findViewHolderForAdapterPosition would return null for position 1.
        list.measure(0, 0);
        list.layout(0, 0, 2000, 400);
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rechage_item_container).performClick();
        assertEquals("年度会员", ((TextView) center.findViewById(R.id.textIdentification)).getText().toString());
        assertEquals("98.0", ((TextView) center.findViewById(R.id.textPrice)).getText().toString());
        TextView name = center.findViewById(R.id.vipName);
        // The header name can arrive after the products, so it is polled with waitFor instead of
        // asserted directly.
        TestServer.waitFor(() -> "13800000069".equals(name.getText().toString()));
    }

    @Test
    public void payWithoutAgreementTickAsksForIt() {
        TestServer.login("13800000070");
        MembershipCenterActivity center = openMembership();
        click(center, R.id.linActivateNow);
        assertEquals("请勾选相关协议", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void payingEndsUnpaidWithServerMessage() {
        TestServer.login("13800000071");
        MembershipCenterActivity center = openMembership();
        // This tap is what makes the difference from the previous test: with it, the pay tap gets
        // past the prompt to tick the agreement.
        click(center, R.id.linRenewBox);
        click(center, R.id.linActivateNow);
        // The server's refusal comes back asynchronously, so the toast is polled; afterwards no
        // activity may have been started.
        TestServer.waitFor(() -> "支付通道暂未开通".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(Shadows.shadowOf(center).getNextStartedActivity());
    }

    @Test
    public void payingWhenLoggedOutOpensSignIn() {
        // With no login, the header shows the sign-in prompt, and a pay tap opens the login screen
        // for a result instead of paying.
        MembershipCenterActivity center = openMembership();
        assertEquals("登录/注册", ((TextView) center.findViewById(R.id.vipName)).getText().toString());
        click(center, R.id.linRenewBox);
        click(center, R.id.linActivateNow);
        ShadowActivity.IntentForResult login = Shadows.shadowOf(center).getNextStartedActivityForResult();
        assertEquals(LoginBaseActivity.class.getName(), login.intent.getComponent().getClassName());
        assertEquals(2457, login.requestCode);
    }

    @Test
    public void agreementLinksLoadTheirConfiguredPages() {
        MembershipCenterActivity center = openMembership();
        assertAgreementPage(center, R.id.textPrivacy, AgreementActivity.class, "隐私政策", "privacy");
        assertAgreementPage(center, R.id.textProtocol, AgreementActivity.class, "用户协议", "protocol");
        assertAgreementPage(center, R.id.textRenewal, RenewalActivity.class, "会员自动续费协议", "renewal");
        assertAgreementPage(center, R.id.textVipProtocol, ServiceProtocolActivity.class, "会员服务协议", "vip");
    }

    /**
     * Checks one agreement link end to end: the tap must start the given screen, and that screen,
     * built from the same intent, must load the base page URL plus path into agreementWeb and show
     * the title.
     */
    private static void assertAgreementPage(Activity center, int link, Class<? extends Activity> page, String title, String path) {
        // Two taps on the same target within 500 ms are dropped (CheckDoubleClickUtils).
        TestServer.idleFor(600);
        click(center, link);
        Intent intent = Shadows.shadowOf(center).getNextStartedActivity();
        assertEquals(page.getName(), intent.getComponent().getClassName());
        Activity opened = Robolectric.buildActivity(page, intent).setup().get();
        WebView web = opened.findViewById(R.id.agreementWeb);
        // getLastLoadedUrl stays null until the screen loads a page, so it is polled before the
        // comparison.
        TestServer.waitFor(() -> Shadows.shadowOf(web).getLastLoadedUrl() != null);
        assertEquals("http://api.example:8889/release/v1/page/" + path, Shadows.shadowOf(web).getLastLoadedUrl());
        assertEquals(title, ((TextView) opened.findViewById(R.id.txtTitle)).getText().toString());
    }

    @Test
    public void welfareChecksPhoneAndFindsNoProduct() {
        WelfareActivity welfare = Robolectric.buildActivity(WelfareActivity.class).setup().get();
        // The first tap has an empty phone field and must stop at the fill-in prompt; the second,
        // with a number, gets as far as the product lookup, which finds none and keeps the pay
        // choices hidden.
        click(welfare, R.id.confirm_btn);
        assertEquals("请填写手机号码", ShadowToast.getTextOfLatestToast());
        ((EditText) welfare.findViewById(R.id.mobile_text)).setText("13800000076");
        click(welfare, R.id.confirm_btn);
        assertEquals("获取不到支付产品", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, welfare.findViewById(R.id.select_pay_item).getVisibility());
    }

    @Test
    public void courseBannerShowsServerItemsThroughTitleAdapter() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HomePageFragment home = HomePageFragment.newInstance("");
        // commitNow runs the fragment through creation synchronously, so requireView works on the
        // next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        View banner = home.requireView().findViewById(R.id.banner);
        // Each check calls idleFor(100) before searching, so banner items built later get a chance
        // to appear.
        TestServer.waitFor(() -> {
            TestServer.idleFor(100);
            return findText(banner, "写作入门课") != null;
        });
        View title = findText(banner, "写作入门课");
        // Walks up from the title until an ancestor also holds banner_classification, so the
        // classification that is read belongs to the same banner item as the title.
        View item = (View) title.getParent();
        while (item.findViewById(R.id.banner_classification) == null) {
            item = (View) item.getParent();
        }
        assertEquals("从零学写作", ((TextView) item.findViewById(R.id.banner_classification)).getText().toString());
    }

    /**
     * Searches depth-first, a parent before its children, and returns the first TextView whose
     * text equals the given text exactly, or null when nothing under view matches.
     */
    private static View findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
