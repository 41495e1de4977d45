/*
 * Shows one remote configuration entry as a page. onCreate binds the views and configures the
 * WebView, then getConfig requests the entry for the keyword. setData decides from the first entry
 * whether to load a URL in the WebView or to show text through showText. Back navigation steps
 * through the WebView's history before it closes the page, and every activity launch is filtered
 * through CheckDoubleClickUtils.
 */
package com.sr.artifact.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.sr.artifact.R;
import com.sr.artifact.util.CheckDoubleClickUtils;
import com.sr.artifact.util.ResponseUtils;
import com.sr.artifact.util.StatusBarUtil;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.ConfigBean;
import com.zsxf.framework.bean.ResponseBaseUtils;
import com.zsxf.framework.bean.req.ReqConfig;
import com.zsxf.framework.request.RequestConfig;

import okhttp3.Call;

/**
 * 协议页（隐私政策、用户协议、关于我们）：按配置键取远程配置，是网址就在 WebView 中打开，否则显示文字。
 * 额外参数 "title" 和 "keyword"。RenewalActivity、ServiceProtocolActivity 只换取参数的方式。
 */
public class AgreementActivity extends AppCompatActivity {

    private static String TAG = "AgreementActivity";

    /**
     * Protected, so subclasses can reach the title and web views.
     */
    protected TextView txtTitle;
    protected WebView webView;
    /**
     * Nothing in this class makes the WebView visible again once showText has hidden it in favor
     * of this container.
     */
    private View scrollView;
    private TextView txtContent;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).statusBarDarkFont(true).navigationBarColor(R.color.transparent).autoDarkModeEnable(true).init();
        setContentView(R.layout.activity_agreement);
        StatusBarUtil.setMyBarHeight(findViewById(R.id.topBar), this);
        findViewById(R.id.imageBack).setOnClickListener(v -> supportFinishAfterTransition());
        txtTitle = findViewById(R.id.txtTitle);
        webView = findViewById(R.id.agreementWeb);
        scrollView = findViewById(R.id.agreementScroll);
        txtContent = findViewById(R.id.txtContent);

        String title = getPageTitle();
        txtTitle.setText(title);
        // 会员中心以共享元素 "zc"（隐私政策）/"xy"（用户协议）打开本页
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Any title other than 隐私政策, including null, gets "xy", so the opener's shared-element
            // name must match this choice.
            txtTitle.setTransitionName("隐私政策".equals(title) ? "zc" : "xy");
        }

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // Loading every link inside the same WebView keeps the navigation in its history, which is
        // what lets onBackPressed step back through it.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        // Called last, so the views that setData and showText touch are already bound when the
        // reply arrives.
        getConfig(getKeyword());
    }

    protected String getPageTitle() {
        return getIntent().getStringExtra("title");
    }

    protected String getKeyword() {
        return getIntent().getStringExtra("keyword");
    }

    private void getConfig(String keyword) {
        try {
            ReqConfig params = new ReqConfig();
            params.setAppId("artifact");
            params.setKeyword(keyword);
            // The channel number comes from shared preferences, with a fixed default when none has
            // been stored.
            params.setChannelNumber(SPUtils.getInstance().getString("app_channel_no", "Umeng"));
            params.setAppCode("1.2.5");
            RequestConfig.getData(params, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Log.e(TAG, "onError: " + e.getMessage());
                    showText("网络异常，请稍后再试");
                }

                @Override
                public void onResponse(String response, int id) {
                    // The body is unwrapped by ResponseBaseUtils first, and it is this result that
                    // isSuccess and Gson read.
                    response = ResponseBaseUtils.getRealResponse(response);
                    Log.d(TAG, "onResponse: " + response);
                    String value = null;
                    String remark = null;
                    if (ResponseUtils.isSuccess(response)) {
                        ConfigBean configBean = new Gson().fromJson(response, ConfigBean.class);
                        // Only the first entry is used. An empty or missing list leaves both value
                        // and remark null.
                        if (configBean != null && configBean.getData() != null && configBean.getData().size() > 0) {
                            value = configBean.getData().get(0).getConfigValue();
                            remark = configBean.getData().get(0).getRemark();
                        }
                    }
                    // Runs even when the check failed, so the user sees the empty-content text
                    // instead of a blank page.
                    setData(value, remark);
                }
            });
        } catch (Exception ex) {
            // Failures while building or sending the request are only printed, so the page then
            // shows neither a URL nor fallback text.
            ex.printStackTrace();
        }
    }

    /**
     * 网址优先（配置值，其次备注）；否则显示文字：备注和配置值（如 "联系邮箱：service@example.com"），
     * 配置值 "0" 只是开关，不显示。
     */
    private void setData(String value, String remark) {
        if (isUrl(value)) {
            webView.loadUrl(value.trim());
        } else if (isUrl(remark)) {
            webView.loadUrl(remark.trim());
        } else {
            // Example: value "0" with remark "A" shows just A, and value "B" with remark "A" shows
            // A：B.
            boolean hasValue = !StringUtils.isEmpty(value) && !"0".equals(value);
            boolean hasRemark = !StringUtils.isEmpty(remark);
            if (hasRemark && hasValue) {
                showText(remark + "：" + value);
            } else if (hasRemark || hasValue) {
                showText(hasRemark ? remark : value);
            } else {
                showText("暂无内容");
            }
        }
    }

    private void showText(String text) {
        webView.setVisibility(View.GONE);
        scrollView.setVisibility(View.VISIBLE);
        // The text is parsed as HTML, so config values may carry tags such as <br>, and a literal
        // < must be escaped.
        txtContent.setText(Html.fromHtml(text));
    }

    private static boolean isUrl(String s) {
        // Trims before checking, so leading spaces still count as a URL; only the http and https
        // schemes qualify.
        return s != null && (s.trim().startsWith("http://") || s.trim().startsWith("https://"));
    }

    @Override
    public void onBackPressed() {
        // Checking visibility first stops Back from replaying WebView history after showText has
        // hidden the WebView.
        if (webView.getVisibility() == View.VISIBLE && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, @Nullable Bundle options) {
        // Activity.startActivity also ends up here, so every launch from this page passes through
        // the double-click check.
        if (CheckDoubleClickUtils.CheckDoubleClick(intent)) {
            super.startActivityForResult(intent, requestCode, options);
        }
    }
}
