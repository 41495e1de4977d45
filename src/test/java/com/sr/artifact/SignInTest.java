/*
 * Covers signing in from the profile header through LoginBaseActivity, and the QQ and WeChat
 * choices of the login dialog. The first test walks the whole result round trip. The profile
 * starts the sign-in screen for a result, the test fills its form by child position and takes its
 * result intent, then delivers that intent back to the host so the fragment stores the token and
 * shows the name. The other two tests set the static InitPayConfig flags to make those choices
 * appear, and tearDown sets both flags back to false.
 */
package com.sr.artifact;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.sr.artifact.ui.activity.writing.ArticleFissionActivity;
import com.sr.artifact.ui.fragment.MyFragment;
import com.sr.artifact.util.LoginUtil;
import com.sr.artifact.util.ResponseUtils;
import com.zsxf.framework.bean.resp.RespUserInfoBean;
import com.zsxf.framework.pay.InitPayConfig;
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
import org.robolectric.shadows.ShadowToast;

import me.leefeng.promptlibrary.PromptDialog;

/** Signing in through the sign-in screen, and the QQ/WeChat choices. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    @Before
    public void setUp() {
        TestServer.start();
    }

    /** Clears the sign-in flags and lets this test's requests answer now, so no late answer writes into the next test's state. */
    @After
    public void tearDown() {
        InitPayConfig.QQ_INIT_FLAG = false;
        InitPayConfig.WX_INIT_FLAG = false;
        TestServer.settle();
    }

    @Test
    public void signInFromProfileReturnsTokenAndShowsName() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MyFragment profile = MyFragment.newInstance("");
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, profile).commitNow();
        TextView name = profile.requireView().findViewById(R.id.tvName);
        // Tapping the name while signed out starts the sign-in screen for a result.
        name.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult started = Shadows.shadowOf(host).getNextStartedActivityForResult();
        assertEquals(LoginBaseActivity.class.getName(), started.intent.getComponent().getClassName());

        Activity login = Robolectric.buildActivity(LoginBaseActivity.class, started.intent).setup().get();
        // The form has no ids to find. It is the first child of content, with the number field at
        // index 0 and the button at index 1, so this depends on that child order.
        ViewGroup form = (ViewGroup) ((ViewGroup) login.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) form.getChildAt(0)).setText("13800000079");
        ((Button) form.getChildAt(1)).performClick();
        // The sign-in screen finishes only after the server answers.
        TestServer.waitFor(login::isFinishing);
        Intent result = Shadows.shadowOf(login).getResultIntent();
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(login).getResultCode());
        // The name of the token extra is itself passed in "resultKey", so the token is read under
        // that name.
        String token = result.getStringExtra(started.intent.getStringExtra("resultKey"));

        // Hands the result to the host, which passes it on to the fragment. Without this the
        // header never updates.
        Shadows.shadowOf(host).receiveResult(started.intent, Activity.RESULT_OK, result);
        TestServer.waitFor(() -> "13800000079".equals(name.getText().toString()));
        assertEquals(token, ResponseUtils.getUserToken());
        // The uses count is shown once signed in.
        assertEquals(View.VISIBLE, profile.requireView().findViewById(R.id.tvNumberOfUses).getVisibility());
    }

    @Test
    public void loginHelperWithoutWeChatShowsInstallText() {
        // With both flags true the dialog lists QQ and WeChat, and WeChat is item 2.
        InitPayConfig.QQ_INIT_FLAG = true;
        InitPayConfig.WX_INIT_FLAG = true;
        Activity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The listener does nothing, since only the install toast is checked.
        LoginUtil.toLogin(activity, null, new PromptDialog(activity), new LoginUtil.DataInfoListener() {
            @Override
            public void success(RespUserInfoBean.UserInfo userInfo) {
            }

            @Override
            public void error(String msg) {
            }
        });
        ShadowAlertDialog dialog = Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("微信登录", dialog.getItems()[2].toString());
        dialog.clickOnItem(2);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // No WeChat app exists in the Robolectric environment, so the choice ends in the install
        // prompt.
        assertEquals("请先安装微信!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void writingScreenSignInWithoutQqShowsInstallText() {
        // Only the QQ flag is set, and QQ is item 1.
        InitPayConfig.QQ_INIT_FLAG = true;
        ArticleFissionActivity writing = Robolectric.buildActivity(ArticleFissionActivity.class).setup().get();
        // authLogin is called directly rather than through a button.
        writing.authLogin();
        ShadowAlertDialog dialog = Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("QQ登录", dialog.getItems()[1].toString());
        dialog.clickOnItem(1);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请先安装QQ!", ShadowToast.getTextOfLatestToast());
    }
}
