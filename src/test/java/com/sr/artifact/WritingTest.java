package com.sr.artifact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.SPUtils;
import com.sr.artifact.ui.activity.MembershipCenterActivity;
import com.sr.artifact.ui.activity.WritingActivity;
import com.sr.artifact.ui.activity.writing.ArticleDetailsActivity;
import com.sr.artifact.util.ResponseUtils;
import com.zsxf.framework.ui.LoginBaseActivity;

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
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

/** WritingActivity, template writing. */
@RunWith(RobolectricTestRunner.class)
public class WritingTest {

    @Before
    public void setUp() {
        TestServer.start();
    }

    @After
    public void settle() {
        TestServer.settle();
    }

    private WritingActivity open() {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), WritingActivity.class);
        intent.putExtra("writingText", "AI智能写作");
        intent.putExtra("writingType", 0);
        intent.putExtra("tags", "AI_Writing");
        intent.putExtra("typeData", false);
        return Robolectric.buildActivity(WritingActivity.class, intent).setup().get();
    }

    private void generate(Activity activity, String text) {
        ((EditText) activity.findViewById(R.id.writingEdit)).setText(text);
        TestServer.tap(activity.findViewById(R.id.linWriting));
    }

    /** Title and hint come from the server's template; a signed-in user sees the remaining uses. */
    @Test
    public void setUpShowsTemplateAndUses() {
        SPUtils.getInstance().put("app.pay.switch", "0");
        TestServer.grant(TestServer.login("13900000301"), false, 3);
        WritingActivity activity = open();
        TextView title = activity.findViewById(R.id.temTitle);
        TextView uses = activity.findViewById(R.id.txtDescription);
        TestServer.waitFor(() -> "AI智能写作".contentEquals(title.getText()) && uses.getText().toString().startsWith("剩余次数"));
        assertEquals("例如：春天的校园", ((EditText) activity.findViewById(R.id.writingEdit)).getHint().toString());
        assertEquals("剩余次数: 3 次", uses.getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.linAttributeAi).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.linAttributeDaily).getVisibility());
    }

    /** The free length tab is chosen in place; a VIP tab sends a non-VIP user to the member screen. */
    @Test
    public void vipTabSendsNonVipToMembership() {
        WritingActivity activity = open();
        ShadowActivity shadow = Shadows.shadowOf(activity);
        TestServer.tap(activity.findViewById(R.id.tabView01));
        assertNull(shadow.getNextStartedActivity());
        TestServer.tap(activity.findViewById(R.id.tabView03));
        assertEquals(MembershipCenterActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
    }

    /** Login gate: generating while signed out starts the sign-in screen; its token signs the user in. */
    @Test
    public void generateSignedOutStartsSignIn() {
        String token = TestServer.login("13900000302");
        ResponseUtils.loginOut();
        WritingActivity activity = open();
        generate(activity, "春天");
        ShadowActivity.IntentForResult started = Shadows.shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(LoginBaseActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(2457, started.requestCode);
        Shadows.shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, new Intent().putExtra("resultKey", token));
        assertTrue(ResponseUtils.isLogin());
    }

    /** Input checks: empty text and a sensitive word are refused with their messages. */
    @Test
    public void generateRefusesEmptyAndSensitiveText() {
        TestServer.login("13900000303");
        WritingActivity activity = open();
        generate(activity, "");
        TestServer.waitFor(() -> "请输入大致内容".equals(toastText()));
        generate(activity, "网络赌博的危害");
        TestServer.waitFor(() -> "内容包含敏感词：赌博".equals(toastText()));
    }

    /** Quota gate: pay switch on and no uses left opens the function dialog, which leads to the member screen. */
    @Test
    public void generateWithoutUsesShowsFunctionDialog() {
        SPUtils.getInstance().put("app.pay.switch", "0");
        TestServer.login("13900000304");
        WritingActivity activity = open();
        generate(activity, "春天");
        TestServer.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.linDialogFunctions) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        TestServer.tap(dialog.findViewById(R.id.linDialogFunctions));
        assertEquals(MembershipCenterActivity.class.getName(), Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertFalse(dialog.isShowing());
    }

    /** Generation: with granted uses the generating dialog polls until the article screen opens with the composed article; one use is spent. */
    @Test
    public void generateWithUsesOpensArticle() {
        SPUtils.getInstance().put("app.pay.switch", "0");
        TestServer.grant(TestServer.login("13900000305"), false, 2);
        WritingActivity activity = open();
        ShadowActivity shadow = Shadows.shadowOf(activity);
        TestServer.waitFor(() -> ((TextView) activity.findViewById(R.id.temTitle)).getText().length() > 0);
        generate(activity, "春天的校园");
        TestServer.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.express) != null);
        Dialog generating = ShadowDialog.getLatestDialog();
        assertTrue(generating.isShowing());
        TestServer.idleFor(6000);
        TestServer.waitFor(() -> shadow.peekNextStartedActivity() != null);
        Intent intent = shadow.getNextStartedActivity();
        assertEquals(ArticleDetailsActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getStringExtra("contentHtml").contains("春天的校园"));
        assertEquals("春天的校园", intent.getStringExtra("txtKeyword"));
        assertFalse(generating.isShowing());
        TextView uses = open().findViewById(R.id.txtDescription);
        TestServer.waitFor(() -> "剩余次数: 1 次".contentEquals(uses.getText()));
    }

    /** With the review switch on, the review icon opens the review prompt and then the evaluate dialog. */
    @Test
    public void reviewIconOpensEvaluateDialog() {
        SPUtils.getInstance().put("app.writing.generalization", "0");
        WritingActivity activity = open();
        View icon = activity.findViewById(R.id.imgPositiveReviews);
        assertEquals(View.VISIBLE, icon.getVisibility());
        TestServer.tap(icon);
        TestServer.tap(ShadowDialog.getLatestDialog().findViewById(R.id.linDialogTgs));
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    /** Text of the latest toast: plain toasts keep it in the shadow, blankj ToastUtils in its view's message. */
    static String toastText() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast != null && toast.getView() != null) {
            TextView message = toast.getView().findViewById(android.R.id.message);
            if (message != null) {
                return message.getText().toString();
            }
        }
        return ShadowToast.getTextOfLatestToast();
    }

    /** Opens a writing screen for a signed-in member with uses, once its template has loaded. */
    private WritingActivity openAsMember(String phone, int writingType, String tags) {
        SPUtils.getInstance().put("app.pay.switch", "0");
        TestServer.grant(TestServer.login(phone), true, 5);
        ResponseUtils.updateLogin();
        TestServer.waitFor(ResponseUtils::isVipUser);
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), WritingActivity.class)
                .putExtra("writingText", "AI智能写作").putExtra("writingType", writingType).putExtra("tags", tags);
        WritingActivity activity = Robolectric.buildActivity(WritingActivity.class, intent).setup().get();
        TestServer.waitFor(() -> ((TextView) activity.findViewById(R.id.temTitle)).getText().length() > 0);
        return activity;
    }

    /** Generates an article and returns its content as the article screen receives it. */
    private String written(WritingActivity activity) {
        generate(activity, "春天的校园");
        return TestServer.nextStarted(activity).getStringExtra("contentHtml");
    }

    /** The length tab chosen before the first generation sets the length; no tab keeps the default every time. */
    @Test
    public void lengthTabCountsFromFirstGeneration() {
        WritingActivity activity = openAsMember("13900000306", 0, "AI_Writing");
        TestServer.tap(activity.findViewById(R.id.tabView02));
        assertTrue(written(activity).contains("写一篇1000字"));

        WritingActivity plain = openAsMember("13900000307", 0, "AI_Writing");
        assertTrue(written(plain).contains("写一篇500字"));
        assertTrue(written(plain).contains("写一篇500字"));
    }

    /** A report's chosen period is used on the first generation and on the next. */
    @Test
    public void reportPeriodTabKeptAcrossGenerations() {
        WritingActivity activity = openAsMember("13900000308", 1, "daily");
        TestServer.tap(activity.findViewById(R.id.tabView05));
        assertTrue(written(activity).contains("工作周报"));
        assertTrue(written(activity).contains("工作周报"));
    }

    /** A network error while polling closes the generating dialog and says so. */
    @Test
    public void pollingNetworkErrorClosesGeneratingDialog() throws IOException {
        WritingActivity activity = openAsMember("13900000309", 0, "AI_Writing");
        generate(activity, "春天的校园");
        TestServer.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.express) != null);
        Dialog generating = ShadowDialog.getLatestDialog();
        // the next poll goes to a port where nothing answers
        TestServer.serverGoesAway();
        try {
            TestServer.waitFor(() -> {
                TestServer.idleFor(500);
                return !generating.isShowing();
            });
        } finally {
            TestServer.start();
        }
        assertEquals("暂无文章资源！", ShadowToast.getTextOfLatestToast());
    }

    /** A result answer without data yet is polled again until the article comes. */
    @Test
    public void resultWithoutDataIsPolledAgain() throws IOException {
        WritingActivity activity = openAsMember("13900000310", 0, "AI_Writing");
        generate(activity, "春天的校园");
        TestServer.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.express) != null);
        Dialog generating = ShadowDialog.getLatestDialog();
        TestServer.answerNext("{\"code\":\"0\",\"msg\":\"ok\"}");
        assertEquals(ArticleDetailsActivity.class.getName(), TestServer.nextStarted(activity).getComponent().getClassName());
        assertFalse(generating.isShowing());
    }

}
