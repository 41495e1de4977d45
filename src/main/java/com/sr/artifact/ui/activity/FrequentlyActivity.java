/*
 * Shows an info page titled by the "txtTitle" intent extra. A remote config looked up by the
 * "frequently" extra decides what the page shows. getConfig sends the request, and its callback
 * reads the first config entry. A value of "0" shows the WebView and loads the entry's remark as a
 * URL through setData. Any other value, including a missing or empty list, shows the fixed text
 * view instead. A network error or an unsuccessful response changes nothing, so the views keep
 * their layout visibility.
 */
package com.sr.artifact.ui.activity;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.sr.artifact.R;
import com.sr.artifact.util.ResponseUtils;
import com.sr.artifact.util.StatusBarUtil;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.ConfigBean;
import com.zsxf.framework.bean.ResponseBaseUtils;
import com.zsxf.framework.bean.req.ReqConfig;
import com.zsxf.framework.request.RequestConfig;

import okhttp3.Call;

public class FrequentlyActivity extends AppCompatActivity implements View.OnClickListener {
    @BindView(R.id.web_common_view)
    WebView webPrivacy;
    @BindView(R.id.imageBack)
    ImageView imageBack;
    @BindView(R.id.txtTitle)
    TextView txtTitle;

    @BindView(R.id.topBar)
    View topBar;
    @BindView(R.id.txtFrequently)
    TextView txtFrequently;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).statusBarDarkFont(true).navigationBarColor(R.color.transparent).autoDarkModeEnable(true).init();
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        setContentView(R.layout.activity_frequently);
        ButterKnife.bind(this);
        StatusBarUtil.setMyBarHeight(topBar, FrequentlyActivity.this);
        // Both extras are read as given, and the keyword is sent to the config request unchanged.
        String title = getIntent().getStringExtra("txtTitle");
        String keywords = getIntent().getStringExtra("frequently");
        txtTitle.setText(title);
        getConfig(keywords);
    }

    private void getConfig(String keywords) {
        try {
            ReqConfig params = new ReqConfig();
            params.setAppId("artifact");
            params.setKeyword(keywords);
            params.setChannelNumber(SPUtils.getInstance().getString("app_channel_no", "Umeng"));
            params.setAppCode("1.2.5");
            RequestConfig.getData(params, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {

                }

                @Override
                public void onResponse(String response, int id) {
                    response = ResponseBaseUtils.getRealResponse(response);
                    Log.d("TAG", "onResponse: "+response);
                    if (ResponseUtils.isSuccess(response)) {
                        ConfigBean configBean = new Gson().fromJson(response, ConfigBean.class);

                        // "-1" is the fallback for when no entry arrives. For example, an empty
                        // data list leaves "-1", which takes the text-view branch.
                        String configValue = "-1";
                        if (configBean != null && configBean.getData() != null && configBean.getData().size() > 0){
                            configValue = configBean.getData().get(0).getConfigValue();
                        }
                        // Comparing from the literal side means a null configValue also falls
                        // through to the text branch.
                        if ("0".equals(configValue)){
                            webPrivacy.setVisibility(View.VISIBLE);
                            txtFrequently.setVisibility(View.GONE);
                            // Reaching this point means configValue was "0", so configBean and its
                            // non-empty list were already checked above.
                            if (configBean.getData().size() > 0) {
                                setData(configBean.getData().get(0).getRemark());
                            }
                        }else {
                            webPrivacy.setVisibility(View.GONE);
                            txtFrequently.setVisibility(View.VISIBLE);
                        }
                    }
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    //读取网页内容
    private void setData(String urlstr) {
        // The client is installed before loadUrl, so the first page and every link followed later
        // use these overrides.
        webPrivacy.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                // The link is already loading above, so the WebView must not load it again.
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // On any certificate error the load is cancelled and the page is not shown.
                handler.cancel();
            }
        });
        WebSettings settings = webPrivacy.getSettings();
        // JavaScript and DOM storage are switched on again further down. The later calls repeat
        // the same values.
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // The page is laid out at its own viewport width and then zoomed out to fit the screen.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);

        // 设置可以支持缩放
        settings.setSupportZoom(true);
        // 设置出现缩放工具
        settings.setBuiltInZoomControls(true);
        //隐藏webview缩放按钮
        settings.setDisplayZoomControls(false);
        // 允许访问文件
        settings.setAllowFileAccess(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setAppCacheEnabled(true);
        // The application cache is stored under the app's private cache directory.
        settings.setAppCachePath(getCacheDir().getAbsolutePath());
        // 允许从网络加载资源
        settings.setBlockNetworkLoads(false);
        // 针对js的支持
        settings.setJavaScriptEnabled(true);
        // 针对本地存储的支持
        settings.setDomStorageEnabled(true);

        // Loads the URL taken from the remark of the config entry.
        webPrivacy.loadUrl(urlstr);
    }


    @OnClick(R.id.imageBack)
    @Override
    public void onClick(View v) {

        // imageBack is the only bound click target, so this switch handles just the back button.
        switch (v.getId()) {
            case R.id.imageBack:
                supportFinishAfterTransition();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
