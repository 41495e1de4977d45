/*
 * Wraps a web view that loads a local editor page and keeps a Java-side copy of its content.
 * setHtml stores the text and either pushes it to the page or, while loading, queues only the
 * latest value for onPageFinished to push. Edits made in the page come back through the bridge's
 * onInput, and getHtml returns the copy without asking the page.
 */
package com.sr.artifact.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONObject;

/**
 * 富文本编辑器：WebView 加载 assets/editor.html（一个 contenteditable 区域）。
 * 页面加载完成前的 setHtml 会先缓存，加载完成后再写入页面；编辑内容通过 JS 回调同步到 getHtml()。
 */
public class RichEditor extends WebView {
    private static final String EDITOR_URL = "file:///android_asset/editor.html";

    /**
     * Also written by the JavaScript bridge, which runs on its own thread, hence volatile.
     */
    private volatile String html = "";
    private boolean isReady = false;
    private String pendingHtml;

    public RichEditor(Context context) {
        this(context, null);
    }

    public RichEditor(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.webViewStyle);
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public RichEditor(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new Bridge(), "RichEditorBridge");
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                isReady = true;
                if (pendingHtml != null) {
                    String queued = pendingHtml;
                    // Cleared before applying so the queued value is pushed only once.
                    pendingHtml = null;
                    applyHtml(queued);
                }
            }
        });
        loadUrl(EDITOR_URL);
    }

    public void setHtml(String contents) {
        if (contents == null) {
            contents = "";
        }
        html = contents;
        if (isReady) {
            applyHtml(contents);
        } else {
            pendingHtml = contents;
        }
    }

    public String getHtml() {
        return html;
    }

    private void applyHtml(String contents) {
        // JSONObject.quote escapes quotes, backslashes and line breaks, so the content reaches the
        // page as one string literal.
        evaluateJavascript("RE.setHtml(" + JSONObject.quote(contents) + ");", null);
    }

    /** 页面里每次输入后回传当前内容。 */
    private class Bridge {
        @JavascriptInterface
        public void onInput(String contents) {
            html = contents == null ? "" : contents;
        }
    }
}
