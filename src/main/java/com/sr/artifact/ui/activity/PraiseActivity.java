/*
 * Shows the web page named by the "praise" extra in a WebView and keeps any links followed from it
 * inside the same view. Titles reported by the page replace the top bar text, and Back walks the
 * WebView history before closing the screen.
 */
package com.sr.artifact.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.sr.artifact.R;
import com.sr.artifact.util.CheckDoubleClickUtils;
import com.sr.artifact.util.StatusBarUtil;

/**
 * 横幅（好评类）链接页：在 WebView 中打开额外参数 "praise" 的网址。
 */
public class PraiseActivity extends AppCompatActivity {

    private WebView webView;
    private TextView txtTitle;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).statusBarDarkFont(true).navigationBarColor(R.color.transparent).autoDarkModeEnable(true).init();
        setContentView(R.layout.activity_praise);
        StatusBarUtil.setMyBarHeight(findViewById(R.id.topBar), this);
        findViewById(R.id.imageBack).setOnClickListener(v -> supportFinishAfterTransition());
        txtTitle = findViewById(R.id.txtTitle);
        webView = findViewById(R.id.webView);

        WebSettings settings = webView.getSettings();
        // Scripts and DOM storage are enabled for the page. The wide viewport and overview mode
        // scale the page to fit the screen width.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the link here and returning true keeps navigation inside this WebView
                // instead of handing it to another app.
                view.loadUrl(url);
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Each page's title overwrites the top bar text, so the bar follows the current
                // page.
                txtTitle.setText(title);
            }
        });
        String link = getIntent().getStringExtra("praise");
        // A null or empty extra loads nothing, leaving a blank page under the layout's title.
        if (link != null && !link.isEmpty()) {
            webView.loadUrl(link);
        }
    }

    @Override
    public void onBackPressed() {
        // Back first steps through pages visited in the WebView; only at the first page does it
        // close the activity.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, @Nullable Bundle options) {
        // Launches, startActivity included, pass only when CheckDoubleClickUtils accepts the
        // intent.
        if (CheckDoubleClickUtils.CheckDoubleClick(intent)) {
            super.startActivityForResult(intent, requestCode, options);
        }
    }
}
