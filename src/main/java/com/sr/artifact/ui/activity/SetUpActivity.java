/*
 * Settings screen. onCreate fills in the version text, the current cache size, the filing-number
 * row and the login-dependent rows, and onClick dispatches each row tap. Cache measuring and cache
 * cleanup follow one recursive rule. Both cover the internal and external cache directories and
 * skip any entry named "share" at every depth. Account deletion asks for confirmation, calls the
 * server, and clears local login data only after a successful answer, while sign-out clears it at
 * once with no request. Agreement rows open AgreementActivity with a title and a configuration
 * key, and each launch passes the duplicate-launch check.
 */
package com.sr.artifact.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.format.Formatter;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.SPUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.kongzue.dialog.v2.SelectDialog;
import com.sr.artifact.R;
import com.sr.artifact.reqeust.RequestUserCancel;
import com.sr.artifact.util.CheckDoubleClickUtils;
import com.sr.artifact.util.ResponseUtils;
import com.sr.artifact.util.StatusBarUtil;
import com.zsxf.framework.bean.req.ReqVersion;
import com.zsxf.framework.util.UpdateChecker;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;

import okhttp3.Call;

/**
 * 设置：清除缓存、版本检查、关于我们、隐私政策、用户协议、注销账号、退出登录、备案号。
 */
public class SetUpActivity extends AppCompatActivity implements View.OnClickListener {

    // 由 SetUpActivity_ViewBinding 绑定
    View my_topbar;
    ImageView imageBack;
    LinearLayout mCache_cleanup;
    LinearLayout mVersion;
    TextView tvBanben;
    TextView tvCleanup;
    LinearLayout mAboutUs;
    LinearLayout cancellation;
    TextView signOut;
    /**
     * Shown and hidden together with signOut by showLoginState.
     */
    View viewVip2;
    LinearLayout mAbout_us;
    LinearLayout mPrivacy_Policy;
    LinearLayout mProblem_User_greement;
    Switch switcher;
    TextView txtFilingNumber;
    LinearLayout linFilingNumber;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).statusBarDarkFont(true).navigationBarColor(R.color.transparent).autoDarkModeEnable(true).init();
        setContentView(R.layout.activity_set_up);
        // Must come after setContentView so the bound fields exist before the code below uses
        // them.
        ButterKnife.bind(this);
        StatusBarUtil.setMyBarHeight(my_topbar, this);

        // Fixed label; it is the same string the update check sends as appCode.
        tvBanben.setText("1.2.5");
        // formatFileSize turns the byte total from cacheSize into a readable size.
        tvCleanup.setText(Formatter.formatFileSize(this, cacheSize()));

        // 备案号：仅当开关为 "0" 时显示
        if ("0".equals(SPUtils.getInstance().getString("app.filing.switch", ""))) {
            linFilingNumber.setVisibility(View.VISIBLE);
            // The text comes from preferences and is empty when none is stored; a missing switch
            // value defaults to "" and hides the row.
            txtFilingNumber.setText(SPUtils.getInstance().getString("bei_an_number", ""));
        } else {
            linFilingNumber.setVisibility(View.GONE);
        }
        // Runs only from onCreate, so a later change in login state shows only once this activity
        // is created again.
        showLoginState();
    }

    private void showLoginState() {
        // One visibility value drives both views, so they always appear or vanish together.
        int visibility = ResponseUtils.isLogin() ? View.VISIBLE : View.GONE;
        signOut.setVisibility(visibility);
        viewVip2.setVisibility(visibility);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imageBack:
                supportFinishAfterTransition();
                break;
            case R.id.mCache_cleanup:
                cleanCache();
                break;
            case R.id.mVersion:
                // Builds the version request from the fixed app id, the stored channel (default
                // "Umeng"), the code and the package name, then hands it to UpdateChecker.
                ReqVersion reqBean = new ReqVersion();
                reqBean.setAppId("artifact");
                reqBean.setChannelNumber(SPUtils.getInstance().getString("app_channel_no", "Umeng"));
                reqBean.setAppCode("1.2.5");
                reqBean.setPackageName("com.sr.artifact");
                UpdateChecker.getInstance(this, reqBean).checkForUpdates();
                break;
            case R.id.mAboutUs:
                // This row and the contact row below use the same configuration key and differ
                // only in title.
                toAgreement("关于我们", "app.contact.url");
                break;
            case R.id.mAbout_us:
                toAgreement("联系我们", "app.contact.url");
                break;
            case R.id.mPrivacy_Policy:
                toAgreement("隐私政策", "app.privacy.url");
                break;
            case R.id.mProblem_User_greement:
                toAgreement("用户协议", "app.protocol.url");
                break;
            case R.id.cancellation:
                // Deletion sends the user token, so a logged-out user gets a toast and no dialog.
                if (!ResponseUtils.isLogin()) {
                    Toast.makeText(this, "您还未登录", Toast.LENGTH_SHORT).show();
                    break;
                }
                // Only the confirm handler does anything; the cancel handler is empty.
                SelectDialog.show(this, "注销账号", "注销后账号信息将被清除，确定要注销账号吗？", "确定", (dialog, which) -> {
                    // 先由服务器删除账号，成功后再清除本机登录信息
                    RequestUserCancel.cancel(ResponseUtils.getUserToken(), new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // A network failure leaves local login data untouched.
                            Toast.makeText(SetUpActivity.this, "注销失败，请稍后重试", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            // ResponseUtils.isSuccess decides the outcome; on any other answer the
                            // account stays logged in on the device.
                            if (ResponseUtils.isSuccess(response)) {
                                // Besides logging out, this blanks the stored name and avatar,
                                // which the sign-out row leaves in place, and then closes the
                                // screen.
                                ResponseUtils.loginOut();
                                ResponseUtils.setUserName("");
                                ResponseUtils.setUserAvatar("");
                                Toast.makeText(SetUpActivity.this, "账号已注销", Toast.LENGTH_SHORT).show();
                                finish();
                            } else {
                                Toast.makeText(SetUpActivity.this, "注销失败，请稍后重试", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }, "取消", (dialog, which) -> {
                }).setCanCancel(true);
                break;
            case R.id.signOut:
                // Local only: no server request is made.
                ResponseUtils.loginOut();
                Toast.makeText(this, "已退出登录", Toast.LENGTH_SHORT).show();
                finish();
                break;
            case R.id.linFilingNumber:
                try {
                    // Opens the filing lookup site in a browser. The catch keeps the screen alive
                    // when no app can handle the link.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://beian.miit.gov.cn/")));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Always targets AgreementActivity itself. The title and key travel as the "title" and
     * "keyword" extras.
     */
    private void toAgreement(String title, String keyword) {
        Intent intent = new Intent(this, AgreementActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("keyword", keyword);
        startActivity(intent);
    }

    /**
     * 清除内部与外部缓存目录（导出的 Word 文件目录 share 保留），然后刷新显示的大小。
     */
    private void cleanCache() {
        // Both directories are emptied before the size is measured again, so the label shows only
        // what cleanup kept: "share" entries and any file that could not be deleted.
        deleteChildren(getCacheDir());
        deleteChildren(getExternalCacheDir());
        tvCleanup.setText(Formatter.formatFileSize(this, cacheSize()));
        Toast.makeText(this, "缓存已清除", Toast.LENGTH_SHORT).show();
    }

    /**
     * Example: 3000 bytes in internal cache files plus 500 in external ones, with 9000 bytes under
     * a "share" folder, gives 3500.
     */
    private long cacheSize() {
        return sizeOf(getCacheDir()) + sizeOf(getExternalCacheDir());
    }

    private static long sizeOf(File file) {
        // A null directory, which getExternalCacheDir returns when external storage is
        // unavailable, or a missing path counts as zero.
        if (file == null || !file.exists()) return 0;
        if (file.isFile()) return file.length();
        long size = 0;
        // listFiles returns null on an I/O error or when the path is not a directory; the size
        // then stays 0.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                // Entries named "share" are skipped at every level, matching deleteChildren, so
                // the displayed size covers exactly what cleanup tries to remove.
                if (!"share".equals(child.getName())) size += sizeOf(child);
            }
        }
        return size;
    }

    private static void deleteChildren(File dir) {
        // A null directory is tolerated for the case where the external cache is unavailable.
        if (dir == null) return;
        File[] children = dir.listFiles();
        if (children == null) return;
        for (File child : children) {
            // An entry named "share" and everything below it are kept.
            if ("share".equals(child.getName())) continue;
            // Children are removed first because File.delete fails on a non-empty directory. A
            // directory that still holds a "share" entry therefore stays, and the false result of
            // delete is ignored.
            if (child.isDirectory()) deleteChildren(child);
            child.delete();
        }
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, @Nullable Bundle options) {
        // Same duplicate-launch check as the report screen. The browser, agreement and
        // update-check launches from this screen all run through here.
        if (CheckDoubleClickUtils.CheckDoubleClick(intent)) {
            super.startActivityForResult(intent, requestCode, options);
        }
    }
}
